/*
 * Acts as one LiveData observer for many checks. The id given at construction chooses the behavior
 * and target is cast to the matching type, so each id must be paired with the target its case
 * expects. Cases 0 to 2 form the bluetooth view model's name, log and status chain; 3 and 16 to 18
 * drive the GPS check; 4 and 5 drive the wifi check. Cases 6 to 10 stop hidden checks once they
 * pass; 11 to 13 update a sensor check; 14 and 15 drive the bluetooth countdown; 19 sets LTE text;
 * any other id sets accelerometer text.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.text.TextUtils;
import android.view.View;

import com.google.android.wearable.diagnosticstool.checker.bluetooth.BluetoothCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.gps.GpsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.lte.LteCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.accelerometer.AccelerometerCheckerActivity;

/** LiveData observer that use to observe as checker result changed. */
public final class CheckerResultObserver implements Observer {

  private final int id;
  public final Object target;

  public CheckerResultObserver(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onChanged(Object object) {
    switch (id) {
      case 0:
        String name = (String) object;
        // A non-empty accumulated log means at least one device was seen, which passes the check.
        if (!TextUtils.isEmpty(name)) {
          ((BluetoothViewModel) target).checkResult.setValue("pass");
        }
        break;
      case 1:
        String deviceName = (String) object;
        BluetoothViewModel bluetoothViewModel = (BluetoothViewModel) target;
        StringBuilder builder = bluetoothViewModel.deviceLogBuilder;
        builder.append(deviceName);
        // An empty name republishes the log unchanged, while a real name is followed by a newline;
        // for example, names A then B publish "A\n" and then "A\nB\n".
        if (TextUtils.isEmpty(deviceName)) {
          bluetoothViewModel.deviceName.setValue(builder.toString());
        } else {
          builder.append('\n');
          MutableLiveData liveData = bluetoothViewModel.deviceName;
          liveData.setValue(builder.toString());
        }
        break;
      case 2:
        String test = "fail";
        String status = (String) object;
        // Only the exact status fail shows the no-devices message; pass and not_ready clear it.
        String result = TextUtils.equals(status, test) ? "No bluetooth devices found" : "";
        ((BluetoothViewModel) target).statusText.setValue(result);

        break;
      case 3:
        GpsViewModel gpsViewModel = (GpsViewModel) target;
        LiveData gnssStatus = gpsViewModel.gnssStatus;
        // Passes only when both coordinates are non-zero, so a latitude or longitude of exactly
        // 0.0 leaves readyState unchanged.
        if (((GnssState) gnssStatus.getValue()).latitude != 0.0 && ((GnssState) gnssStatus.getValue()).longitude != 0.0) {
          gpsViewModel.readyState.setValue("pass");
          return;
        }
        break;
      case 4:
        Boolean connected = (Boolean) object;
        // A connection starts a download whose outcome goes to wifiStatus through CallbackTarget
        // kind 1; false does nothing.
        if (connected) {
          WifiCheckViewModel wifiCheckViewModel = (WifiCheckViewModel) target;
          MutableLiveData wifiStatus = wifiCheckViewModel.wifiStatus;
          CallbackTarget callback = new CallbackTarget(wifiStatus, 1);
          wifiCheckViewModel.downloadTask = new WifiDownloadTask("https://storage.googleapis.com/diagnostic_service_storage/google_wifi_512dp.png", callback);
          wifiCheckViewModel.downloadTask.execute();
          return;
        }

        break;
      case 5:
        Boolean success = (Boolean) object;
        // Turns the boolean outcome into pass or fail on sensorStatus.
        String successStatus = success ? "pass" : "fail";
        ((WifiCheckViewModel) target).sensorStatus.setValue(successStatus);
        break;
      case 6:
        BluetoothCheck bluetoothCheck = (BluetoothCheck) target;
        // Cases 6 to 10 stop a hidden check as soon as it reports passing and otherwise leave it
        // running.
        if (bluetoothCheck.isPassed()) {
          bluetoothCheck.stop();
        }
        break;
        case 7:
        NetworkCheck networkCheck = (NetworkCheck) target;
        if(networkCheck.isPassed()) {
          networkCheck.stop();
        }
        break;
        case 8:
          SensorHiddenChecker checker = (SensorHiddenChecker) target;
          CharSequence state = checker.sensorState.getOverallStatus();
          String pass = "pass";
          if (TextUtils.equals(state, pass)) {
            checker.stop();
          }
          break;
        case 9:
          ((WifiHiddenChecker) target).stopIfAllPassed();
          break;
        case 10:
      WifiHiddenChecker wifiHiddenChecker = (WifiHiddenChecker) target;
      wifiHiddenChecker.stopIfAllPassed();
      break;
      case 11:
        // Acts only on true. A fail status opens a triage screen chosen by sensor type, and a type
        // not listed opens nothing. Any other status reports the result instead.
        if ((Boolean) object) {
          SensorCheckerActivity sensorCheckerActivity = (SensorCheckerActivity) target;
          if (TextUtils.equals(sensorCheckerActivity.viewModel.status, "fail")) {
            switch (sensorCheckerActivity.sensorType) {
              case 65550:
                ImmutableList summary = ImmutableList.of("T133");
                TriageUtils.launchTriageCodes(sensorCheckerActivity, R.string.triage_summary_calibration, summary, true);
                break;
              case 65555:
                ImmutableList summary2 = ImmutableList.of("T185");
                TriageUtils.launchTriageCodes(sensorCheckerActivity, R.string.triage_summary_sensor_failure, summary2, true);
                break;
              case 65572:
                ImmutableList summary3 = ImmutableList.of("T134");
                TriageUtils.launchTriageCodes(sensorCheckerActivity, R.string.triage_summary_stabilize, summary3, true);
                break;
              case 131084:
                ImmutableList summary4 = ImmutableList.of("T191");
                TriageUtils.launchTriageCodes(sensorCheckerActivity, R.string.triage_summary_trigger, summary4, true);
                break;
              case 131086:
                ImmutableList summary5 = ImmutableList.of("T190");
                TriageUtils.launchTriageCodes(sensorCheckerActivity, R.string.triage_summary_wait, summary5, true);
                break;
              default:
            }
          } else {
            sensorCheckerActivity.reportResult();
          }
        }
        return;
      case 12:
        Float result2 = (Float) object;
        ((SensorCheckerActivity) target).titleView.setText(String.valueOf(result2));
        return;
      case 13:
        String message = (String) object;
        ((SensorCheckerActivity) target).messageView.setText(message);
        return;
      case 14:
        String successMessage = (String) object;
        BluetoothCheckerActivity activity = (BluetoothCheckerActivity) target;
        activity.statusText.setText(successMessage);
        // Each remaining-time string is shown; once the checker has passed, the countdown is
        // stopped early.
        if (TextUtils.equals(activity.controller.status, "pass")) {
          activity.contentBinding.stop();
        }
        break;
      case 15:
        Boolean isFinished = (Boolean) object;
        if (isFinished) {
          BluetoothChecker controller = ((BluetoothCheckerActivity) target).controller;
          // A countdown that ends with no collected result fails with the no-devices message;
          // either way the listener is told the check finished.
          if (TextUtils.isEmpty(controller.result)) {
            controller.status = "fail";
            controller.statusMessage = "No bluetooth devices found";
          }
          controller.listener.onCheckFinished();
        }
        break;
      case 16:
        String details = (String) object;
        GpsCheckerActivity activity2 = (GpsCheckerActivity) target;
        activity2.detailView.setText(details);
        // Shows GPS details and stops the fix countdown once readyState is pass.
        if (TextUtils.equals((CharSequence) activity2.viewModel.readyState.getValue(), "pass")) {
          activity2.fixViewModel.stop();
        }
        break;
      case 17:
        Boolean complete = (Boolean) object;
        if (complete) {
          GpsCheckerActivity activity3 = (GpsCheckerActivity) target;
          // At completion, locating ends and any state other than pass becomes fail before
          // finishCheck runs.
          activity3.locating = false;
          if (!TextUtils.equals((CharSequence) activity3.viewModel.readyState.getValue(), "pass")) {
            activity3.viewModel.readyState.setValue("fail");
          }
          activity3.finishCheck();
        }
        break;
      case 18:
        GnssState state2 = (GnssState) object;
        GpsCheckerActivity activity4 = (GpsCheckerActivity) target;
        // Updates after locating has ended are ignored, so neither the view nor gpsState changes
        // after the final result.
        if (!activity4.locating) {
          return;
        }
        // Status 0 or 1 shows the GPS-off hint and fails, 2 shows locating, 3 hides the status
        // view and 4 shows no signal and fails; any other value is only stored.
        switch (((GnssState) object).status) {
          case 0:
          case 1:
            activity4.statusView.setText(R.string.gps_hint_gps_not_on);
            activity4.viewModel.readyState.setValue("fail");
            break;
          case 2:
            activity4.statusView.setText(R.string.gps_hint_gps_locating);
            break;
          case 3:
            activity4.statusView.setVisibility(View.GONE);
            break;
          case 4:
            activity4.statusView.setText(R.string.gps_hint_gps_no_signal);
            activity4.viewModel.readyState.setValue("fail");
            break;
        }
        activity4.gpsState = state2;
        break;
      case 19:
        String lteText = (String) object;
        ((LteCheckerActivity) target).rsrpView.setText(lteText);
        return;
      default:
        String content = (String) object;
        ((AccelerometerCheckerActivity) target).primaryText.setText(content);
    }
  }
}
