/*
 * Holds the recording settings as mutable static fields, together with a shared current instance
 * that other classes read for the channel count and the minimum buffer size.
 */
package unnamed;

import android.media.AudioRecord;

public final class AudioRecordingConfig {

    public static int audioSource = 9;
    // 通道遮罩
    public static int channelMask = 1;
    private static final GoogleLogger logger = GoogleLogger.forClassName(
            "com/google/android/apps/diagnosticstool/checker/mic/common/settings/AudioRecordingConfig");

    /**
     * Read directly by AudioRecordFactory, SoundRecorder, RecordedFileManager and
     * MicCheckingRunner, so it must be assigned before any of them is created or used.
     */
    public static AudioRecordingConfig current;


    public int channelCount() {
        // Counts the set bits of the static mask, so a mask of 1 gives 1 channel and a mask of 3
        // (binary 11) gives 2 channels.
        return Integer.bitCount(channelMask);
    }

    public int getMinRecordBufferSizeInBytes() {
        // The platform's minimum buffer size for the fixed rate, channel and encoding arguments is
        // multiplied by the channel count from the mask.
        int minRecordBufferSizeInBytes = AudioRecord.getMinBufferSize(
                96000,//采样率
                16,//声道配置
                4 //音频编码格式
        ) * channelCount();
        // getMinBufferSize reports failure as a negative error code, and zero is not usable
        // either, so any non-positive product falls back to 12.
        if (minRecordBufferSizeInBytes <= 0) {
            logger
                    .atSevere()
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/settings/AudioRecordingConfig",
                            "getMinRecordBufferSizeInBytes", 96, "AudioRecordingConfig.java")
                    .log(
                            "Unable to get recorder buffer size. Reset to DEFAULT_BUFFER_SIZE");
            minRecordBufferSizeInBytes = 12;
        }
        return minRecordBufferSizeInBytes;
    }
}
