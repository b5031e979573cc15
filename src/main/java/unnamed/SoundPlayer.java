/*
 * Acts as a countdown timer for the microphone check. When LONG_TIMEOUT_MS elapses, it stops any
 * playing audio and tells the runner the timer finished. If the runner was writing a file, it then
 * starts playing the first recorded file. Playback attaches a Visualizer whose waveform captures
 * go to WaveformCaptureListener, which puts levels on the first queue in queues.
 * PlaybackCompletionListener later stops the player, releases the visualizer and clears that
 * queue.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.CountDownTimer;

import androidx.wear.ambient.AmbientModeSupport.AmbientController;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.checker.audio.MicrophoneCheckerActivity;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/** Sound player. */
public final class SoundPlayer extends CountDownTimer {

  public MediaPlayer mediaPlayer;

  /**
   * Holds one LinkedBlockingQueue at index 0, the level queue shared with the capture and
   * completion listeners.
   */
  public final ArrayList queues;

  public Visualizer visualizer;
  public final AmbientController ambientController;
  public final Visualizer.OnDataCaptureListener captureListener;

  public static final GoogleLogger LOGGER = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/checker/mic/common/player/SoundPlayer");

  public SoundPlayer(AmbientController compare) {
    // Counts down LONG_TIMEOUT_MS; onTick does nothing and all work happens in onFinish.
    super(TimeoutConfig.LONG_TIMEOUT_MS, TimeoutConfig.SHORT_TIMEOUT_MS);
    ambientController = compare;
    queues = new ArrayList();
    queues.add(new LinkedBlockingQueue());
    captureListener = new WaveformCaptureListener(this);
  }

  /**
   * Does nothing when no player exists; nulling the field afterwards makes later calls no-ops.
   */
  public final void stopMediaPlayer() {
    LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/player/SoundPlayer", "stopMediaPlayer", 93, "SoundPlayer.java").log("Stop to play recorded audio file");
    MediaPlayer m = mediaPlayer;
    if (m != null) {
      m.stop();
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @Override
  public final void onFinish() {
    stopMediaPlayer();
    MicCheckingRunner runner = (MicCheckingRunner) ambientController.target;
    runner.onTimerFinished();
    MicrophoneCheckerActivity activity = runner.activity;
    activity.statusView.setText(R.string.microphone_status_done);
    MicCheckingRunner activityRunner = activity.soundManager;
    // Playback only follows when the runner was writing a file; otherwise the check ends with the
    // done status shown.
    if (!activityRunner.writingFile) {
      return;
    }
    activityRunner.prepareForPlayback();
    Uri uri = (Uri) activityRunner.fileManager.outputFiles.get(0);
    MicCheckingRunner.LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/runner/MicCheckingRunner", "playRecordedFile", 78, "MicCheckingRunner.java").log("Play recorded file[%s]", uri.getPath());
    MediaPlayerFactory provider = activityRunner.player;
    provider.uri = uri;
    SoundPlayer player = activityRunner.sampleConsumer;
    LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/player/SoundPlayer", "startPlayingRecordedFile", 77, "SoundPlayer.java").log("Start to play recorded audio file");
    // When get() returns null, no listener or visualizer is attached and playback is skipped.
    MediaPlayer created = provider.get();
    player.mediaPlayer = created;
    if (created == null) {
      LOGGER.atSevere().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/player/SoundPlayer", "startPlayingRecordedFile", 80, "SoundPlayer.java").log("startPlayingRecordedFile, MediaPlayer.create() fail");
      return;
    }
    created.setOnCompletionListener(new PlaybackCompletionListener(player));
    // Playback starts before the visualizer is built because the visualizer binds to the player's
    // audio session id.
    player.mediaPlayer.start();
    int audioSessionId = player.mediaPlayer.getAudioSessionId();
    Visualizer visualizer = new Visualizer(audioSessionId);
    visualizer.setScalingMode(1);
    // Uses the smallest supported capture size, or 0 if no range is reported.
    visualizer.setCaptureSize(Visualizer.getCaptureSizeRange() == null ? 0 : Visualizer.getCaptureSizeRange()[0]);
    // Capture waveforms at half the maximum rate.
    visualizer.setDataCaptureListener(player.captureListener, Visualizer.getMaxCaptureRate() / 2, true, false);
    // Stored before enabling so the completion listener can later disable and release it.
    player.visualizer = visualizer;
    visualizer.setEnabled(true);
  }

  @Override
  public final void onTick(long millisUntilFinished) {}
}
