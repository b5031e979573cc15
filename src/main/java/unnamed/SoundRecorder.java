/*
 * Reads float samples from an AudioRecord on a dedicated thread and passes each block to the
 * callback as an immutable list. run opens the start latch, then loops on blocking reads, updating
 * the read and sample totals and logging throughput about once a second. The loop ends when a read
 * returns zero or a negative error, or when no AudioRecord is set. releaseAudioRecord stops and
 * releases the recorder, which ends the blocking read, then joins the thread and clears both
 * references. Effects are released separately through releaseAudioEffects.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.SystemClock;

import androidx.wear.ambient.AmbientModeSupport;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/** Sound recorder that reads audio samples on its own thread and passes them to a callback. */
public final class SoundRecorder implements Runnable {
    public static final GoogleLogger logger = GoogleLogger.forClassName(
            "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder");
    public final AmbientModeSupport.AmbientController callback;
    /**
     * Holds half as many floats as the buffer has bytes. For example, 8192 bytes gives 4096
     * floats, and each read asks for 2048 of them.
     */
    private final float[] buffer;
    private final int bufferSize;//音频采集缓冲区字节
    /**
     * Samples read since the last throughput log; it is reset to 0 after each log.
     */
    private final AtomicLong samplesSinceReport = new AtomicLong();
    private final AtomicLong startTimeMs = new AtomicLong();
    private final AtomicLong lastReportTimeMs = new AtomicLong();


    // AudioRecord 录制音频实例
    public volatile AudioRecord audioRecord;
    // AudioRecord 的创建工厂
    public volatile AudioRecordFactory audioRecordSupplier;
    // 录音线程启动信号
    public volatile CountDownLatch startLatch;
    //读取次数
    public final AtomicInteger readCount = new AtomicInteger();
    // 累计读取的样本数
    public final AtomicLong sampleCount = new AtomicLong();
    // 录音线程
    public volatile Thread recordThread;
    // 录音进行中
    public volatile boolean recording;
    private volatile boolean running;
    // 声音特效
    public AutomaticGainControl gainControl;
    public AcousticEchoCanceler echoCanceler;
    public NoiseSuppressor noiseSuppressor;

    public SoundRecorder( AmbientModeSupport.AmbientController callback) {
        this.startLatch = new CountDownLatch(1);
        this.callback = callback;
        // AudioRecordingConfig.current must be set before construction, because the buffer is
        // sized from it here.
        bufferSize = AudioRecordingConfig.current.getMinRecordBufferSizeInBytes();
        buffer = new float[bufferSize >> 1];
        logger.atFinest()
                .withInjectedLogSite(
                        "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                        "<init>", 59, "SoundRecorder.java")
                .log(
                        "Min recorder buffer size = %d byte, audio buffer elements = %d",
                        bufferSize, buffer.length);
        audioRecordSupplier = new AudioRecordFactory();
    }


    public void releaseAudioEffects() {
        // Each effect is released and set to null, so calling this again does nothing.
        if (gainControl != null) {
            gainControl.release();
            gainControl = null;
        }
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
    }

    public void releaseAudioRecord() {
        logger.atFinest()
                .withInjectedLogSite(
                        "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                        "releaseAudioRecordAndWaitRecordThreadFinished", 237, "SoundRecorder.java")
                .log("Release audio recorder and thread");
        // audioRecord and recordThread must both be non-null. Stopping the recorder makes the
        // blocking read return, which ends run before join waits on the thread.
        audioRecord.stop();
        audioRecord.release();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            logger.atSevere()
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                            "releaseAudioRecordAndWaitRecordThreadFinished", 246, "SoundRecorder.java")
                    .log("Stop record exception");
        } finally {
            // Both references are cleared even if the join was interrupted, so the recorder is
            // never reused after release.
            recordThread = null;
            audioRecord = null;
        }
    }

    @Override
    public void run() {
        running = true;
        startLatch.countDown();
        logger.atFinest()
                .withInjectedLogSite(
                        "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                        "run", 105, "SoundRecorder.java")
                .log("Audio recording thread ID = %d",
                        recordThread.getId());
        startTimeMs.set(SystemClock.uptimeMillis());
        lastReportTimeMs.set(SystemClock.uptimeMillis());
        while (true) {
            if (audioRecord == null) {
                logger.atSevere()
                        .withInjectedLogSite(
                                "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                                "run", 111, "SoundRecorder.java")
                        .log("Audio recorder is null.");
            }
            // A null recorder is read as zero samples, so the loop below ends instead of throwing.
            int readResult =
                    audioRecord == null
                            ? 0
                            : audioRecord.read(buffer, 0, bufferSize >> 2, AudioRecord.READ_BLOCKING);
            if (readResult == 0) {
                logger.atFinest()
                        .withInjectedLogSite(
                                "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                                "run", 122, "SoundRecorder.java")
                        .log("Read 0 audio samples");
                break;
            }
            // AudioRecord.read returns negative error codes, which end the loop just as a zero
            // read does.
            if (readResult < 0) {
                logger.atSevere()
                        .withInjectedLogSite(
                                "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                                "run", 126, "SoundRecorder.java")
                        .log("Read audio sample error. error code[%d]", readResult);
                break;
            }
            readCount.getAndIncrement();
            sampleCount.addAndGet(readResult);
            samplesSinceReport.addAndGet(readResult);

            // A report is written once more than 1000 ms have passed since the last one, so how
            // often it appears depends on how long each blocking read takes.
            if (SystemClock.uptimeMillis() - lastReportTimeMs.get() > 1000) {
                logger.atFinest()
                        .withInjectedLogSite(
                                "com/google/android/apps/diagnosticstool/checker/mic/common/recorder/SoundRecorder",
                                "updateAudioSampleReadCount", 141, "SoundRecorder.java")
                        .log(samplesSinceReport.get() * 4L
                                        * AudioRecordingConfig.current.channelCount(),
                               (SystemClock.uptimeMillis() - startTimeMs.get()) / 1000);
                samplesSinceReport.set(0);
                lastReportTimeMs.set(SystemClock.uptimeMillis());
            }
            // The samples are copied out of the shared buffer, because the next read overwrites it
            // while the callback may still hold the list.
            float[] sample = Arrays.copyOf(buffer, readResult);
            int length = sample.length;
            callback.onValue(ImmutableList.copyOf(
                    length == 0 ? Collections.EMPTY_LIST : new FloatArrayAsList(sample, 0, length)));

        }
        // Cleared only after the loop ends, so it stays true for the whole read loop.
        running = false;
    }
}
