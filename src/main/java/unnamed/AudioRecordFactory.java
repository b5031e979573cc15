/*
 * Builds the microphone recorder used for the check: 32-bit float PCM at 96,000 Hz, with channels
 * picked by an index mask and the audio source both taken from AudioRecordingConfig. Each call
 * returns a new, unstarted AudioRecord, and AudioRecordingConfig.current must already be set.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.util.function.Supplier;

public final class AudioRecordFactory implements Supplier<AudioRecord> {

    public static AudioRecord create() {
        int encoding = AudioFormat.ENCODING_PCM_FLOAT;
        int sampleRate = 96_000;
        int inChannelMask = AudioRecordingConfig.channelMask;
        AudioFormat audioFormat =
                new AudioFormat.Builder()
                        .setEncoding(encoding)
                        .setSampleRate(sampleRate)
                        .setChannelIndexMask(inChannelMask)
                        .build();
        // The buffer is twice the config's minimum so reads have headroom; for example, a minimum
        // of 4096 bytes gives a buffer of 8192 bytes.
        int bufferSize = AudioRecordingConfig.current.getMinRecordBufferSizeInBytes();
        int audioBufferSize = (bufferSize + bufferSize);
        AudioRecord recorder =
                new AudioRecord.Builder()
                        .setAudioFormat(audioFormat)
                        .setBufferSizeInBytes(audioBufferSize)
                        .setAudioSource(AudioRecordingConfig.audioSource)
                        .build();

        return recorder;
    }

    @Override
    public AudioRecord get() {
        // Delegates to create(), so every get() builds a separate AudioRecord that the caller must
        // release.
        return create();
    }
}
