package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The barometer session of the air-leak check. While its host lives it listens to the pressure sensor, keeps the
 * latest reading and hands the next reading to each suspended waiter.
 */
public final class Session implements SensorEventListener, DefaultLifecycleObserver {
    private final SensorManager sensorManager;
    final Sensor sensor;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ContinuationImpl> waiters = new ArrayList<>();
    /** The latest reading (values[0] in hPa), null until the first one. */
    public volatile float[] latest;

    public Session(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (sensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values.clone();
        latest = values;
        List<ContinuationImpl> ready;
        synchronized (waiters) {
            ready = new ArrayList<>(waiters);
            waiters.clear();
        }
        for (ContinuationImpl waiter : ready) {
            waiter.resumeWith(values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /** Suspends waiter until the next reading; without a pressure sensor there is none and null comes back at once. */
    Object await(ContinuationImpl waiter) {
        if (sensor == null) {
            return null;
        }
        synchronized (waiters) {
            waiters.add(waiter);
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /** Drops the waiter that reports to completion; false if it has none (it was resumed already). */
    boolean cancel(Continuation completion) {
        synchronized (waiters) {
            for (Iterator<ContinuationImpl> it = waiters.iterator(); it.hasNext(); ) {
                if (it.next().getCompletion() == completion) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }
}
