package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Helpers for the settings screens and access to the app's triage codes; also the base of a
 * migration-state observer.
 */
public class ActivityHelper {
  private final Object target;

  public ActivityHelper() {
    this(null);
  }

  public ActivityHelper(Object target) {
    this.target = target;
  }

  /** Keeps the screen on while the activity is shown. */
  public static void setUp(Activity activity) {
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public static TriageCodeRepository getTriageRepository(Context context) {
    return ((TriageCodesProvider) context.getApplicationContext()).getBuilder();
  }

  public static ActivityHelper forActivity(Activity activity) {
    return new ActivityHelper(getTriageRepository(activity));
  }

  /** Numbers of the codes a passing device reports as "no fault found". */
  public ImmutableList getTriageCodes() {
    return (ImmutableList)
        ((TriageCodeRepository) target).getCheckableCodes().stream()
            .map(new MappingFunction(6))
            .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
  }

  public void onChanged(MigrationState state) {}
}
