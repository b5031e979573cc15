/*
 * Keeps per-channel statistics in parallel arrays. Index i in every array, and the i-th inner list
 * of channelSamples, belongs to the same channel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// 音频多采样通道的样本容器
public final class ChannelStats {


    public final int channelCount;

    public final double[] sums;

    public final double[] sumsOfSquares;

    public final double[] minimums;

    public final int[] counts;

    public final List channelSamples;

    public int sampleCount;

    public ChannelStats(int channelCount) {
        this.channelCount = channelCount;
        sums = new double[channelCount];
        sumsOfSquares = new double[channelCount];
        // The minimums start at 0.0 like the other arrays, not at a large value.
        minimums = new double[channelCount];
        counts = new int[channelCount];
        channelSamples = new ArrayList<>();
        // One empty inner list is added per channel, so channelSamples.get(i) is valid for every i
        // below channelCount.
        for (int i = 0; i < channelCount; i++) {
            channelSamples.add(new ArrayList<>());
        }
    }

}
