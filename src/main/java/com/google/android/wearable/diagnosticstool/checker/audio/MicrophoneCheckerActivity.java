/*
 * Runs the microphone check. On the first timeout it records from the microphone into files while
 * playing a looping test sound; the result is later reported, or sent to triage, based on the
 * state string. The work is split across a MicCheckingRunner, its SoundRecorder, its player and a
 * RecordedFileManager, all reached through soundManager, and the runner writes status text back
 * through setStatus. The started flag lets the test start only once and stops cancel from
 * finishing a running test. finishTest deletes the recorded files before reporting.
 */
package com.google.android.wearable.diagnosticstool.checker.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import unnamed.AudioRecordFactory;
import unnamed.AudioRecordingConfig;
import unnamed.AbstractLogger;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.DialogClickListener;
import unnamed.MediaPlayerFactory;
import unnamed.MicCheckingRunner;
import unnamed.RecordedFileManager;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.SoundPlayer;
import unnamed.SoundRecorder;
import unnamed.TimeoutConfig;
import unnamed.TriageUtils;

public final class MicrophoneCheckerActivity extends CheckerBaseActivity
{
  public MicCheckingRunner soundManager;

  public TextView statusView;

  /**
   * Both flags change here only once started is true: onPause sets paused, and onResume clears it
   * and consumes pendingDialog.
   */
  public boolean paused;
  public boolean pendingDialog;

  /**
   * Result string used by reportResult. finishTest sends the test to triage instead when it equals
   * "fail".
   */
  public String state = "not_ready";

  /**
   * Set once by onTimeout and never cleared in this class, so the check runs at most once per
   * instance.
   */
  private boolean started = false;

  @Override
  public final int getTitleRes() {
    return R.string.microphone_checker_title;
  }

  @Override
  public final int getMessageRes() {
    return R.string.microphone;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_mic_checker);
    this.statusView = (TextView) findViewById(R.id.hint_message);
    // These are static fields, so the values set here apply to every user of that config, not only
    // this screen. The shared instance is created only if none exists yet.
    AudioRecordingConfig.audioSource = 9;
    AudioRecordingConfig.channelMask = 1;
    if (AudioRecordingConfig.current == null) {
      AudioRecordingConfig.current = new AudioRecordingConfig();
    }
    // The test sound URI is also stored statically and is read back in onTimeout for the player.
    TimeoutConfig.alertUri = Uri.parse("android.resource://" + this.getPackageName() + "/R.raw.mic_test_sound");
    this.soundManager = new MicCheckingRunner(this, this);
  }

  @Override
  protected final void onPause()
  {
    super.onPause();
    if (!started) {return;}
    paused = true;
  }

  @Override
  protected final void onResume()
  {
    super.onResume();
    if (!started) {return;}
    paused = false;
    if (pendingDialog)
    {
      pendingDialog = false;
      // The flag is cleared before showing, so each deferred request produces one dialog.
      this.showRetryDialog();
    }
  }

  public final void setStatus(String status) {
   this.statusView.setText(status);
  }

  @Override
  protected final void onCancel()
  {
    // Once the test has started, cancel is ignored. Before that, cancel finishes at once and
    // reports whatever state holds, initially "not_ready".
    if (started) {return;}
    this.finishTest();
  }

  @Override
  protected final void onTimeout() {
    if (started)
      return;
    // Set before any check, so even a failed start keeps later timeouts and cancels from acting.
    started = true;

    MicCheckingRunner runner = this.soundManager;
    Context context = runner.context;
    // Breaking out of startCheck skips playback and keeps the failure status text.
    startCheck: {
      // Without the microphone feature, nothing is recorded or played; only the status text
      // changes.
      if (!context.getPackageManager().hasSystemFeature("android.hardware.microphone")) {
        runner.activity.setStatus("Microphone is not supported on this device");
      } else {
        // A new file manager replaces any earlier one, and finishTest later deletes the files it
        // tracks.
        runner.fileManager = new RecordedFileManager(context);
        runner.fileManager.startWriting();
        runner.writingFile = true;
        SoundRecorder recorder = runner.recorder;
        AbstractLogger logger = SoundRecorder.logger;
        logger.atInfo()
            .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                "startRecording", 77, "SoundRecorder.java").log("Start sound recorder");
        // A recorder that is already running is reused as it is, and control goes straight to
        // onRecordingStarted.
        if (recorder.recording) {
          SoundRecorder.logger.atWarning()
              .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                  "startRecording", 79, "SoundRecorder.java")
              .log("Already in recording audio mode. Skip this action.");
        } else {
          logger.atInfo()
              .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                  "initializeAudioRecord", 152, "SoundRecorder.java").log("Initialized audio recorder");
          startRecording: {
            try {
              // Each audio effect is created only when the device supports it. An
              // IllegalArgumentException from any of these calls skips the rest.
              recorder.audioRecord = AudioRecordFactory.create();
              if (AutomaticGainControl.isAvailable()) {
                recorder.gainControl = AutomaticGainControl.create(recorder.audioRecord.getAudioSessionId());
              }
              if (AcousticEchoCanceler.isAvailable()) {
                recorder.echoCanceler = AcousticEchoCanceler.create(recorder.audioRecord.getAudioSessionId());
              }
              if (NoiseSuppressor.isAvailable()) {
                recorder.noiseSuppressor = NoiseSuppressor.create(recorder.audioRecord.getAudioSessionId());
              }
            } catch (IllegalArgumentException e) {
              SoundRecorder.logger.atWarning().withCause(e)
                  .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                      "initializeAudioRecord", 157, "SoundRecorder.java").log("initializeAudioRecord");
              // After this break recording is still false, so the check below reports "Start
              // recording failed".
              break startRecording;
            }
            // 1 is the initialized state of the audio record.
            if (recorder.audioRecord.getState() != 1) {
              // An uninitialized record is released and recording stays false.
              recorder.releaseAudioEffects();
              recorder.releaseAudioRecord();
            } else {
              AbstractLogger recorderLogger = SoundRecorder.logger;
              recorderLogger.atInfo()
                  .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                      "startRecordingForReal", 201, "SoundRecorder.java").log("Start audio recorder");
              // Taken before startRecording so the log below can report how long the start took,
              // in ms.
              long uptimeMillis = SystemClock.uptimeMillis();
              recorder.audioRecord.startRecording();
              // The latch is set before the record thread starts. await then blocks this thread
              // until the latch is counted down once.
              recorder.startLatch = new CountDownLatch(1);
              recorderLogger.atInfo()
                  .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                      "startRecordingForReal", 206, "SoundRecorder.java")
                  .log("Start recording audio thread");
              recorder.recordThread = new Thread(recorder);
              recorder.recordThread.setName("SoundRecorderThread");
              recorder.recordThread.start();
              try {
                recorder.startLatch.await();
              } catch (InterruptedException e) {
                SoundRecorder.logger.atWarning().withCause(e)
                    .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                        "startRecordingForReal", 213, "SoundRecorder.java")
                    .log("Interrupted while waiting for recording thread to start");
              }
              boolean recording;
              // 3 is the recording state of the audio record.
              if (recorder.audioRecord.getRecordingState() != 3) {
                recorder.releaseAudioEffects();
                recorder.releaseAudioRecord();
                SoundRecorder.logger.atWarning()
                    .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                        "startRecordingForReal", 219, "SoundRecorder.java")
                    .log("startRecordingForReal failed");
                recording = false;
              } else {
                SoundRecorder.logger.atInfo()
                    .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                        "startRecordingForReal", 222, "SoundRecorder.java")
                    .log("Start time: %s ms", SystemClock.uptimeMillis() - uptimeMillis);
                recording = true;
              }
              // Only the success branch sets this to true; every failure path leaves it false.
              recorder.recording = recording;
            }
          }
          if (!recorder.recording) {
            runner.activity.setStatus("Start recording failed");
            break startCheck;
          }
        }
        runner.onRecordingStarted();
        MediaPlayerFactory playerFactory = runner.player;
        // The player's URI comes from the static value set in onCreate.
        playerFactory.uri = TimeoutConfig.alertUri;
        SoundPlayer player = runner.sampleConsumer;
        player.mediaPlayer = playerFactory.get();
        MediaPlayer mediaPlayer = player.mediaPlayer;
        // If no player can be built, the runner stops the test and the status shows the failure.
        if (mediaPlayer == null) {
          SoundPlayer.LOGGER.atWarning()
              .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/player/SoundPlayer",
                  "startPlayingTestSound", 59, "SoundPlayer.java")
              .log("startPlayingTestSound, MediaPlayer.create() fail");
          runner.activity.setStatus("Play test sound failed");
          runner.stopTest();
        } else {
          mediaPlayer.start();
          // Looping is turned on right after start, so the sound repeats until it is stopped
          // elsewhere.
          player.mediaPlayer.setLooping(true);
          player.start();
          this.statusView.setText(R.string.microphone_status_testing);
        }
      }
    }
  }

  @Override
  public final void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    // Only the state string, triage codes, timestamp and duration are reported; no details or data
    // are set here.
    resultBuilder.setResult(this.state);
    resultBuilder.setTriageCodes(this.triageCode);
    resultBuilder.setTimestamp(Instant.now());
    resultBuilder.setDuration(
        this.timeFormat.format(Long.valueOf(Instant.now().minusMillis(this.startTimeMillis).toEpochMilli())));
    TriageUtils.showResult(this, resultBuilder.build(), this.checkerIndex);
  }

  /**
   * Deletes the recorded files first, then sends a failing test to triage instead of reporting.
   * Any other state, including "not_ready", is reported directly.
   */
  public final void finishTest() {
    RecordedFileManager fileManager = soundManager.fileManager;
    if (fileManager != null) {
      // Only the first channelCount entries are deleted. A failed delete is logged and the loop
      // continues.
      for (int i = 0; i < fileManager.channelCount; i++) {
        String path = ((Uri) fileManager.outputFiles.get(i)).getPath();
        File file = new File(path);
        // Missing files are skipped without a warning; only an existing file that fails to delete
        // is logged.
        if (file.exists() && !file.delete()) {
          RecordedFileManager.logger.atWarning()
              .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager",
                  "deleteAllRecordedWavFiles", 120, "RecordedFileManager.java")
              .log("wav file: %s, was not deleted.", path);
        }
      }
    }
    if (TextUtils.equals(this.state, "fail"))
    {
      TriageUtils.startTriage(this, R.string.microphone);
      return;
    }
    this.reportResult();
  }

  /**
   * Shows the sound_question prompt with pass and fail buttons. It is not cancelable, so one of
   * the buttons has to be chosen, and the screen stays on (flag 128 is FLAG_KEEP_SCREEN_ON) while
   * it shows.
   */
  public final void showRetryDialog() {
    CheckerProgressDialog cdialog = new CheckerProgressDialog(this);
    cdialog.setTitle(this.titleRes);
    cdialog.setMessage(this.getResources().getString(R.string.sound_question));
    cdialog.setExtraButton(getString(R.string.checker_button_pass), new DialogClickListener(this, 4));
    cdialog.setNeutralButton(this.getString(R.string.checker_button_fail), new DialogClickListener(this, 5));
    cdialog.setCancelable(false);
    cdialog.getWindow().addFlags(128);
    cdialog.show();
  }
}
