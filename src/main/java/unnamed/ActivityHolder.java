/*
 * Wraps a CheckerBaseActivity so it can be handed wherever a CheckerHost is expected.
 */
package unnamed;

public final class ActivityHolder implements CheckerHost {
  public final CheckerBaseActivity activity;

  public ActivityHolder(CheckerBaseActivity activity) {
    this.activity = activity;
  }
}
