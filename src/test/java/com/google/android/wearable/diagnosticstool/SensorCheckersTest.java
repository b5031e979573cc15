/*
 * Robolectric tests for the motion, environment and biosensor checkers. A test registers a shadow
 * sensor of the type the checker asks for, starts the checker with a "checker index" of 10, and
 * passes its five-second intro on the paused main looper. It then sends SensorEvents and moves the
 * clock across the end of the checker's window before reading the result intent. One test starts
 * from the main screen's grid and follows the result into the application's JSON item list.
 * ASP-mode tests answer the triage-code picker through triage(), and the @After method resets the
 * static DeviceConfig.mode. Several sensors are requested by raw type numbers, used as they stand.
 */
package com.google.android.wearable.diagnosticstool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.checker.biosensor.BloodOxygenSenserCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.biosensor.EcgSensorCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.biosensor.HeartRateSensorCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.biosensor.PpgSensorCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.biosensor.TemperatureCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.accelerometer.AccelerometerCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.barometer.BarometerSensorCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.gyroscope.GyroscopeCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.light.LightSensorCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.onoffbody.OnOffBodyCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.smartband.SmartBandCheckerActivity;
import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.main.MainActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ResultFactory;

/** The sensor checkers, built from the intent the main screen starts them with, fed through the sensor shadow. */
@RunWith(RobolectricTestRunner.class)
public class SensorCheckersTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Holds the sensors that sensor() registers and the listeners that send() delivers to;
   * hasListener on it shows whether a checker has stopped listening.
   */
  private final ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));

  private Sensor sensor(int type) {
    // ShadowSensor.newInstance makes a Sensor of the given type without any hardware behind it.
    Sensor sensor = ShadowSensor.newInstance(type);
    // The platform's default for these types is a wake-up sensor.
    shadowOf(sensor).setWakeUpFlag(type == Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT);
    // Registered before the checker starts, so the checker's lookup for this type finds it.
    sensors.addSensor(sensor);
    return sensor;
  }

  /** Started as the grid cell starts it: the class with its "checker index". */
  private <T extends Activity> T start(Class<T> cls) {
    // The index 10 is what result() expects back in the result intent.
    Intent intent = new Intent(app, cls).putExtra("checker index", 10);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  private static void idle(double seconds) {
    // Fractional seconds are turned into milliseconds so tests can stop just short of a deadline;
    // idle(3.5) advances 3500 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
  }

  private void send(Sensor sensor, float... values) {
    // Every registered listener gets the event; idling afterwards runs whatever the listener posts
    // before the next reading is sent.
    sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ResultFactory result(Activity activity) {
    assertTrue(activity.isFinishing());
    // A cancelled or failed check still finishes with RESULT_OK; the outcome is carried in the
    // parcelled result, not in the code.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(10, shadowOf(activity).getResultIntent().getIntExtra("checker index", -1));
    return shadowOf(activity).getResultIntent().getParcelableExtra("diagnosticResult");
  }

  private static View find(View view, String text) {
    // contentEquals compares the characters of any CharSequence, so styled text still matches
    // plain text.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    // Depth-first through the view tree in child order; the first match wins and null means no
    // view shows that text.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void accelerometerFromTheMainScreenIntoTheReport() throws Exception {
    Sensor sensor = sensor(Sensor.TYPE_ACCELEROMETER);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Running the looper lets the main screen finish building its grid before the label is
    // searched for.
    shadowOf(Looper.getMainLooper()).idle();
    ((View) find(main.getWindow().getDecorView(), "Accelerometer").getParent()).performClick();
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    AccelerometerCheckerActivity checker =
        Robolectric.buildActivity(AccelerometerCheckerActivity.class, started.intent).setup().get();
    idle(5);
    send(sensor, 0.1f, 0.2f, 9.8f);
    send(sensor, 0.2f, 0.3f, 9.7f);
    send(sensor, 0.3f, 0.1f, 9.6f);
    // The secondary text shows the last reading as three comma-separated values.
    assertEquals("0.3, 0.1, 9.6", checker.secondaryText.getText().toString());
    // Half a second past the three-second window after the intro, the checker has finished.
    idle(3.5);
    assertTrue(checker.isFinishing());
    Intent data = shadowOf(checker).getResultIntent();
    // Passing the checker's result intent back to the main screen records it as the first item in
    // the application's list.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, data);
    JSONObject item = DiagnosticsToolApplication.instance.items.getJSONObject(0);
    assertEquals("Accelerometer", item.getString("name"));
    JSONObject auto = item.getJSONArray("result").getJSONObject(0);
    assertEquals("pass", auto.getString("result"));
    assertEquals("", auto.getString("details"));
    // An empty code list is stored as the string "[]".
    assertEquals("[]", auto.getString("t_codes"));
  }

  @Test
  public void gyroscope() {
    Sensor sensor = sensor(Sensor.TYPE_GYROSCOPE);
    GyroscopeCheckerActivity activity = start(GyroscopeCheckerActivity.class);
    idle(5);
    send(sensor, 0.11f, 0.21f, 0.31f);
    send(sensor, 0.12f, 0.22f, 0.32f);
    send(sensor, 0.13f, 0.23f, 0.33f);
    idle(3.5);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void barometer() {
    Sensor sensor = sensor(Sensor.TYPE_PRESSURE);
    BarometerSensorCheckerActivity activity = start(BarometerSensorCheckerActivity.class);
    idle(5);
    // 1013.25 lies inside the 700 to 1084.8 limits given in the failure message below.
    send(sensor, 1013.25f);
    idle(3.5);
    ResultFactory result = result(activity);
    assertEquals("pass", result.autoResult);
    assertEquals("", result.autoDetails);
  }

  @Test
  public void lightSensorEndsEarlyOnceValid() {
    Sensor sensor = sensor(Sensor.TYPE_LIGHT);
    LightSensorCheckerActivity activity = start(LightSensorCheckerActivity.class);
    idle(5);
    send(sensor, 10f);
    send(sensor, 200f);
    send(sensor, 30f);
    // Three distinct light values end the check early, half a second later, instead of waiting for
    // the ten-second window.
    idle(0.5);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void onOffBody() {
    Sensor sensor = sensor(Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT);
    OnOffBodyCheckerActivity activity = start(OnOffBodyCheckerActivity.class);
    idle(5);
    // One off-body reading is enough; the check passes half a second later.
    send(sensor, 1f);
    idle(0.5);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void smartBand() {
    Sensor sensor = sensor(65556);
    SmartBandCheckerActivity activity = start(SmartBandCheckerActivity.class);
    idle(5);
    // A single two-value reading from raw type 65556 passes.
    send(sensor, 1f, 42f);
    idle(0.5);
    assertEquals("pass", result(activity).autoResult);
  }

  /** The shared biosensor checker, fed the readings and run past its ten-second window. */
  private Activity running(Class<? extends Activity> cls, int type, float... readings) {
    // running() follows one order: register the sensor, start, skip the five-second intro, send
    // the readings, then wait out the ten-second window.
    Sensor sensor = sensor(type);
    Activity activity = start(cls);
    idle(5);
    for (float reading : readings) {
      send(sensor, reading);
    }
    idle(10);
    return activity;
  }

  @Test
  public void ecg() {
    assertEquals("pass", result(running(EcgSensorCheckerActivity.class, 65550, 0.5f, 0.7f, 0.9f)).autoResult);
  }

  @Test
  public void ppg() {
    assertEquals("pass", result(running(PpgSensorCheckerActivity.class, 65572, 0.5f, 0.7f, 0.9f)).autoResult);
  }

  @Test
  public void bloodOxygen() {
    assertEquals("pass", result(running(BloodOxygenSenserCheckerActivity.class, 131084, 95f, 96f, 97f)).autoResult);
  }

  @Test
  public void heartRatePassesOnOnePositiveReading() {
    assertEquals("pass", result(running(HeartRateSensorCheckerActivity.class, 131086, 72f)).autoResult);
  }

  @Test
  public void skinTemperaturePassesOnOnePositiveReading() {
    assertEquals("pass", result(running(TemperatureCheckerActivity.class, 65555, 33.5f)).autoResult);
  }

  @After
  public void defaultMode() {
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
  }

  /**
   * In ASP mode a failure opens the triage-code picker for the check, with the codes the checker
   * names; the picked codes come back in the failed result.
   */
  private static ResultFactory triage(Activity activity, int checkName, String... codes) {
    ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(TriageCodesActivity.class.getName(), picker.intent.getComponent().getClassName());
    // The resolved strings are compared, so the picker may carry any resource id whose text
    // matches the expected check name.
    assertEquals(activity.getString(checkName), activity.getString(picker.intent.getIntExtra("check_name", 0)));
    ArrayList<String> list = new ArrayList<>(Arrays.asList(codes));
    assertEquals(list, picker.intent.getStringArrayListExtra("failure triage code"));
    // Answering with all offered codes checked; the checker then finishes, and its result must
    // carry them.
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("checked triage code", list));
    ResultFactory result = result(activity);
    assertEquals("fail", result.autoResult);
    // The picked codes come back unchanged in autoTriageCodes.
    assertEquals(list, result.autoTriageCodes);
    return result;
  }

  @Test
  public void readingsOutsideTheLimitsFailWithTheTriageCodeTheCheckerNames() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    // Accelerometer: every axis must change three times; here z never does.
    Sensor sensor = sensor(Sensor.TYPE_ACCELEROMETER);
    Activity activity = start(AccelerometerCheckerActivity.class);
    idle(5);
    // x and y change with every reading while z stays at 9.8, so one axis never changes.
    send(sensor, 0.1f, 0.2f, 9.8f);
    send(sensor, 0.2f, 0.3f, 9.8f);
    send(sensor, 0.3f, 0.1f, 9.8f);
    idle(3);
    assertEquals("sensor is not successfully enabled", triage(activity, R.string.accelerometer, "T061").autoDetails);
    // Gyroscope: changes below the second decimal do not count.
    sensor = sensor(Sensor.TYPE_GYROSCOPE);
    activity = start(GyroscopeCheckerActivity.class);
    idle(5);
    // Each step is 0.001, which disappears below the second decimal.
    send(sensor, 0.111f, 0.211f, 0.311f);
    send(sensor, 0.112f, 0.212f, 0.312f);
    send(sensor, 0.113f, 0.213f, 0.313f);
    idle(3);
    triage(activity, R.string.gyroscope, "T062");
    // Barometer: below 700.
    sensor = sensor(Sensor.TYPE_PRESSURE);
    activity = start(BarometerSensorCheckerActivity.class);
    idle(5);
    send(sensor, 500f);
    idle(3);
    // The limits print with six decimals; 1084.8 held as a float prints as 1084.800049.
    assertEquals("The barometer sensor value is out of pass threshold:700.000000 ~ 1084.800049",
        triage(activity, R.string.barometer, "T066").autoDetails);
    // Light: two distinct values in the ten seconds, three needed.
    sensor = sensor(Sensor.TYPE_LIGHT);
    activity = start(LightSensorCheckerActivity.class);
    idle(5);
    // 10, 20, 20 give only two distinct values, and waiting out the full ten seconds leaves the
    // check failed.
    send(sensor, 10f);
    send(sensor, 20f);
    send(sensor, 20f);
    idle(10);
    triage(activity, R.string.light_sensor, "T060");
  }

  @Test
  public void biosensorReadingsOutsideTheLimitsFailWithTheirTriageCodes() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    // Two changes of the value where three are needed.
    Activity activity = running(EcgSensorCheckerActivity.class, 65550, 0.5f, 0.5f, 0.7f);
    triage(activity, R.string.triage_summary_calibration, "T133");
    // PPG gets two readings and blood oxygen one, each short of the three changes needed.
    activity = running(PpgSensorCheckerActivity.class, 65572, 0.5f, 0.7f);
    triage(activity, R.string.triage_summary_stabilize, "T134");
    activity = running(BloodOxygenSenserCheckerActivity.class, 131084, 95f);
    triage(activity, R.string.triage_summary_trigger, "T191");
    // No reading above zero.
    activity = running(HeartRateSensorCheckerActivity.class, 131086, 0f);
    triage(activity, R.string.triage_summary_wait, "T190");
    // -1 is no more above zero than 0 is, so the temperature check fails too.
    activity = running(TemperatureCheckerActivity.class, 65555, -1f);
    assertEquals("sensor is not successfully enabled",
        triage(activity, R.string.triage_summary_sensor_failure, "T185").autoDetails);
  }

  @Test
  public void noReadingFailsWhenTheCheckersWindowEnds() {
    // Factory mode: a failure is reported at once. Each window starts after the 5 s intro.
    Object[][] checkers = {
      {AccelerometerCheckerActivity.class, Sensor.TYPE_ACCELEROMETER, 3},
      {BarometerSensorCheckerActivity.class, Sensor.TYPE_PRESSURE, 3},
      {LightSensorCheckerActivity.class, Sensor.TYPE_LIGHT, 10},
      {OnOffBodyCheckerActivity.class, Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT, 20},
      {SmartBandCheckerActivity.class, 65556, 20},
      {HeartRateSensorCheckerActivity.class, 131086, 10},
    };
    for (Object[] checker : checkers) {
      sensor((Integer) checker[1]);
      Activity activity = start((Class<? extends Activity>) checker[0]);
      // Half a second before the window ends the checker is still open; e.g. light: 5 + 10 - 0.5 =
      // 14.5 s open, finished at 15 s.
      idle(5 + (Integer) checker[2] - 0.5);
      assertFalse(checker[0].toString(), activity.isFinishing());
      idle(0.5);
      assertEquals(checker[0].toString(), "fail", result(activity).autoResult);
    }
    // Without the sensor at all, the biosensor check fails too, but still after its window.
    Activity activity = start(EcgSensorCheckerActivity.class);
    idle(14.5);
    assertFalse(activity.isFinishing());
    idle(0.5);
    assertEquals("sensor is not successfully enabled", result(activity).autoDetails);
  }

  @Test
  public void cancel() {
    // Accelerometer, mid-run: back stops listening and reports at once what it has, a failure.
    Sensor sensor = sensor(Sensor.TYPE_ACCELEROMETER);
    AccelerometerCheckerActivity accelerometer = start(AccelerometerCheckerActivity.class);
    idle(5);
    send(sensor, 0.1f, 0.2f, 9.8f);
    accelerometer.onBackPressed();
    // The checker's view model is the registered listener, so back must unregister it before the
    // result is sent.
    assertFalse(sensors.hasListener(accelerometer.viewModel));
    assertEquals("fail", result(accelerometer).autoResult);
    // Gyroscope, in the intro: the dialog's cancel reports "not_ready" and the check never starts.
    sensor(Sensor.TYPE_GYROSCOPE);
    GyroscopeCheckerActivity gyroscope = start(GyroscopeCheckerActivity.class);
    // The intro dialog's next button is clicked before any time passes, so the check is cancelled
    // before it starts.
    gyroscope.dialog.nextButton.performClick();
    idle(5);
    // Even after the intro time has passed, nothing is listening, since the check was never
    // started.
    assertFalse(sensors.hasListener(gyroscope.viewModel));
    assertEquals("not_ready", result(gyroscope).autoResult);
    // On/off body, mid-run: back stops the countdown and reports "not_ready".
    sensor(Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT);
    OnOffBodyCheckerActivity onOffBody = start(OnOffBodyCheckerActivity.class);
    idle(5);
    // Back mid-run on the on/off body checker gives "not_ready" rather than "fail", and the result
    // is ready half a second later.
    onOffBody.onBackPressed();
    idle(0.5);
    assertEquals("not_ready", result(onOffBody).autoResult);
  }
}
