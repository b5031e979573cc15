/*
 * Before writing starts, it creates one sample buffer, one output file and one audio file output
 * for each channel, pairing file i with buffer i, and runs the outputs on a cached thread pool.
 * startWriting returns only after every output has started, and the atomic writing flag guards
 * both methods so that only one stop runs per start. stopWriting signals each output to stop, then
 * shuts down the pool in two timed phases.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.AmbientMode$AmbientCallback;
import androidx.wear.ambient.SharedLibraryVersion;

import java.time.Duration;
import java.util.stream.IntStream;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RecordedFileManager writes recorded audio data to one audio file per channel.
 */
public final class RecordedFileManager{

    /**
     * stopWriting splits this timeout into two equal waits of 100 ms each.
     */
    private static final Duration STOP_TIMEOUT = Duration.ofMillis(200);
    public static final GoogleLogger logger = GoogleLogger.forClassName(
            "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager");

    /**
     * One buffer per channel, in channel order, paired by position with outputFiles.
     */
    public ImmutableList channelBuffers;
    private final ListeningDecorator executor;
    /**
     * Fixed at construction from AudioRecordingConfig.current, which must already be set.
     */
    public final int channelCount;
    public final Context context;
    private final String fileNamePrefix;
    public ImmutableList outputFiles;
    private ImmutableList audioFileOutputs;
    /**
     * Set only once all outputs have started. It is cleared by compareAndSet, so only one stop
     * proceeds.
     */
    public final AtomicBoolean writing = new AtomicBoolean();

    /**
     * Constructor of this class.
     *
     * @param context context
     */
    public RecordedFileManager(Context context ) {
        this.fileNamePrefix = "channelIndex_";
        this.channelCount = AudioRecordingConfig.current.channelCount();
        this.context = context;
        executor = SharedLibraryVersion.listeningDecorator(Executors.newCachedThreadPool());
    }

    /**
     * Creates an audio buffer and an audio file output for each channel, submits the outputs to the
     * executor and waits until each of them has started.
     */
    public synchronized void startWriting() {
        logger.atInfo()
                .withInjectedLogSite(
                        "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager",
                        "startWriting", 65, "RecordedFileManager.java")
                .log("Start writing recorded audio data to file.");
        // A second start while writing throws instead of creating duplicate outputs.
        if (writing.get()) {
            throw new IllegalStateException(
                    "Already start writing audio file. Skip this action.");
        }
        //创建通道队列
        channelBuffers =
                (ImmutableList) IntStream.range(0, channelCount)
                        .mapToObj(new ResourceFactory(1))
                        .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
        //设置采样输出的文件名
        String prefix =
                fileNamePrefix.startsWith(context.getFilesDir().getPath())
                        ? fileNamePrefix
                        : context.getFilesDir().getPath() + "/" + fileNamePrefix;
        //获取绑定好的输出实例
        outputFiles = (ImmutableList)
                IntStream.range(0, channelCount)
                        .mapToObj(new ChannelListFactory(prefix))
                        .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
        // zip pairs the two streams by position, so output i gets file i and buffer i; both lists
        // have channelCount entries.
        audioFileOutputs = (ImmutableList)
                AmbientMode$AmbientCallback.zip(
                                outputFiles.stream(),
                                channelBuffers.stream(),
                                new PairFunction(this, 1))
                        .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
        audioFileOutputs.forEach(new ActionConsumer(executor, 3));
        // Waiting happens after every output has been handed to the executor, so outputs start in
        // parallel while this thread blocks until each start latch opens.
        audioFileOutputs.forEach(new ConsumerTask(1));
        writing.set(true);
    }

    /**
     * Stops all AudioFileOutputs and shuts down their executor.
     */
    public synchronized void stopWriting() {
        logger.atInfo()
                .withInjectedLogSite(
                        "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager",
                        "stopWriting", 77, "RecordedFileManager.java")
                .log("Stop writing recorded audio data to file.");
        // Only a caller that sees writing true proceeds, and it clears the flag in the same step,
        // so repeated or concurrent stops just log and return.
        if (!writing.compareAndSet(/* expectedValue= */ true, /* newValue= */ false)) {
            logger.atFinest()
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager",
                            "stopWriting", 79, "RecordedFileManager.java")
                    .log("Not in writing audio file status. Skip this action.");
            return;
        }
        // The active flags are cleared before shutdown so the outputs can end their own work
        // within the first wait.
        audioFileOutputs.forEach(
                new ConsumerTask(0));

        ExecutorService executor = this.executor;
        long awaitTerminationTimeoutMillis =  STOP_TIMEOUT.toMillis();
        long awaitTerminationTimeoutNs =
                TimeUnit.MILLISECONDS.toNanos(awaitTerminationTimeoutMillis);
        // Wait half the timeout for a normal termination.
        // If the termination can't be finished in time, abort it and force the termination.
        awaitTerminationTimeoutNs /= 2;
        executor.shutdown();
        try {
            if (!executor.awaitTermination(awaitTerminationTimeoutNs, TimeUnit.NANOSECONDS)) {
                executor.shutdownNow();
                executor.awaitTermination(awaitTerminationTimeoutNs, TimeUnit.NANOSECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread()
                    .interrupt();
            // On interruption the flag is restored and the pool is forced to stop without a second
            // wait.
            executor.shutdownNow();
        }
        if (!executor.isTerminated()) {
            logger.atFinest()
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager",
                            "stopWriting", 85, "RecordedFileManager.java")
                    .log("Cannot terminate AudioFileOutput within %dms timeout.",
                            STOP_TIMEOUT.toMillis());
        }
    }



}
