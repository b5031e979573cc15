/*
 * Runs the speaker check. When the check times out, an AudioPlayer tied to this screen's lifecycle
 * plays a test sound set to five seconds, but only if Do Not Disturb lets all interruptions
 * through; otherwise a dialog asks the user to turn it off. The state string decides whether
 * checkResultAndReport opens triage or reports the result.
 */
package com.google.android.wearable.diagnosticstool.checker.audio;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.wear.ambient.AmbientMode;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.ActionDialog;
import unnamed.AudioPlayer;
import unnamed.CheckerBaseActivity;
import unnamed.DialogClickListener;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;

/** Activity to show speaker test status. */
public final class SpeakerCheckerActivity extends CheckerBaseActivity {
  AudioPlayer audioPlayer;
  NotificationManager notificationManager;
  public TextView resultView;
  private TextView statusView;
  public String state = "not_ready";
  /**
   * Set only once playback actually begins, so cancel finishes the test only before that point.
   */
  private boolean started = false;

  @Override
  public final int getTitleRes() {
    return R.string.speaker_checker_title;
  }

  @Override
  public final int getMessageRes() {
    return R.string.speaker;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.notificationManager = this.getSystemService(NotificationManager.class);
    this.inflateContent(R.layout.activity_speaker_checker);
    this.resultView = (TextView) this.findViewById(R.id.checker_status);
    this.statusView = (TextView) this.findViewById(R.id.hint_message);
    AudioPlayer player = new AudioPlayer(this);
    this.audioPlayer = player;
    player.controller = new AmbientMode.AmbientController(this);
    // The player follows this screen: paused with it, and stopped when it is destroyed.
    this.getLifecycle().addObserver(player);

    // Five seconds is 5000 ms. The log gets 5000 / 1000 = 5, and the player keeps a 5000 ms
    // duration.
    long toMillis = TimeUnit.SECONDS.toMillis(5L);
    AudioPlayer.logger.atInfo()
        .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer", "setPlayTimeInMillis",
            133, "AudioPlayer.java").logPlayTime(player.name, toMillis / 1000L);
    player.duration = Duration.ofMillis(toMillis);
  }

  public final void checkResultAndReport() {
    if (TextUtils.equals(this.state, "fail")) {
      TriageUtils.startTriage(this, R.string.speaker);
      return;
    }
    this.reportResult();
  }

  @Override
  protected final void onTimeout() {
    // Each timeout tries to start playback again; unlike onCancel, there is no started guard here.
    this.startPlayback();
  }

  @Override
  protected final void onCancel() {
    if (started) {return;}
    this.checkResultAndReport();
  }

  @Override
  public final void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(this.state);
    resultBuilder.setTriageCodes(this.triageCode);
    resultBuilder.setTimestamp(Instant.now());
    resultBuilder.setDuration(
        this.timeFormat.format(Long.valueOf(Instant.now().minusMillis(this.startTimeMillis).toEpochMilli())));
    TriageUtils.showResult(this, resultBuilder.build(), this.checkerIndex);
  }

  public final void startPlayback() {
    // 1 is INTERRUPTION_FILTER_ALL, which means Do Not Disturb is off; only then is the sound
    // played.
    if (this.notificationManager.getCurrentInterruptionFilter() == 1) {
      this.started = true;
      AudioPlayer player = this.audioPlayer;
      AudioManager audioManager = player.audioManager;
      // The current audio mode and speakerphone setting are saved in these fields before they are
      // changed. Mode 1 is MODE_RINGTONE, and the speakerphone is forced on.
      player.startCallback = Optional.of(audioManager.getMode());
      audioManager.setMode(1);
      player.stopCallback = Optional.of(audioManager.isSpeakerphoneOn());
      audioManager.setSpeakerphoneOn(true);
      player.mediaPlayer = new MediaPlayer();
      AudioPlayer.logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer", "setupMediaPlayer",
              216, "AudioPlayer.java").log("Setups media player for %s", player.name);
      // Stream 1 is STREAM_SYSTEM. Its volume is read before playback, and the player's attributes
      // use the same legacy stream type.
      player.streamType = 1;
      player.savedVolume = player.audioManager.getStreamVolume(1);
      try {
        player.mediaPlayer.reset();
        player.mediaPlayer.setDataSource(this, player.audioUri);
        player.mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(1).build());
        player.mediaPlayer.prepare();
      } catch (IOException e) {
        AudioPlayer.logger.atWarning().withCause(e)
            .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer",
                "setupMediaPlayer", 226, "AudioPlayer.java").log("setMediaPlayer failed error");
      }
      this.audioPlayer.play();
      // 0 is View.VISIBLE, so the hint appears once playback has been started.
      this.statusView.setVisibility(0);
      return;
    }
    // While Do Not Disturb is on, started stays false, so the user can still cancel. The dialog
    // cannot be cancelled and keeps the screen on while shown.
    ActionDialog actionDialog = new ActionDialog(this);
    actionDialog.setMessage(this.getString(R.string.turn_off_dnd_message));
    actionDialog.setPositiveButton(new DialogClickListener(this, 8));
    actionDialog.getWindow().addFlags(128);
    actionDialog.setCancelable(false);
    actionDialog.show();
  }

}
