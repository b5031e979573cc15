package unnamed;

/** The product line a login is for; the label is the station entry that selects it. */
public enum ProductType {
  UNKNOWN(""),
  END_USER("End user");

  private final String label;

  ProductType(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
