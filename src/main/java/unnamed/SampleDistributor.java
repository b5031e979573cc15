/*
 * Splits an interleaved sample list into per-channel buffers; it is called once for each sample
 * index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public final class SampleDistributor implements IntConsumer {
    public final ImmutableList samples;
    public final ImmutableList channelLists;
    public final RecordedFileManager fileManager;

    public SampleDistributor(
            RecordedFileManager fileManager, ImmutableList channelLists, ImmutableList samples) {
        this.fileManager = fileManager;
        this.channelLists = channelLists;
        this.samples = samples;
    }

    @Override
    public void accept(int index) {
        // Interleaved samples are handed to the channels in turn.
        int channelIndex = index % fileManager.channelCount;
        // With two channels, indexes 0, 2 and 4 go to buffer 0 and 1, 3 and 5 to buffer 1.
        // channelLists needs at least channelCount entries, and each sample must be a Float.
        ArrayList<Float> audioChannelBuffer = (ArrayList<Float>) channelLists.get(channelIndex);
        audioChannelBuffer.add((Float) samples.get(index));
    }
}
