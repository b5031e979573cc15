/*
 * Receives the result of a launched check screen and feeds it to the runner held by the main
 * activity. It checks the returned index and result, then works out which category and item the
 * result belongs to based on the runner's mode. It records and displays the result, stores it in
 * the application's JSON, and then advances the runner. The flags checkingByGroup, started and
 * running select the mode and are tested in that order. When a group run finishes, every flag and
 * counter is reset.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.main.MainActivity;

import java.util.OptionalInt;
import java.util.stream.IntStream;

public final class DiagnosticResultReceiver implements ActivityResultCallback {
    public final MainActivity activity;

    public DiagnosticResultReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        GroupCheckRunner runner = this.activity.presenter;
        Intent intent = activityResult.data;
        // A result with no intent is ignored and the runner stays where it was.
        if (intent != null) {
            TransactionUtilsKt.checkArgument(intent.hasExtra("checker index"));
            TransactionUtilsKt.checkArgument(intent.hasExtra("diagnosticResult"));
            int i3 = intent.getExtras().getInt("checker index");
            if (i3 >= 0) {
                DiagnosticModel diagnosticModel = runner.model;
                // The flat index packs category * 10 + item, so it must be below ten times the
                // category count. With 3 categories, for example, 0 to 29 pass. Anything outside
                // that range, or a missing result, is dropped silently.
                if (i3 < diagnosticModel.getCategoryCount() * 10) {
                    ResultFactory resultFactory = (ResultFactory) intent.getExtras().getParcelable("diagnosticResult");
                    if (resultFactory != null) {
                        int i;
                        int intValue2;
                        // In group mode the item is taken from the runner's group and item
                        // positions. Its indexes are then found by matching its category label in
                        // the categories list and the item within that category. getAsInt throws
                        // NoSuchElementException if no label matches.
                        if (runner.checkingByGroup) {
                            int i4 = runner.groupIndex;
                            int i5 = runner.itemIndex;
                            CheckItem checkItem = (CheckItem) ((GroupCheckModel) diagnosticModel.groups.get(i4)).diagnosticItemList.get(i5);
                            OptionalInt findFirst = IntStream.range(0, ((RegularImmutableList) diagnosticModel.categories).size).filter(new IndexPredicate(diagnosticModel, checkItem, 1)).findFirst();
                            OptionalInt findFirst2 = IntStream.range(0, ((GroupCheckModel) diagnosticModel.categories.get(findFirst.getAsInt())).diagnosticItemList.size()).filter(new CheckItemIndexPredicate(diagnosticModel, checkItem, findFirst)).findFirst();
                            Pair indexPair = new Pair(findFirst.getAsInt(), findFirst2.getAsInt());
                            // The pair holds the category first and the item second.
                            i = ((Integer) indexPair.second).intValue();
                            intValue2 = ((Integer) indexPair.first).intValue();
                        } else if (runner.started) {
                            // In started mode the runner's own group and item positions are used,
                            // and the returned index is ignored.
                            i = runner.itemIndex;
                            intValue2 = runner.groupIndex;
                        } else if (runner.running) {
                            // In running mode the indexes come from the level and score of the
                            // stored result at the runner's item position.
                            DiagnosticResultProto result2 = runner.checkResults.getResult(runner.itemIndex);
                            i = result2.level;
                            intValue2 = result2.score;
                        } else {
                            // Otherwise the flat index is unpacked; for example, 23 gives category
                            // 2 and item 3.
                            i = i3 % 10;
                            intValue2 = i3 / 10;
                        }
                        CheckResultTracker checkResultTracker = runner.checkResults;
                        // A result is recorded only in group or running mode, and only when a
                        // tracker exists.
                        if (checkResultTracker != null && (runner.checkingByGroup || runner.running)) {
                            checkResultTracker.recordResult(intValue2, i, resultFactory);
                        }
                        MainActivity mainActivity2 = runner.resultActivity;
                        if (mainActivity2 != null) {
                            mainActivity2.updateItem(diagnosticModel.getCategoryLabel(intValue2), i, resultFactory.autoResult, resultFactory.manualResult);
                        }
                        // The JSON store is skipped when the item index is past the end of the
                        // category's list, which keeps the get below in range.
                        if (diagnosticModel.getCategoryItems(intValue2).size() > i) {
                            ((DiagnosticsToolApplication) runner.activity.getApplicationContext()).putResultToJson(resultFactory, ((CheckItem) diagnosticModel.getCategoryItems(intValue2).get(i)).name);
                        }
                        // Group mode moves to the next item in the same group, or to item 0 of the
                        // next group, or ends the run.
                        if (runner.checkingByGroup) {
                            // checkedCount follows the returned flat index plus one, while
                            // itemIndex counts positions within the current group.
                            int i2 = i3 + 1;
                            runner.itemIndex++;
                            runner.checkedCount = i2;
                            runner.advanceToNextItem(i2);
                            if (runner.itemIndex < runner.currentItems.size()) {
                                runner.startCheckingAllGroups();
                                return;
                            }
                            runner.itemIndex = 0;
                            int i6 = runner.groupIndex;
                            int i7;
                            if (runner.checkingByGroup) {
                                i7 = diagnosticModel.getGroupCount() - 1;
                            } else {
                                i7 = diagnosticModel.getCategoryCount() - 1;
                            }
                            // The last index is the count minus one. With 4 groups, for example,
                            // the run moves on after groups 0 to 2 and ends after group 3.
                            if (i6 < i7) {
                                int i8 = runner.groupIndex + 1;
                                runner.groupIndex = i8;
                                runner.currentItems = runner.getItemList(i8);
                                runner.startCheckingAllGroups();
                                return;
                            }
                            // After the last group, the current results are handed to a consumer
                            // and the summary is shown. All mode flags and counters are then
                            // cleared so the next run starts from zero.
                            runner.currentResults.ifPresent(new ConsumerTask(5));
                            MainActivity mainActivity = runner.resultActivity;
                            if (mainActivity != null) {
                                mainActivity.showRetrySummary();
                            }
                            runner.checkingByGroup = false;
                            runner.started = false;
                            runner.running = false;
                            runner.checkedCount = 0;
                            runner.itemIndex = 0;
                            runner.groupIndex = 0;
                            runner.itemCount = 0;
                            return;
                        }
                        // Started mode sets itemIndex from the returned index plus one. At the end
                        // of the list it resets itself and shows no summary.
                        if (runner.started) {
                            int i11 = i3 + 1;
                            runner.itemIndex = i11;
                            if (i11 < runner.currentItems.size()) {
                                runner.startCheckingCurrentGroup();
                                return;
                            }
                            runner.itemIndex = 0;
                            runner.started = false;
                            return;
                        }
                        // Running mode advances itemIndex and leaves the next step to
                        // checkNextItem.
                        if (runner.running) {
                            runner.itemIndex = i3 + 1;
                            runner.checkNextItem();
                        }
                    }
                }
            }
        }
    }
}
