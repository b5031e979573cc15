package unnamed;

/**
 * One checker of the main grid, read from its activity's meta-data: the check name shown and
 * reported, the category row it sits in, its operation mode (group), the activity to start, the
 * icon, and the auto and manual result statuses of its last run ("not_ready" until then).
 */
public final class CheckItem {
  public final String checkerClassName;
  public final String name;
  public final String category;
  public final String primaryStatus;
  public final String secondaryStatus;
  public final String operationMode;
  public final int iconResId;

  CheckItem(DiagnosticItemBuilder builder) {
    this.checkerClassName = builder.checkerClassName;
    this.name = builder.name;
    this.category = builder.category;
    this.primaryStatus = builder.primaryStatus;
    this.secondaryStatus = builder.secondaryStatus;
    this.operationMode = builder.operationMode;
    this.iconResId = builder.iconResId;
  }
}
