/*
 * Holds an AudioPlayer, a duration in milliseconds and a main-thread Handler with one Runnable,
 * stopTask. AudioPlayer.play posts stopTask and cancelTimer removes it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PlaybackTimer {
    public final Runnable stopTask;
    public final AudioPlayer player;
    public long durationMillis;
    public final Handler handler;

    public PlaybackTimer(AudioPlayer audioPlayer, long j) {
        this.player = audioPlayer;
        this.stopTask = new TaskRunnable(this, 4);
        this.durationMillis = j;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
