/*
 * Implements a Consumer whose action is chosen by an integer code fixed at construction. accept
 * casts both the stored target and its argument to the types that code expects, then performs one
 * action. Codes 0–4 drive audio, executor and sensor calls, 5 and 10 record a touched rectangle
 * with a color, and 6–9, 16 and 17 build a timed result for a checker and pass it to an
 * AmbientController. Codes 11–15 wire checks, service bindings and result display, and 18, 19 and
 * the default update a flag map or a JSONArray. If a target or argument has the wrong type for the
 * code, the cast throws ClassCastException.
 */
package unnamed;

import android.content.ServiceConnection;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.wear.ambient.AmbientMode;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.main.MainActivity;
import com.google.android.wearable.diagnosticstool.main.ProcessMonitorService;

import java.time.Instant;
import java.util.Optional;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.json.JSONArray;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch of accept. Any value outside 0 through 19 takes the default branch, which
     * does the same thing as 19.
     */
    private final int switchingField;
    /**
     * Receiver of the action, and its required type depends on switchingField. For example, it is
     * an AudioManager for codes 0 and 1, a checker for 6–9, 16 and 17, and a JSONArray for 19.
     */
    public final Object target;

    public ActionConsumer(Object obj, int i) {
        this.switchingField = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switchingField;
        // Only case 16 reads this local, and it is replaced only when the card id is not valid.
        String str = "pass";
        switch (i) {
            case 0:
                // AudioPlayer.stop reaches this case and case 1 with the values held in its
                // stopCallback and startCallback Optionals. A null Boolean would throw when
                // unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((AudioManager) this.target).setSpeakerphoneOn(booleanValue);
                return;
            case 1:
                int intValue = ((Integer) obj).intValue();
                ((AudioManager) this.target).setMode(intValue);
                return;
            case 2:
                // Expects a Pair of Floats, used as the left and right volume. The player's
                // mediaPlayer must still be non-null, which holds only until AudioPlayer.stop has
                // run.
                Pair pair = (Pair) obj;
                ((AudioPlayer) this.target).mediaPlayer.setVolume(((Float) pair.first).floatValue(), ((Float) pair.second).floatValue());
                return;
            case 3:
                Runnable executorTask = (Runnable) obj;
                ((Executor) this.target).execute(executorTask);
                return;
            case 4:
                // Removes this listener from every sensor it was registered for on the target
                // SensorManager.
                SensorReadingListener sensorReadingListener = (SensorReadingListener) obj;
                ((SensorManager) this.target).unregisterListener(sensorReadingListener);
                return;
            case 5:
                Rect rect = (Rect) obj;
                TouchPointView touchPointView = (TouchPointView) this.target;
                // Pairs the rectangle with the color chosen by touchMode at the moment of the
                // call, so each recorded point keeps the color that was active when it arrived.
                Pair create = Pair.create(rect, touchPointView.touchMode.pickColor());
                touchPointView.detectedPoints.add(create);
                return;
            case 6:
                BluetoothCheck bluetoothCheck = (BluetoothCheck) this.target;
                String str2 = bluetoothCheck.name;
                AmbientMode.AmbientController ambientController = (AmbientMode.AmbientController) obj;
                // Cases 6, 7, 8, 9 and 17 follow one pattern. The name and current time go into a
                // fresh builder, the elapsed time is formatted as the duration, and the result is
                // set only when the checker's own pass test succeeds.
                ResultBuilder newBuilder = ResultFactory.create();
                newBuilder.setName(str2);
                Instant now = Instant.now();
                newBuilder.setTimestamp(now);
                long j = bluetoothCheck.startTimeMillis;
                // Elapsed milliseconds are computed as now minus startTimeMillis. For example, a
                // now of 1,000,000 and a start of 997,500 give 2,500, which is handed to
                // timeFormat.
                Long epochMilli = Instant.now().minusMillis(j).toEpochMilli();
                newBuilder.setDuration(bluetoothCheck.timeFormat.format(epochMilli));
                // On failure setResult is never called, so the built result carries no explicit
                // outcome.
                if (bluetoothCheck.isPassed()) {
                    newBuilder.setResult("pass");
                }
                ambientController.onHiddenResult(newBuilder.build());
                return;
            case 7:
                // Same steps as case 6, with NetworkCheck.isPassed as the test.
                NetworkCheck networkCheck = (NetworkCheck) this.target;
                String str3 = networkCheck.name;
                AmbientMode.AmbientController ambientController2 = (AmbientMode.AmbientController) obj;
                ResultBuilder newBuilder2 = ResultFactory.create();
                newBuilder2.setName(str3);
                Instant now2 = Instant.now();
                newBuilder2.setTimestamp(now2);
                long j2 = networkCheck.startTimeMillis;
                Long epochMilli2 = Instant.now().minusMillis(j2).toEpochMilli();
                newBuilder2.setDuration(networkCheck.timeFormat.format(epochMilli2));
                if (networkCheck.isPassed()) {
                    newBuilder2.setResult("pass");
                }
                ambientController2.onHiddenResult(newBuilder2.build());
                return;
            case 8:
                AmbientMode.AmbientController ambientController3 = (AmbientMode.AmbientController) obj;
                // The overall status is logged first and then read again for the pass test below,
                // so a change between the two reads would show up only in the result.
                LogBuilder logEntry = SensorHiddenChecker.logger.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/hiddencheck/checker/sensor/SensorHiddenChecker", "getDiagnosticResult", 86, "SensorHiddenChecker.java");
                SensorHiddenChecker sensorHiddenChecker = (SensorHiddenChecker) this.target;
                String overallStatus = sensorHiddenChecker.sensorState.getOverallStatus();
                String str4 = sensorHiddenChecker.name;
                logEntry.log("Get %s hidden diagnostic result %s", str4, overallStatus);
                ResultBuilder newBuilder3 = ResultFactory.create();
                newBuilder3.setName(str4);
                Instant now3 = Instant.now();
                newBuilder3.setTimestamp(now3);
                long j3 = sensorHiddenChecker.startTimeMillis;
                Long epochMilli3 = Instant.now().minusMillis(j3).toEpochMilli();
                newBuilder3.setDuration(sensorHiddenChecker.timeFormat.format(epochMilli3));
                // TextUtils.equals accepts null, so a null overall status counts as not passing
                // instead of throwing.
                if (TextUtils.equals(sensorHiddenChecker.sensorState.getOverallStatus(), "pass")) {
                    newBuilder3.setResult("pass");
                }
                ambientController3.onHiddenResult(newBuilder3.build());
                return;
            case 9:
                // Same steps as case 6, passing only when allChecksPassed returns true.
                WifiHiddenChecker wifiHiddenChecker = (WifiHiddenChecker) this.target;
                String str5 = wifiHiddenChecker.name;
                AmbientMode.AmbientController ambientController4 = (AmbientMode.AmbientController) obj;
                ResultBuilder newBuilder4 = ResultFactory.create();
                newBuilder4.setName(str5);
                Instant now4 = Instant.now();
                newBuilder4.setTimestamp(now4);
                long j4 = wifiHiddenChecker.startTimeMillis;
                Long epochMilli4 = Instant.now().minusMillis(j4).toEpochMilli();
                newBuilder4.setDuration(wifiHiddenChecker.timeFormat.format(epochMilli4));
                if (wifiHiddenChecker.allChecksPassed()) {
                    newBuilder4.setResult("pass");
                }
                ambientController4.onHiddenResult(newBuilder4.build());
                return;
            case 10:
                Rect rect2 = (Rect) obj;
                TouchBlockLayout touchBlockLayout = (TouchBlockLayout) this.target;
                Pair create2 = Pair.create(rect2, touchBlockLayout.touchMode.pickColor());
                touchBlockLayout.detectedPoints.add(create2);
                return;
            case 11:
                ((DiagnosticCheck) obj).setAmbientController((AmbientMode.AmbientController) this.target);
                return;
            case 12:
                DiagnosticCheck diagnosticCheck = (DiagnosticCheck) obj;
                ((ArrayList) this.target).add(diagnosticCheck);
                return;
            case 13:
                ProcessMonitorService boundService = (ProcessMonitorService) obj;
                DiagnosticsServiceHolder checkState = (DiagnosticsServiceHolder) this.target;
                ServiceConnection serviceConnection = checkState.connection;
                // Unbinds the holder's stored connection from the holder's own context.
                checkState.context.unbindService(serviceConnection);
                return;
            case 14:
                ResultFactory result = (ResultFactory) obj;
                String str6 = result.name;
                DiagnosticsServiceHolder checkState2 = (DiagnosticsServiceHolder) this.target;
                // Finds the first element of the holder's component collection that matches the
                // result name and maps it to a string. If nothing matches, the string is empty.
                String str7 = (String) ((Collection) checkState2.componentHelper.delegate).stream().filter(new SelectorPredicate(str6, 14)).findFirst().map(new SelectorFunction(16)).orElse("");
                DiagnosticModel diagnosticModel = checkState2.model;
                // Turns that string into a category index taken from the first matching category,
                // or -1 when no category matches.
                int intValue2 = (Integer) diagnosticModel.categories.stream().filter(new SelectorPredicate(str7, 13)).map(new SelectorFunction(14)).findFirst().orElse(-1);
                ImmutableList categoryItems = diagnosticModel.getCategoryItems(intValue2);
                // Scans indices 0 through size minus 1 of the category's items for the first one
                // IndexPredicate accepts, or -1 if none. For example, in a three-item category
                // where only index 2 matches, the result is 2.
                int intValue3 = IntStream.range(0, categoryItems.size()).filter(new IndexPredicate(str6, categoryItems, 0)).findFirst().orElse(-1);
                Object activity = checkState2.activity.get();
                String label = diagnosticModel.getCategoryLabel(intValue2);
                String message = result.autoResult;
                String description = result.manualResult;
                ((MainActivity) activity).updateItem(label, intValue3, message, description);
                // Runs only when a result tracker is present, handing it the category index, the
                // item index and the result.
                checkState2.resultTracker.ifPresent(new IndexedResultConsumer(intValue2, intValue3, result));
                ((DiagnosticsToolApplication) checkState2.context.getApplicationContext()).putResultToJson(result, str6);
                return;
            case 15:
                DiagnosticsServiceHolder checkState3 = ((BoundServiceConnection) this.target).holder;
                ProcessMonitorService processMonitorService = (ProcessMonitorService) obj;
                // Optional.of throws NullPointerException if hiddenCheckController is null. The
                // new monitor is then handed straight to ConsumerTask(10).
                processMonitorService.monitor = Optional.of(checkState3.hiddenCheckController);
                processMonitorService.monitor.ifPresent(new ConsumerTask(10));
                return;
            case 16:
                EuiccHiddenChecker euiccHiddenChecker = (EuiccHiddenChecker) this.target;
                String str9 = euiccHiddenChecker.name;
                AmbientMode.AmbientController ambientController5 = (AmbientMode.AmbientController) obj;
                ResultBuilder newBuilder5 = ResultFactory.create();
                newBuilder5.setName(str9);
                Instant now5 = Instant.now();
                newBuilder5.setTimestamp(now5);
                long j5 = euiccHiddenChecker.startTimeMillis;
                Long epochMilli5 = Instant.now().minusMillis(j5).toEpochMilli();
                newBuilder5.setDuration(euiccHiddenChecker.timeFormat.format(epochMilli5));
                // Unlike the other checker cases, a result is always set here: "fail" when
                // cardIdValid is false, otherwise "pass".
                if (true != euiccHiddenChecker.cardIdValid) {
                    str = "fail";
                }
                newBuilder5.setResult(str);
                // A valid card gets an empty triage-code list, and an invalid one gets a
                // single-entry list.
                if (euiccHiddenChecker.cardIdValid) {
                    int defaultCount = ImmutableList.FLAGS;
                    newBuilder5.setTriageCodes(RegularImmutableList.EMPTY);
                } else {
                    newBuilder5.setTriageCodes(ImmutableList.of(""));
                }
                ambientController5.onHiddenResult(newBuilder5.build());
                return;
            case 17:
                AbstractSensorChecker abstractSensorChecker = (AbstractSensorChecker) this.target;
                String str10 = abstractSensorChecker.name;
                AmbientMode.AmbientController ambientController6 = (AmbientMode.AmbientController) obj;
                ResultBuilder newBuilder6 = ResultFactory.create();
                newBuilder6.setName(str10);
                Instant now6 = Instant.now();
                newBuilder6.setTimestamp(now6);
                long j6 = abstractSensorChecker.startTimeMillis;
                Long epochMilli6 = Instant.now().minusMillis(j6).toEpochMilli();
                newBuilder6.setDuration(abstractSensorChecker.timeFormat.format(epochMilli6));
                if (TextUtils.equals(abstractSensorChecker.viewModel.status, "pass")) {
                    newBuilder6.setResult("pass");
                }
                ambientController6.onHiddenResult(newBuilder6.build());
                return;
            case 18:
                String str11 = (String) obj;
                JsonObject propertyStore = (JsonObject) this.target;
                // Only keys found in the property store are read, and only keys already in
                // featureFlags are overwritten, so no new flag is ever added. For example, a key
                // that reads as enabled is stored as the string "true".
                if (propertyStore.has(str11)) {
                    boolean isEnabled = propertyStore.get(str11).isEnabled();
                    Map map = DeviceConfig.featureFlags;
                    if (map.containsKey(str11)) {
                        map.put(str11, Boolean.toString(isEnabled));
                    }
                }
                return;
            case 19:
                ((JSONArray) this.target).put((String) obj);
                return;
            default:
                ((JSONArray) this.target).put((String) obj);
                return;
        }
    }
}
