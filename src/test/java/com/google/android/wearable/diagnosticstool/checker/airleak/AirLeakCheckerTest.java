package com.google.android.wearable.diagnosticstool.checker.airleak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.main.MainActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import unnamed.AirLeakCheckerViewModel;
import unnamed.CheckerProgressDialog;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ResultFactory;
import unnamed.ScheduledListeningDecorator;
import unnamed.TestState;

/**
 * The air-leak (water seal) check, started from the main screen, whose barometer session feeds it.
 * The pressure log samples every 50 ms on a scheduled executor that the view model makes for
 * itself; the tests put one in its place that runs each sample when the test ticks it, so the
 * 50 s of preparation, initialization and test run without wall time. One reading is fed per
 * record (200 ms): records 0-149 are preparation, 150-199 initialization, 200-249 the test, of
 * which 200-223 is the analysis window.
 */
@RunWith(RobolectricTestRunner.class)
public class AirLeakCheckerTest {
  private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
  private SensorManager sensors;
  private Sensor barometer;
  private MainActivity main;
  private IntentForResult started;
  private Runnable sample;
  private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1) {
    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(
        Runnable command, long initialDelay, long delay, TimeUnit unit) {
      sample = command;
      return schedule(() -> {}, 1, TimeUnit.DAYS);
    }
  };

  @Before
  public void startMainScreen() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    DeviceConfig.featureFlags.put("support_air_leak", "true");
    sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
    shadowOf(sensors).addSensor(barometer);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    looper.idle();
    shadowOf(main).getNextStartedActivityForResult(); // the runtime-permission request
  }

  @After
  public void reset() {
    scheduler.shutdownNow();
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
    DeviceConfig.featureFlags.put("support_air_leak", "false");
  }

  /**
   * Taps the "Air leak" cell, builds the checker from the intent the main screen started, puts the
   * test's scheduler under its pressure log and lets the 5 s intro pass, which starts the test.
   */
  private AirLeakCheckerActivity start() throws Exception {
    View cell = find(main.getWindow().getDecorView(), main.getString(R.string.air_leak));
    while (cell.getId() != R.id.check_item_layout) {
      cell = (View) cell.getParent();
    }
    cell.performClick();
    started = shadowOf(main).getNextStartedActivityForResult();
    AirLeakCheckerActivity activity =
        Robolectric.buildActivity(AirLeakCheckerActivity.class, started.intent).setup().get();
    AirLeakCheckerViewModel model = activity.getViewModel();
    Field field = model.pressureLogManager.getClass().getDeclaredField("scheduler");
    field.setAccessible(true);
    field.set(model.pressureLogManager, new ScheduledListeningDecorator(scheduler));
    assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the intro
    looper.idleFor(Duration.ofSeconds(5));
    model.executor.submit(() -> null).get(); // the test's first step now waits for a reading
    return activity;
  }

  /** Feeds the reading of each record and samples the log until it holds the whole test. */
  private void run(AirLeakCheckerActivity activity, IntFunction<Float> pressure) throws Exception {
    for (int record = 0; record == 0 || activity.getViewModel().pressureLogManager.future != null;
        record++) {
      shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
          .setSensor(barometer).setValues(new float[] {pressure.apply(record)})
          .setTimestamp(record).build());
      for (int i = 0; i < 4; i++) {
        sample.run();
      }
      looper.idleFor(Duration.ofMillis(200));
    }
    looper.idle();
  }

  /** The result the checker handed back, after the pass screen's half second. */
  private ResultFactory result(Activity activity) {
    looper.idleFor(Duration.ofMillis(500));
    assertTrue(activity.isFinishing());
    Intent data = shadowOf(activity).getResultIntent();
    assertEquals(started.intent.getIntExtra("checker index", -1),
        data.getIntExtra("checker index", -2));
    return data.getParcelableExtra("diagnosticResult");
  }

  /** Closes the error dialog of a check that did not pass and returns its message. */
  private String confirmError(AirLeakCheckerActivity activity) throws Exception {
    assertEquals(TestState.ERROR, activity.getViewModel().stateHolder.getValue());
    CheckerProgressDialog dialog = activity.dialog;
    String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    dialog.backButton.performClick();
    activity.getViewModel().executor.submit(() -> null).get();
    looper.idle();
    return message;
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void airLeak_sealedWatch_passesAndGoesIntoTheReport() throws Exception {
    AirLeakCheckerActivity activity = start();
    // Ambient 1000 hPa, drifting by no more than 10 hPa up to the test; the fixture raises it to
    // exactly the threshold (preparation mean + 50) early in the analysis window, then it eases
    // off by 0.6 hPa.
    run(activity, r -> r < 150 ? 1000f : r < 200 ? 1010f : r < 205 ? 1000f + 10 * (r - 199) : 1049.4f);

    assertEquals("Testing. Do not move the watch.",
        ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
    assertEquals("100%", ((TextView) activity.findViewById(R.id.air_leak_timer)).getText().toString());
    assertEquals("1049.40 hPa", ((TextView) activity.findViewById(R.id.sensor_value)).getText().toString());
    assertEquals(activity.getString(R.string.checker_result_pass_title),
        ((TextView) activity.findViewById(R.id.result_title)).getText().toString());
    ResultFactory result = result(activity);
    assertEquals("pass", result.autoResult);
    assertEquals("PASS", result.autoData);
    assertTrue(result.autoTriageCodes.isEmpty());
    JSONObject details = new JSONObject(result.autoDetails);
    assertEquals("PASS", details.getString("status"));
    assertEquals(1050.0, details.getDouble("absoluteThreshold"), 0);
    assertEquals(10000, details.getLong("testDuration"));
    // The log by milliseconds from the first record: preparation, then the test.
    JSONObject log = details.getJSONObject("thresholds");
    assertEquals(1000.0, log.getDouble("0"), 0);
    assertEquals(1050.0, log.getDouble("40800"), 0);
    assertEquals(1049.4, log.getDouble("49800"), 1e-4);
    assertFalse(log.has("35000"));

    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
    JSONObject item = DiagnosticsToolApplication.instance.items.getJSONObject(0);
    assertEquals(main.getString(R.string.air_leak), item.getString("name"));
    JSONObject auto = item.getJSONArray("result").getJSONObject(0);
    assertEquals("pass", auto.getString("result"));
    assertEquals(details.toString(), new JSONObject(auto.getString("details")).toString());
  }

  @Test
  public void leakOrSaturatedSensor_failsWithItsTriageCode() throws Exception {
    // Short of the threshold by half a hectopascal: a gross leak.
    AirLeakCheckerActivity leaking = start();
    run(leaking, r -> r < 200 ? 1000f : 1049.5f);
    assertEquals("Gross leak.", confirmError(leaking));
    IntentForResult triage = shadowOf(leaking).getNextStartedActivityForResult();
    assertEquals(TriageCodesActivity.class.getName(), triage.intent.getComponent().getClassName());
    assertEquals(Arrays.asList("T194"), triage.intent.getStringArrayListExtra("failure triage code"));
    shadowOf(leaking).receiveResult(triage.intent, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList("T194"))));
    ResultFactory result = result(leaking);
    assertEquals("fail", result.autoResult);
    assertEquals("FAIL_GROSS_LEAK", result.autoData);
    assertEquals(Arrays.asList("T194"), new ArrayList<>(result.autoTriageCodes));
    assertEquals("The maximum analysis pressure (1049.50) is less than the threshold (1050.00).",
        new JSONObject(result.autoDetails).getString("message"));

    // Well above the threshold, but the peak falls by no more than 0.5 hPa within a second: the
    // sensor is at its limit.
    AirLeakCheckerActivity saturated = start();
    run(saturated, r -> r < 200 ? 1000f : r == 210 ? 1090f : 1089.5f);
    assertEquals("The pressure sensor reached its limit.", confirmError(saturated));
    triage = shadowOf(saturated).getNextStartedActivityForResult();
    assertEquals(Arrays.asList("T195"), triage.intent.getStringArrayListExtra("failure triage code"));
  }

  @Test
  public void fastFallAfterThePeak_failsTheSlopeAndGoesIntoTheReport() throws Exception {
    // 80 hPa above ambient, then lost at 20 hPa/s: a quarter of the rise each second.
    AirLeakCheckerActivity activity = start();
    run(activity, r -> r < 200 ? 1000f : r < 208 ? 1000f + 10 * (r - 199) : 1080f - 4 * (r - 207));
    assertEquals("Pressure slope out of range.", confirmError(activity));
    IntentForResult triage = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Arrays.asList("T194"), triage.intent.getStringArrayListExtra("failure triage code"));
    shadowOf(activity).receiveResult(triage.intent, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList("T194"))));
    ResultFactory result = result(activity);
    assertEquals("FAIL_SLOPE_FAILURE", result.autoData);
    assertEquals(Arrays.asList("T194"), new ArrayList<>(result.autoTriageCodes));
    JSONObject details = new JSONObject(result.autoDetails);
    assertEquals("The pressure slope (0.25) is out of range [0.00 ~ 0.05].", details.getString("message"));

    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
    JSONObject auto = DiagnosticsToolApplication.instance.items.getJSONObject(0)
        .getJSONArray("result").getJSONObject(0);
    assertEquals("fail", auto.getString("result"));
    assertEquals(details.toString(), new JSONObject(auto.getString("details")).toString());
  }

  @Test
  public void noReadingUnsteadyOrOutOfRange_isAnErrorWithoutTriage() throws Exception {
    // No reading within 5 s of the start: no log is taken and the check fails with no data.
    AirLeakCheckerActivity silent = start();
    looper.idleFor(Duration.ofSeconds(5));
    assertNull(sample);
    assertEquals("No pressure data.", confirmError(silent));
    ResultFactory result = result(silent);
    assertEquals("fail", result.autoResult);
    assertEquals("ERROR_NO_DATA", result.autoData);
    assertEquals("{}", new JSONObject(result.autoDetails).getJSONObject("thresholds").toString());
    assertTrue(result.autoTriageCodes.isEmpty());

    // The ambient pressure moves by more than 10 hPa before the test.
    AirLeakCheckerActivity unsteady = start();
    run(unsteady, r -> r < 150 ? 1000f : r < 200 ? 1010.5f : 1090f - (r - 200) * 0.6f);
    assertEquals("The pressure changed during preparation.", confirmError(unsteady));
    assertEquals("ERROR_PREPARATION_STAGE_PRESSURE_FLUCTUATION", result(unsteady).autoData);

    // An ambient pressure of 700 hPa lies outside the sensor's range (700 excluded).
    AirLeakCheckerActivity broken = start();
    run(broken, r -> r < 200 ? 700f : 790f);
    assertEquals("No pressure data.", confirmError(broken));
    result = result(broken);
    assertEquals("ERROR_SENSOR_FAILURE", result.autoData);
    assertEquals("Sensor value (700.00) is out of range.",
        new JSONObject(result.autoDetails).getString("message"));
    assertNull(shadowOf(broken).getNextStartedActivityForResult());
  }

  @Test
  public void abortDuringPreparation_stopsTheLogAndIsNotReady() throws Exception {
    AirLeakCheckerActivity activity = start();
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(barometer).setValues(new float[] {1000f}).setTimestamp(0).build());
    looper.idleFor(Duration.ofSeconds(3));
    assertEquals(TestState.PREPARING, activity.getViewModel().stateHolder.getValue());
    assertEquals("Put the watch in the test fixture.",
        ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
    assertEquals("37", ((TextView) activity.findViewById(R.id.air_leak_timer)).getText().toString());

    activity.findViewById(R.id.start_button).performClick();
    looper.idle();
    assertNull(activity.getViewModel().pressureLogManager.future);
    assertEquals(TestState.STOPPED, activity.getViewModel().stateHolder.getValue());
    ResultFactory result = result(activity);
    assertEquals("not_ready", result.autoResult);
    assertEquals("NOT_READY", result.autoData);
  }
}
