/*
 * Base for a named diagnostic check with a construction timestamp and a shared started flag. The
 * shown subclasses clear the flag in start and claim it in stop, so completion is handled once per
 * run.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode;

import java.time.Instant;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DiagnosticCheck {
    /**
     * True means this run's completion has already been handled.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    public final String name;
    public final SimpleDateFormat timeFormat;
    public final long startTimeMillis;

    public abstract void setAmbientController(AmbientMode.AmbientController controller);

    public abstract void start();

    public abstract void stop();

    protected DiagnosticCheck(String name) {
        this.name = name;
        this.timeFormat = new SimpleDateFormat("", Locale.getDefault());
        // Captured once at construction, not on each start.
        this.startTimeMillis = Instant.now().toEpochMilli();
    }
}
