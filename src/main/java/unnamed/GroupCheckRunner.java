/*
 * Runs checks one at a time from a cursor made of groupIndex, itemIndex and currentItems. The
 * cursor walks the model's groups when checkingByGroup is set and its categories otherwise.
 * checkGroup sets the cursor, advanceToNextItem moves it past items already named in
 * currentResults, and the item at the cursor is launched through CheckerActivityLauncher.
 * checkNextItem walks the recorded results in checkResults instead. When those run out it resets
 * the cursor, clears running, and asks resultActivity for the retry summary.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.main.MainActivity;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.Collection;

public final class GroupCheckRunner {
  private static final GoogleLogger LOGGER = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/group/GroupCheckRunner");
  public final MainActivity activity;
  
  /**
   * Items under the settings and defects labels are left out of the checkable count.
   */
  private final String nonCheckableLabel;
  
  private final String secondaryLabel;
  
  public final DiagnosticModel model;
  
  /**
   * checkNextItem uses this without a null check, so it must be set before that call.
   */
  public CheckResultTracker checkResults;
  
  /**
   * advanceToNextItem skips anything only when this is present and checkingByGroup is true.
   */
  public Optional currentResults;
  
  public ImmutableList currentItems;
  
  public boolean running;
  
  public boolean checkingByGroup;
  
  public boolean started;
  
  public int checkedCount;
  
  public int itemIndex;
  
  public int groupIndex;
  
  public int itemCount;
  
  public MainActivity resultActivity;
  
  /**
   * Empty when checkResults is null. It does not update the currentResults field.
   */
  public Optional getCurrentResults() {
    return Optional.ofNullable(this.checkResults).map(new SelectorFunction(9));
  }
  
  public void advanceToNextItem(int count) {
    // count is the number already done before this call. It is written to checkedCount only after
    // a skip.
    if (this.checkingByGroup && !this.currentResults.isEmpty()) {
      // Moves past items whose names appear in the current results.
      Stream stream = ((Collection)((DiagnosticsServiceHolder)this.currentResults.get()).componentHelper.delegate).stream().map(new SelectorFunction(15));
      int unused = ImmutableList.FLAGS;
      ImmutableList doneNames = (ImmutableList)stream.collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
      ImmutableList items = this.currentItems;
      // For example, with a group of [A, B, C], itemIndex 0, names done {A, B} and count 0, the
      // loop skips A and B and leaves itemIndex 2 and checkedCount 2. It then stops at C.
      int index = this.itemIndex;
      int group = this.groupIndex;
      boolean done = false;
      // Each skipped item raises count. The position fields are written after a skip and on
      // entering the next group, so if the first item is not yet done nothing changes. Past the
      // last group the loop ends.
      while (!done) {
        if (index >= items.size()) {
          group++;
          // After moving into the next group, the loop rechecks from index 0, so done items at the
          // head of that group are skipped as well.
          if (group < this.model.getGroupCount()) {
            items = this.model.getGroupItems(group);
            index = 0;
            this.currentItems = items;
            this.itemIndex = index;
            this.groupIndex = group;
            continue;
          } 
          // This reset is local only, because the loop ends next and the fields keep their last
          // written values.
          index = 0;
        } else if (doneNames.contains(((CheckItem)items.get(index)).name)) {
          index++;
          count++;
          this.currentItems = items;
          this.itemIndex = index;
          this.groupIndex = group;
          this.checkedCount = count;
          continue;
        } 
        done = true;
      } 
    } 
  }
  
  /**
   * Passes itemIndex as the position and itemCount as the total to the launcher.
   */
  public void startCheckingCurrentGroup() {
    LOGGER.atFine().withInjectedLogSite("com/google/android/wearable/diagnosticstool/group/GroupCheckRunner", "startCheckingItemForCurrentGroup", 345, "GroupCheckRunner.java").log("Start check item (%s) for group.", ((CheckItem)this.currentItems.get(this.itemIndex)).checkerClassName);
    CheckerActivityLauncher.launchCheckerActivity(this.activity, ((CheckItem)this.currentItems.get(this.itemIndex)).checkerClassName, this.itemIndex, this.itemCount);
  }
  
  /**
   * Passes the running checkedCount as the position and the total checkable items across the model
   * as the total.
   */
  public void startCheckingAllGroups() {
    LOGGER.atFine().withInjectedLogSite("com/google/android/wearable/diagnosticstool/group/GroupCheckRunner", "startCheckingItemForAllGroups", 333, "GroupCheckRunner.java").log("Start check item (%s) for all.", ((CheckItem)this.currentItems.get(this.itemIndex)).checkerClassName);
    CheckerActivityLauncher.launchCheckerActivity(this.activity, ((CheckItem)this.currentItems.get(this.itemIndex)).checkerClassName, this.checkedCount, countCheckableItems());
  }
  
  public GroupCheckRunner(MainActivity activity, DiagnosticModel model) {
    int unused = ImmutableList.FLAGS;
    this.currentItems = RegularImmutableList.EMPTY;
    this.currentResults = Optional.empty();
    this.activity = activity;
    this.model = model;
    this.nonCheckableLabel = activity.getString(R.string.category_settings);
    this.secondaryLabel = activity.getString(R.string.category_defects);
    this.checkingByGroup = false;
    this.started = false;
    this.checkedCount = 0;
    this.itemIndex = 0;
    this.groupIndex = 0;
    this.itemCount = 0;
    this.resultActivity = null;
  }
  
  /**
   * itemIndex is not reset here, so the cursor starts wherever it was left. Set checkingByGroup
   * first, because getItemList depends on it.
   */
  public void checkGroup(int group) {
    if (group == 0) {
      this.itemCount = countCheckableItems();
    } else {
      this.itemCount = getItemList(group).size();
    } 
    this.groupIndex = group;
    this.currentItems = getItemList(group);
    advanceToNextItem(0);
    startCheckingCurrentGroup();
  }
  
  public ImmutableList getItemList(int group) {
    if (this.checkingByGroup)
      return this.model.getGroupItems(group); 
    return this.model.getCategoryItems(group);
  }
  
  public void checkNextItem() {
    // itemIndex is the position among the recorded results, and each call launches the checker
    // named in that result's description.
    if (this.itemIndex < this.checkResults.getResultCount()) {
      DiagnosticResultProto resultProto = this.checkResults.getResult(this.itemIndex);
      CheckerActivityLauncher.launchCheckerActivity(this.activity, resultProto.description, this.itemIndex, this.checkResults.getResultCount());
    } else {
      // Past the last result the cursor goes back to 0 and running stops. With no resultActivity
      // no summary is shown.
      this.itemIndex = 0;
      this.running = false;
      MainActivity mainActivity = this.resultActivity;
      if (mainActivity != null)
        mainActivity.showRetrySummary(); 
    } 
  }
  
  /**
   * Equals all items minus those under settings minus those under defects. For example, 20 items
   * with 3 and 2 of those gives 15, and a total of zero or less fails the state check.
   */
  private int countCheckableItems() {
    int i = this.model.items.size() - this.model.countItems(this.nonCheckableLabel) - this.model.countItems(this.secondaryLabel);
    boolean bool = true;
    if (i <= 0)
      bool = false; 
    TransactionUtilsKt.checkStateWithMessage(bool, "It's weird to have zero item for checking.");
    return i;
  }
}
