package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PlaybackTimer {
    public final Runnable stopTask;
    public final AudioPlayer audioPlayer;
    public long durationMillis;
    public final Handler handler;

    public PlaybackTimer(AudioPlayer audioPlayer, long j) {
        this.audioPlayer = audioPlayer;
        this.stopTask = new SwitchingRunnable(this, 4);
        this.durationMillis = j;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
