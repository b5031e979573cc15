/*
 * Runs the microphone check: it owns the sound player, media player factory, recorder, channel
 * statistics and file manager, raises the music volume while sound plays, and restores it when
 * recording or playback ends. Volume changes depend on order, because maximizeVolume saves the
 * current level that restoreVolume later writes back. stopRecording releases the recorder's
 * resources and, while writingFile is set, also stops the file manager.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.wearable.diagnosticstool.checker.audio.MicrophoneCheckerActivity;

import java.io.IOException;

public final class MicCheckingRunner{

    public static final GoogleLogger LOGGER = GoogleLogger.forClassName(
            "com/google/android/apps/diagnosticstool/checker/mic/common/runner/MicCheckingRunner");
    /**
     * When true, stopRecording also calls fileManager.stopWriting, so fileManager must be non-null
     * while this is set.
     */
    public boolean writingFile;
    public final Context context;
    public final SoundPlayer sampleConsumer;
    public final MicrophoneCheckerActivity activity;
    public final MediaPlayerFactory player;
    public final SoundRecorder recorder;
    public final ChannelStats channelStats;

    /**
     * Holds the music volume from the last maximizeVolume call; it is 0 until that method runs, so
     * a restore before any maximize mutes the stream.
     */
    private int savedVolume;
    public RecordedFileManager fileManager;


    public MicCheckingRunner(Context context, MicrophoneCheckerActivity activity) {
        this.context = context;
        this.activity = activity;
        sampleConsumer = new SoundPlayer(new AmbientModeSupport.AmbientController(this));
        player = new MediaPlayerFactory(context);
        recorder = new SoundRecorder(new AmbientModeSupport.AmbientController(this));
        // AudioRecordingConfig.current must be set before construction, because the statistics are
        // sized by its channel count.
        channelStats = new ChannelStats(AudioRecordingConfig.current.channelCount());
    }

    public void restoreVolume() {
        context.getSystemService(AudioManager.class)
                .setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, /* flags= */ 0);
    }

    public void maximizeVolume() {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        // The current level is saved before it is changed so restoreVolume can return to it;
        // calling this twice before a restore saves the maximum instead.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                /* flags= */ 0);
    }

    /* 恢复音量，停止录音，并在写文件时停止写文件 */
    public void stopRecording() {
        // The volume is restored first, so it is lowered even when the recorder turns out not to
        // be recording.
        restoreVolume();
        SoundRecorder.logger.atFinest()
                .withInjectedLogSite(
                        "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                        "stopRecording", 91, "SoundRecorder.java")
                .log("Stop sound recorder");
        // If the recorder is not recording, release is skipped and only the log entry is written,
        // but file writing is still stopped below.
        if (!recorder.recording) {
            SoundRecorder.logger.atSevere()
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                            "stopRecording", 93, "SoundRecorder.java")
                    .log("Not in recording mode. Skip this action.");
        } else {
            SoundRecorder.logger.atFinest()
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                            "stopRecordingForReal", 254, "SoundRecorder.java")
                    .log("Stop sound reading thread.");
            AmbientModeSupport.AmbientController callback = recorder.callback;
            try {
                // A failure here is only logged and does not prevent the release that follows.
                recorder.audioRecord.getActiveMicrophones();
            } catch (IOException e) {
                SoundRecorder.logger.atSevere()
                        .withCause(e)
                        .withInjectedLogSite(
                                "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                                "getActiveMicrophones", 231, "SoundRecorder.java")
                        .log("Get active microphones error");
            }
            // The AudioRecord is stopped and released before the effects, and the join inside
            // releaseAudioRecord ensures the read thread has ended before the totals are logged.
            recorder.releaseAudioRecord();
            recorder.releaseAudioEffects();

            SoundRecorder.logger.atFinest()
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                            "stopRecordingForReal", 262, "SoundRecorder.java")
                    .log(
                            "Total read audio sample count [%s], total read samples [%s], "
                                    + "average microphone data size [%d] for %d microphones",
                            recorder.readCount,
                            recorder.sampleCount,
                            (recorder.sampleCount.get() * 4L
                                    / AudioRecordingConfig.current.channelCount()),
                            AudioRecordingConfig.current.channelCount());

            // Cleared last, so a second call finds recording false and skips the release.
            recorder.recording = false;
        }
        if (writingFile) {
            fileManager.stopWriting();
        }
    }

    /** The test sound plays at full volume while the microphones record. */
    public void onRecordingStarted() {
        maximizeVolume();
    }

    /** The test sound could not be played: recording stops. */
    public void stopTest() {
        stopRecording();
    }

    /** The test sound's countdown has ended: recording stops. */
    public void onTimerFinished() {
        stopRecording();
    }

    /** The recorded file plays back at full volume. */
    public void prepareForPlayback() {
        maximizeVolume();
    }

    public void finishPlayback() {
        restoreVolume();
    }
}
