/*
 * Places a snapshot of one channel's sample buffer on a blocking write queue and returns how many
 * samples were queued.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

// 此处writeQueue 是 AudioFileOutput的writeQueue
public final class QueueWriter implements java.util.function.BiFunction<
        BlockingQueue<ImmutableList<Float>>, ArrayList<Float>, Integer> {
    @Override
    public Integer apply(
            BlockingQueue<ImmutableList<Float>> writeQueue,
            ArrayList<Float> audioChannelBuffer) {
        try {
            // A copy is queued so that later changes to the caller's buffer do not alter data
            // waiting to be written. put blocks while a bounded queue is full.
            writeQueue.put(ImmutableList.copyOf(audioChannelBuffer));
            return audioChannelBuffer.size();
        } catch (InterruptedException e) {
            RecordedFileManager.logger.atSevere()
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager",
                            "assignEachAudioChannelData", 167, "RecordedFileManager.java")
                    .log("Error when assigning audio channel data");
            // The interrupt flag is set again so callers can still see the interruption. The 0
            // result means nothing was queued.
            Thread.currentThread().interrupt();
            return 0;
        }
    }
}
