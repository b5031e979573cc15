/*
 * Drives each checker end to end under Robolectric. launchIntro builds the main screen, clicks the
 * cell whose text matches the label and builds the started checker from the captured intent;
 * launch then idles the main looper past the intro; report hands the finished checker's result
 * back to the main screen and reads the application's report entry. Main-looper time moves only
 * through idle, so a test controls when posted delays run. The fields main, started and checker
 * link these helpers, so report always refers to the latest launch.
 */
package com.google.android.wearable.diagnosticstool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.checker.audio.MicrophoneCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.audio.SpeakerCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.button.PowerButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.button.SideButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.button.crown.CrownButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.flashlight.FlashlightCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.mechanical.MechanicalCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.vibrator.VibratorCheckerActivity;
import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.main.MainActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ResultFactory;

/**
 * The button, band, audio, vibrator and flashlight checkers, each started from its cell on the main
 * screen, with its result handed back to the main screen and into the report.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonAudioCheckersTest {
  private MainActivity main;
  private Intent started;
  private ActivityController<? extends Activity> checker;

  /**
   * Runs before and after each test, so a test that switches to ASP mode or turns on the power
   * button flag leaves the shared static config at its defaults for the next one.
   */
  @Before
  @After
  public void defaultConfig() {
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
    DeviceConfig.featureFlags.put("support_power_button", "false");
  }

  /** Taps the main screen's cell for the label; the checker it starts runs past its intro. */
  private <T extends Activity> T launch(String label, Class<T> cls) {
    // Idling for the base activity's TIMEOUT moves past the intro, so the check itself is running
    // when this returns.
    T activity = launchIntro(label, cls);
    idle(CheckerBaseActivity.TIMEOUT);
    return activity;
  }

  /** Taps the main screen's cell for the label; the checker it starts shows its intro. */
  private <T extends Activity> T launchIntro(String label, Class<T> cls) {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs tasks the main screen posted during setup before its views are searched.
    idle(Duration.ZERO);
    View cell = find(main.getWindow().getDecorView(), label);
    // The matching text view is usually not the clickable one, so parents are climbed until one
    // holds a click listener. A label that no view shows leaves cell null and fails here with a
    // NullPointerException.
    while (!cell.hasOnClickListeners()) {
      cell = (View) cell.getParent();
    }
    cell.performClick();
    // The click only records the intent; the test builds the activity from that same intent after
    // checking its class.
    started = shadowOf(main).getNextStartedActivity();
    assertEquals(cls.getName(), started.getComponent().getClassName());
    // setup takes the checker through create, start and resume; the controller is kept in checker
    // for later pause, resume and destroy calls.
    checker = Robolectric.buildActivity(cls, started).setup();
    return cls.cast(checker.get());
  }

  /** The checker's result as the main screen takes it: the report's entry for the label. */
  private JSONObject report(Activity checker, String label) throws Exception {
    // A second of idling lets pending work run, after which the checker is required to be
    // finishing.
    idle(Duration.ofSeconds(1));
    ShadowActivity shadow = shadowOf(checker);
    assertTrue(checker.isFinishing());
    // Delivers the checker's result code and intent to the main screen as the result of the
    // started intent, as if the checker had returned to it.
    shadowOf(main).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    DiagnosticsToolApplication app = (DiagnosticsToolApplication) main.getApplication();
    // Returns the first result object of the entry with that name; a label missing from items
    // fails with the whole list in the message.
    for (int i = 0; i < app.items.length(); i++) {
      if (app.items.getJSONObject(i).getString("name").equals(label)) {
        return app.items.getJSONObject(i).getJSONArray("result").getJSONObject(0);
      }
    }
    throw new AssertionError("no report entry for " + label + ": " + app.items);
  }

  private static View find(View view, String text) {
    // Depth-first, in child order, so the first view whose text equals the label wins;
    // contentEquals compares the text as a CharSequence.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void idle(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
  }

  /** Turns the crown by the given number of degrees (positive: clockwise) over the check's view. */
  private static void turn(CrownButtonCheckerActivity activity, float degrees) {
    View root = activity.findViewById(R.id.activity_layout);
    float factor = ViewConfiguration.get(activity).getScaledVerticalScrollFactor();
    MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
    MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
    // The test maps 180 degrees to the root's height in scroll units of the factor, with the sign
    // flipped. For example, with a 400-pixel root and a factor of 64, a 90-degree turn sends -90 /
    // 180 * 400 / 64 = -3.125.
    coords.setAxisValue(MotionEvent.AXIS_SCROLL, -degrees / 180f * root.getHeight() / factor);
    // A one-pointer ACTION_SCROLL from the rotary encoder source, dispatched straight to the
    // activity.
    MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1,
        new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
        0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_ROTARY_ENCODER, 0);
    activity.dispatchGenericMotionEvent(event);
  }

  /** Clicks the given button of the dialog on top: its extra (pass) or neutral (fail) button. */
  private static void answer(boolean pass) {
    // The dialog on top has to be the checker's CheckerProgressDialog; any other dialog fails the
    // cast.
    CheckerProgressDialog dialog = (CheckerProgressDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    (pass ? dialog.extraButton : dialog.neutralButton).performClick();
    // Idling for zero time runs what the click posted without moving the clock.
    idle(Duration.ZERO);
  }

  /** The triage screen that the checker opened shows the preset code and returns it picked. */
  private static void pickTriageCode(Activity checker, String code) {
    // The checker has to have started the triage screen with exactly the expected code preset; the
    // result sent back marks just that code checked.
    Intent triage = shadowOf(checker).getNextStartedActivity();
    assertEquals(TriageCodesActivity.class.getName(), triage.getComponent().getClassName());
    assertEquals(Arrays.asList(code), triage.getStringArrayListExtra("failure triage code"));
    shadowOf(checker).receiveResult(triage, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList(code))));
  }

  @Test
  public void crownTurnedBothWaysPasses() throws Exception {
    CrownButtonCheckerActivity crown = launch("Crown button", CrownButtonCheckerActivity.class);
    // The prompt shows the float target angle of 360 as 360.0.
    assertEquals("Turn the crown 360.0 degrees", crown.angleText.getText().toString());
    // The clockwise turns add up to 370 degrees, past the 360 target, and are held; then 370
    // degrees counter-clockwise, held again, and the check passes with no triage codes.
    turn(crown, 200);
    turn(crown, 170);
    idle(CrownButtonCheckerActivity.holdDuration);
    turn(crown, -370);
    idle(CrownButtonCheckerActivity.holdDuration);
    JSONObject result = report(crown, "Crown button");
    assertEquals("pass", result.getString("result"));
    assertEquals("[]", result.getString("t_codes"));
  }

  @Test
  public void powerButtonPressedPasses() throws Exception {
    // Set after the @Before reset and before launch; the @After run puts it back to false.
    DeviceConfig.featureFlags.put("support_power_button", "true");
    PowerButtonCheckerActivity power = launch("Power button", PowerButtonCheckerActivity.class);
    answer(true);
    assertEquals("pass", report(power, "Power button").getString("result"));
  }

  @Test
  public void sideButtonPressedPasses() throws Exception {
    SideButtonCheckerActivity side = launch("Side button", SideButtonCheckerActivity.class);
    answer(true);
    assertEquals("pass", report(side, "Side button").getString("result"));
  }

  @Test
  public void mechanicalBandLockedPasses() throws Exception {
    MechanicalCheckerActivity band = launch("Mechanical band", MechanicalCheckerActivity.class);
    answer(true);
    assertEquals("pass", report(band, "Mechanical band").getString("result"));
  }

  @Test
  public void flashlightSeenOnPasses() throws Exception {
    FlashlightCheckerActivity flashlight = launch("Flashlight", FlashlightCheckerActivity.class);
    // The checker has handed off to the flashlight app by class name; pausing and resuming the
    // checker stands for coming back from it before the answer.
    Intent light = shadowOf(flashlight).getNextStartedActivity();
    assertEquals("com.google.android.clockwork.flashlight.FlashlightActivity",
        light.getComponent().getClassName());
    checker.pause().resume();
    answer(true);
    assertEquals("pass", report(flashlight, "Flashlight").getString("result"));
  }

  @Test
  public void speakerPlaysLoudThenRestoresAudioAndPasses() throws Exception {
    // Every media source reports 5000 ms, so playback lasts five seconds of looper time and the
    // six-second idle passes its end.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    SpeakerCheckerActivity speaker = launch("Speaker", SpeakerCheckerActivity.class);
    // During playback the checker holds ringtone mode, speakerphone and the maximum volume of
    // stream 1 (STREAM_SYSTEM); once playback ends, mode and speakerphone are back to normal.
    assertEquals(AudioManager.MODE_RINGTONE, audio.getMode());
    assertTrue(audio.isSpeakerphoneOn());
    assertEquals(audio.getStreamMaxVolume(1), audio.getStreamVolume(1));
    idle(Duration.ofSeconds(6));
    assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    assertFalse(audio.isSpeakerphoneOn());
    answer(true);
    assertEquals("pass", report(speaker, "Speaker").getString("result"));
  }

  @Test
  public void speakerPausedAndResumedEndsAtTheUsersVolume() throws Exception {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    // The user's volume of 2 comes back on pause, the maximum returns on resume, and after
    // playback the volume is 2 again.
    audio.setStreamVolume(1, 2, 0);
    launch("Speaker", SpeakerCheckerActivity.class);
    checker.pause();
    assertEquals(2, audio.getStreamVolume(1));
    checker.resume();
    assertEquals(audio.getStreamMaxVolume(1), audio.getStreamVolume(1));
    idle(Duration.ofSeconds(6));
    assertEquals(2, audio.getStreamVolume(1));
  }

  @Test
  public void speakerWaitsForDoNotDisturbToBeOff() throws Exception {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    NotificationManager notifications =
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // Priority filtering counts as Do Not Disturb: the checker prompts instead of playing. While
    // the filter stays on, button1 leaves the mode normal and a dialog still shows; once it is
    // off, the same button starts playback in ringtone mode.
    notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
    SpeakerCheckerActivity speaker = launch("Speaker", SpeakerCheckerActivity.class);
    AudioManager audio = speaker.getSystemService(AudioManager.class);
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertEquals("Turn off Do Not Disturb to test the speaker.",
        ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    prompt.findViewById(android.R.id.button1).performClick();
    assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    assertEquals(AudioManager.MODE_RINGTONE, audio.getMode());
  }

  /** The microphone check with a microphone that records three reads of samples. */
  private MicrophoneCheckerActivity launchMicrophone() throws Exception {
    // The package manager is made to report a microphone before the check starts.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    AtomicInteger reads = new AtomicInteger();
    ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
      @Override
      public int readInFloatArray(float[] data, int offset, int size, boolean blocking) {
        // The fake source gives at most 100 floats for each of the first three reads and 0 after
        // that.
        return reads.incrementAndGet() <= 3 ? Math.min(size, 100) : 0;
      }
    });
    MicrophoneCheckerActivity mic = launch("Microphone", MicrophoneCheckerActivity.class);
    assertEquals("Recording…", mic.statusView.getText().toString());
    assertTrue(mic.soundManager.recorder.recording);
    // join waits for the recorder's thread to end; the five-second idle then runs the one-second
    // playback to its end.
    mic.soundManager.recorder.recordThread.join();
    idle(Duration.ofSeconds(5));
    assertFalse(mic.soundManager.recorder.recording);
    assertEquals("Playback done", mic.statusView.getText().toString());
    return mic;
  }

  @Test
  public void microphoneRecordsPlaysBackAndPasses() throws Exception {
    MicrophoneCheckerActivity mic = launchMicrophone();
    File wav = new File(((Uri) mic.soundManager.fileManager.outputFiles.get(0)).getPath());
    // A 44-byte WAV header plus three reads of 100 four-byte samples: 44 + 1200 = 1244 bytes.
    assertEquals(44 + 3 * 100 * 4, wav.length());
    idle(Duration.ofSeconds(1));
    answer(true);
    // Answering removes the recorded file.
    assertFalse(wav.exists());
    assertEquals("pass", report(mic, "Microphone").getString("result"));
  }

  @Test
  public void vibratorPlaysItsPatternAndPasses() throws Exception {
    VibratorCheckerActivity vibrator = launch("Vibrator", VibratorCheckerActivity.class);
    ShadowVibrator shadow = shadowOf(vibrator.vibrator);
    assertTrue(shadow.isVibrating());
    // The pattern is no delay, then one second of vibration.
    assertArrayEquals(new long[] {0, 1000}, shadow.getPattern());
    idle(Duration.ofSeconds(5));
    answer(true);
    assertEquals("pass", report(vibrator, "Vibrator").getString("result"));
  }

  @Test
  public void crownTimesOutWhenTurnedTheWrongWayOrCancelled() throws Exception {
    // In ASP mode this failing check opens the triage screen, which the test answers with T144.
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    CrownButtonCheckerActivity crown = launch("Crown button", CrownButtonCheckerActivity.class);
    // Turning 400 degrees the wrong way and waiting five seconds does not pass; after back, even a
    // 400-degree clockwise turn does not pass.
    turn(crown, -400);
    idle(Duration.ofSeconds(5));
    crown.onBackPressed();
    turn(crown, 400);
    // statusText holds the seconds left, so it drops by one after a second, and left + 1 more
    // seconds run the countdown out.
    int left = Integer.parseInt(crown.statusText.getText().toString());
    idle(Duration.ofSeconds(1));
    assertEquals(String.valueOf(left - 1), crown.statusText.getText().toString());
    idle(Duration.ofSeconds(left + 1));
    pickTriageCode(crown, "T144");
    JSONObject result = report(crown, "Crown button");
    assertEquals("fail", result.getString("result"));
    assertEquals("[\"T144\"]", result.getString("t_codes"));
  }

  @Test
  public void introSkipEndsTheCheckUnstartedAndOutOfTheReport() throws Exception {
    VibratorCheckerActivity vibrator = launchIntro("Vibrator", VibratorCheckerActivity.class);
    // button2 of the intro dialog skips the check, so the vibrator never runs even after six
    // seconds.
    vibrator.dialog.findViewById(android.R.id.button2).performClick();
    idle(Duration.ofSeconds(6));
    assertFalse(shadowOf(vibrator.vibrator).isVibrating());
    ShadowActivity shadow = shadowOf(vibrator);
    assertTrue(vibrator.isFinishing());
    ResultFactory result = shadow.getResultIntent().getParcelableExtra("diagnosticResult");
    // A skipped check returns not_ready, and the main screen adds no report entry for it.
    assertEquals("not_ready", result.autoResult);
    shadowOf(main).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    assertEquals(0, ((DiagnosticsToolApplication) main.getApplication()).items.length());
  }

  @Test
  public void backIsIgnoredWhileVibratingOrPlaying() throws Exception {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    VibratorCheckerActivity vibrator = launch("Vibrator", VibratorCheckerActivity.class);
    // After one second, back leaves the vibrator checker open; the speaker checker launched next
    // likewise ignores back and shows 3 after a second.
    idle(Duration.ofSeconds(1));
    vibrator.onBackPressed();
    assertFalse(vibrator.isFinishing());
    SpeakerCheckerActivity speaker = launch("Speaker", SpeakerCheckerActivity.class);
    speaker.onBackPressed();
    idle(Duration.ofSeconds(1));
    assertFalse(speaker.isFinishing());
    assertEquals("3", speaker.resultView.getText().toString());
  }

  @Test
  public void speakerLeftWhilePlayingRestoresTheAudioSettings() throws Exception {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    SpeakerCheckerActivity speaker = launch("Speaker", SpeakerCheckerActivity.class);
    AudioManager audio = speaker.getSystemService(AudioManager.class);
    assertEquals(AudioManager.MODE_RINGTONE, audio.getMode());
    // Destroying the checker mid-playback restores normal mode and turns the speakerphone off;
    // after the clip's time no newer dialog than the checker's own has appeared.
    checker.pause().stop().destroy();
    assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    assertFalse(audio.isSpeakerphoneOn());
    idle(Duration.ofSeconds(6));
    assertEquals(ShadowDialog.getLatestDialog(), speaker.dialog);
  }

  @Test
  public void flashlightAppMissingFailsWithItsTriageCode() throws Exception {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    FlashlightCheckerActivity flashlight = launchIntro("Flashlight", FlashlightCheckerActivity.class);
    // With checkActivities on, starting an activity that nothing resolves fails, standing for a
    // device without the flashlight app; the check then fails with T077.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    idle(CheckerBaseActivity.TIMEOUT);
    pickTriageCode(flashlight, "T077");
    JSONObject result = report(flashlight, "Flashlight");
    assertEquals("fail", result.getString("result"));
    assertEquals("[\"T077\"]", result.getString("t_codes"));
  }

  @Test
  public void microphonePlaybackEndingWhilePausedAsksOnResume() throws Exception {
    MicrophoneCheckerActivity mic = launchMicrophone();
    // Playback ends while paused, leaving the checker's dialog on top; after resume a fail answer
    // reports fail.
    checker.pause();
    idle(Duration.ofSeconds(1));
    assertEquals(mic.dialog, ShadowDialog.getLatestDialog());
    checker.resume();
    answer(false);
    assertEquals("fail", report(mic, "Microphone").getString("result"));
  }

  @Test
  public void sideButtonMechanicalDamageFailsWithItsTriageCode() throws Exception {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    SideButtonCheckerActivity side = launch("Side button", SideButtonCheckerActivity.class);
    // In ASP mode the side button's neutral (fail) button reads Mechanical damage, and choosing it
    // leads to the T068 triage code.
    assertEquals("Mechanical damage",
        ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).neutralButton.getText());
    answer(false);
    pickTriageCode(side, "T068");
    JSONObject result = report(side, "Side button");
    assertEquals("fail", result.getString("result"));
    assertEquals("[\"T068\"]", result.getString("t_codes"));
  }
}
