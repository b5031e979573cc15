/*
 * Collects the six TriageCodesModel fields one setter at a time and turns them into a
 * TriageCodesModelImpl in build(). String setters reject null at once. checked is a primitive, so
 * whether it was set is tracked through initBits. The copy constructor starts from an existing
 * model with every field already present.
 */
package unnamed;

public final class TriageCodesModelBuilder {
  private boolean checked;
  private String coveredByApp;
  private String triageCodeDescription;
  private String triageCodeNumber;
  private String triageGroupName;
  private String triageSubGroup;
  /**
   * 1 once checked has been set, by setChecked or the copy constructor; 0 otherwise.
   */
  private byte initBits;

  public TriageCodesModelBuilder() {}

  public final TriageCodesModel build() {
    // All five strings must be non-null and checked must have been set; otherwise nothing is
    // built.
    if (this.initBits == 1 && this.triageGroupName != null && this.triageCodeNumber != null && this.triageCodeDescription != null && this.coveredByApp != null && this.triageSubGroup != null) {
      return new TriageCodesModelImpl(this.triageGroupName, this.triageCodeNumber, this.triageCodeDescription, this.coveredByApp, this.checked, this.triageSubGroup);
    }
    // Lists every missing property in field order. With only triageGroupName and checked set, the
    // message is "Missing required properties: triageCodeNumber triageCodeDescription coveredByApp
    // triageSubGroup".
    final StringBuilder sb = new StringBuilder();
    if (this.triageGroupName == null) {
      sb.append(" triageGroupName");
    }
    if (this.triageCodeNumber == null) {
      sb.append(" triageCodeNumber");
    }
    if (this.triageCodeDescription == null) {
      sb.append(" triageCodeDescription");
    }
    if (this.coveredByApp == null) {
      sb.append(" coveredByApp");
    }
    if (this.initBits == 0) {
      sb.append(" checked");
    }
    if (this.triageSubGroup == null) {
      sb.append(" triageSubGroup");
    }
    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }

  /**
   * Setting checked, even to false, is what satisfies the checked requirement in build().
   */
  public final void setChecked(final boolean checked) {
    this.checked = checked;
    this.initBits = 1;
  }

  public final void setCoveredByApp(final String coveredByApp) {
    if (coveredByApp == null) {
      throw new NullPointerException("Null coveredByApp");
    }
    this.coveredByApp = coveredByApp;
  }

  public final void setTriageCodeDescription(final String triageCodeDescription) {
    if (triageCodeDescription == null) {
      throw new NullPointerException("Null triageCodeDescription");
    }
    this.triageCodeDescription = triageCodeDescription;
  }

  public final void setTriageCodeNumber(final String triageCodeNumber) {
    if (triageCodeNumber == null) {
      throw new NullPointerException("Null triageCodeNumber");
    }
    this.triageCodeNumber = triageCodeNumber;
  }

  public final void setTriageGroupName(final String triageGroupName) {
    if (triageGroupName == null) {
      throw new NullPointerException("Null triageGroupName");
    }
    this.triageGroupName = triageGroupName;
  }

  public final void setTriageSubGroup(final String triageSubGroup) {
    if (triageSubGroup == null) {
      throw new NullPointerException("Null triageSubGroup");
    }
    this.triageSubGroup = triageSubGroup;
  }

  /**
   * Copies without null checks, because the model's fields are final and its only usable
   * constructor rejects nulls; initBits is set because checked is copied too.
   */
  public TriageCodesModelBuilder(final TriageCodesModel triageCodesModel) {
    this.triageGroupName = triageCodesModel.triageGroupName;
    this.triageCodeNumber = triageCodesModel.triageCodeNumber;
    this.triageCodeDescription = triageCodesModel.triageCodeDescription;
    this.coveredByApp = triageCodesModel.coveredByApp;
    this.checked = triageCodesModel.checked;
    this.triageSubGroup = triageCodesModel.triageSubGroup;
    this.initBits = 1;
  }
}
