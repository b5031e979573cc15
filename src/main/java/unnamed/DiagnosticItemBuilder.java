package unnamed;

/** Builds a CheckItem, either from scratch or as a copy of an item whose statuses change. */
public final class DiagnosticItemBuilder {
  /** Checker activity class name. */
  public String a;
  /** Check name. */
  public String b;
  /** Category (group name). */
  public String c;
  public ImmutableList d;
  /** Auto and manual result statuses. */
  public String e;
  public String f;
  String operationMode;
  int iconResId;

  public DiagnosticItemBuilder() {}

  public DiagnosticItemBuilder(CheckItem item) {
    this.a = item.checkerClassName;
    this.b = item.name;
    this.c = item.category;
    this.e = item.primaryStatus;
    this.f = item.secondaryStatus;
    this.operationMode = item.operationMode;
    this.iconResId = item.iconResId;
  }

  public void b(String checkerClassName) {
    this.a = checkerClassName;
  }

  public void c(String category) {
    this.c = category;
  }

  public void d(String operationMode) {
    this.operationMode = operationMode;
  }

  public void e(int iconResId) {
    this.iconResId = iconResId;
  }

  public CheckItem a() {
    return new CheckItem(this);
  }

  public CheckItem build() {
    return a();
  }
}
