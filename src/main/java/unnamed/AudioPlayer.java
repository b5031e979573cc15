/*
 * Plays the MediaPlayer on a chosen audio stream at that stream's maximum volume and restores the
 * earlier volume afterwards, driven by lifecycle callbacks. play saves the stream volume, raises
 * it to the maximum, starts playback and posts a PlaybackTimer task on the main thread. onPause
 * rewinds, restores the volume and cancels the timer, and onResume calls play again. stop also
 * applies the optional mode and speakerphone callbacks and releases the player for good.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.wear.ambient.AmbientMode;

import java.time.Duration;
import java.util.Optional;

public final class AudioPlayer implements DefaultLifecycleObserver {
    public static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer");
    public final AudioManager audioManager;
    /**
     * If present, its Boolean is passed to AudioManager.setSpeakerphoneOn during stop.
     */
    public Optional stopCallback = Optional.empty();
    public AmbientMode.AmbientController controller;
    public MediaPlayer mediaPlayer;
    /**
     * Integer.MIN_VALUE marks this as unset, and play refuses to run until a caller assigns a real
     * stream.
     */
    public int streamType;
    private final Optional volumeCallback = Optional.empty();
    /**
     * Must be non-null before play, which reads it for the timer length.
     */
    public Duration duration;
    public final String name;
    /**
     * Written by play, and written back to the stream by onPause and stop.
     */
    public int savedVolume;
    /**
     * If present, its Integer is passed to AudioManager.setMode during stop.
     */
    public Optional startCallback = Optional.empty();
    public final Uri audioUri;
    public PlaybackTimer timer;

    /**
     * Creates the MediaPlayer right away with a listener that treats every error as handled. No
     * data source is set here.
     */
    public AudioPlayer(Activity activity) {
        this.audioManager = activity.getSystemService(AudioManager.class);
        this.streamType = Integer.MIN_VALUE;
        this.name = activity.getClass().getSimpleName();
        String packageName = activity.getPackageName();
        Uri parse = Uri.parse("android.resource://" + packageName + "");
        this.audioUri = parse;
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setOnErrorListener(new SilentErrorListener());
    }

    /**
     * Removes the queued stopTask so it cannot fire later, then drops the timer. Does nothing when
     * no timer is pending.
     */
    private final void cancelTimer() {
        PlaybackTimer playbackTimer = this.timer;
        if (playbackTimer != null) {
            playbackTimer.handler.removeCallbacks(playbackTimer.stopTask);
            this.timer = null;
        }
    }

    /**
     * With flags set to 0, the volume changes without showing the system volume UI.
     */
    private final void setStreamVolume(int i, int i2) {
        this.audioManager.setStreamVolume(i, i2, 0);
    }

    public final void play() {
        logger.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer", "playAudio", 269, "AudioPlayer.java").log("%s Starts to playback audio", this.name);
        if (this.streamType == Integer.MIN_VALUE) {
            logger.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer", "playAudio", 271, "AudioPlayer.java").log("Unexpected stream type");
            return;
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // Returns when the player was released by stop or is already playing, so a repeated play
        // neither restarts playback nor overwrites savedVolume.
        if (mediaPlayer == null || mediaPlayer.isPlaying()) {
            return;
        }
        AudioManager audioManager = this.audioManager;
        // The volume is saved before being raised. For example, a saved level of 4 out of a
        // maximum of 15 is set to 15, and 4 is restored later.
        this.savedVolume = audioManager.getStreamVolume(this.streamType);
        setStreamVolume(this.streamType, audioManager.getStreamMaxVolume(this.streamType));
        this.mediaPlayer.start();
        this.volumeCallback.ifPresent(new ActionConsumer(this, 2));
        PlaybackTimer playbackTimer = new PlaybackTimer(this, this.duration.toMillis());
        this.timer = playbackTimer;
        // The timer gets duration in milliseconds, and its stopTask is posted to the main-thread
        // handler.
        playbackTimer.handler.post(playbackTimer.stopTask);
    }

    public final void stop() {
        logger.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer", "stopAudio", 303, "AudioPlayer.java").log("%s Stops to playback audio", this.name);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.mediaPlayer.reset();
            setStreamVolume(this.streamType, this.savedVolume);
            this.startCallback.ifPresent(new ActionConsumer(this.audioManager, 1));
            this.stopCallback.ifPresent(new ActionConsumer(this.audioManager, 0));
            // Once the field is null, play, onPause and stop all return early, so the player
            // cannot be reused.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        stop();
        // The timer is cancelled after stop so its queued task no longer runs once the lifecycle
        // ends.
        cancelTimer();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        logger.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/audio/common/AudioPlayer", "pauseAudio", 291, "AudioPlayer.java").log("%s Pauses to playback audio", this.name);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        this.mediaPlayer.pause();
        // Rewinds so that the next onResume, which calls play, starts from the beginning.
        this.mediaPlayer.seekTo(0);
        setStreamVolume(this.streamType, this.savedVolume);
        cancelTimer();
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // play saves the current volume again and raises it, but does nothing after stop or while
        // already playing.
        play();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
