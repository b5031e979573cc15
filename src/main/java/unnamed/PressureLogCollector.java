package unnamed;

import androidx.wear.ambient.AmbientMode;

/**
 * Turns samples taken every interval into records: each record is the mean of the samples of recordInterval
 * intervals, keyed by the time since collecting started, and goes to the PressureLogManager in listener.a.
 */
public final class PressureLogCollector {
    public static final Object COMPANION = new Object();

    private final AmbientMode.AmbientController listener;
    private final long interval;
    private final int recordInterval;
    private long elapsed;
    private int ticks;
    private int samples;
    private float sum;

    public PressureLogCollector(AmbientMode.AmbientController listener, long interval, int recordInterval) {
        this.listener = listener;
        this.interval = interval;
        this.recordInterval = recordInterval;
    }

    /** One interval has passed; reading is the latest barometer value, or null if there is none yet. */
    void add(float[] reading) {
        elapsed = TimeUtils.plus(elapsed, interval);
        if (reading != null) {
            sum += reading[0];
            samples++;
        }
        if (++ticks < recordInterval) {
            return;
        }
        ticks = 0;
        if (samples > 0) {
            float mean = sum / samples;
            sum = 0;
            samples = 0;
            ((PressureLogManager) listener.target).record(new TimeUtils(elapsed), mean);
        }
    }
}
