package unnamed;

import android.media.MediaPlayer;

import com.google.android.wearable.diagnosticstool.checker.audio.MicrophoneCheckerActivity;

import java.util.concurrent.LinkedBlockingQueue;

/** Releases playback resources once the recorded audio has finished playing. */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener  {

  public final SoundPlayer soundPlayer;

  public PlaybackCompletionListener(SoundPlayer soundPlayer) {
    this.soundPlayer = soundPlayer;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    SoundPlayer.LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/mic/common/player/SoundPlayer", "getOnCompletionListener", 117, "SoundPlayer.java").log("playback recorded audio file finished");
    SoundPlayer player = soundPlayer;
    // Stops and releases the player, then shuts down the visualizer so no further levels are
    // queued; clearing the queue drops this playback's levels.
    player.stopMediaPlayer();
    player.visualizer.setEnabled(false);
    player.visualizer.release();
    player.visualizer.setDataCaptureListener(null, 0, false, false);
    ((LinkedBlockingQueue) player.queues.get(0)).clear();
    MicCheckingRunner runner = (MicCheckingRunner) player.ambientController.target;
    MicrophoneCheckerActivity activity = runner.activity;
    // A paused activity only gets a pending flag; otherwise the dialog shows now. The runner finishes
    // playback either way.
    if (activity.paused) {
      activity.pendingDialog = true;
    } else {
      activity.showRetryDialog();
    }
    runner.finishPlayback();
  }
}
