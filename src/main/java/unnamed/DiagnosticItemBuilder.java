package unnamed;

/** Builds a CheckItem, either from scratch or as a copy of an item whose statuses change. */
public final class DiagnosticItemBuilder {
  /** Checker activity class name. */
  public String checkerClassName;
  /** Check name. */
  public String name;
  /** Category (group name). */
  public String category;
  public ImmutableList hardwareSpecs;
  /** Auto and manual result statuses. */
  public String primaryStatus;
  public String secondaryStatus;
  String operationMode;
  int iconResId;

  public DiagnosticItemBuilder() {}

  public DiagnosticItemBuilder(CheckItem item) {
    this.checkerClassName = item.checkerClassName;
    this.name = item.name;
    this.category = item.category;
    this.primaryStatus = item.primaryStatus;
    this.secondaryStatus = item.secondaryStatus;
    this.operationMode = item.operationMode;
    this.iconResId = item.iconResId;
  }

  public void setCheckerClassName(String checkerClassName) {
    this.checkerClassName = checkerClassName;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setOperationMode(String operationMode) {
    this.operationMode = operationMode;
  }

  public void setIconResId(int iconResId) {
    this.iconResId = iconResId;
  }

  public CheckItem build() {
    return new CheckItem(this);
  }
}
