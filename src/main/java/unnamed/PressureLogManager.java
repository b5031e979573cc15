package unnamed;

import androidx.wear.ambient.AmbientModeSupport;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The pressure log of the air-leak test. A scheduled PressureLogRunnable samples the barometer session every
 * COLLECT_INTERVAL; each record goes to the screen through controller (whose target is the view model) and into
 * the log: preparationPressures during preparation, testPressures once preparation and initialization are over,
 * collectedPressures always. After testDuration of test the log stops and the waiting test step resumes.
 */
public final class PressureLogManager {
    public static final GoogleLogger LOGGER =
            GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/checker/airleak/pressurelog/PressureLogManager");
    public static final long COLLECT_INTERVAL = DurationUtils.toDuration(50, DurationUnit.MILLISECONDS);

    private final AmbientModeSupport.AmbientController controller;
    public final ScheduledListeningDecorator scheduler;
    public ListenableScheduledFuture future;
    public PressureLogCollector collector;
    public PressureMap collectedPressures = PressureMap.EMPTY;
    public PressureMap preparationPressures = PressureMap.EMPTY;
    public PressureMap testPressures = PressureMap.EMPTY;
    /** Samples averaged into one record (200 ms). */
    public int recordInterval = 4;
    private Continuation waiter;

    public PressureLogManager(AmbientModeSupport.AmbientController controller, ScheduledListeningDecorator scheduler) {
        this.controller = controller;
        this.scheduler = scheduler;
    }

    private AirLeakCheckerViewModel viewModel() {
        return (AirLeakCheckerViewModel) controller.target;
    }

    void sample() {
        PressureLogCollector current = collector;
        if (current != null) {
            current.add(viewModel().pressureSource.session.latest);
        }
    }

    void record(TimeUtils time, float pressure) {
        AirLeakCheckerViewModel viewModel = viewModel();
        AirLeakSettings settings = viewModel.durationConfig;
        long testStart = TimeUtils.plus(settings.preparationDuration, settings.initializationDuration);
        collectedPressures = collectedPressures.plus(time, pressure);
        controller.onValue(new float[] {pressure});
        if (TimeUtils.compare(time.rawValue, settings.preparationDuration) <= 0) {
            preparationPressures = preparationPressures.plus(time, pressure);
        } else if (TimeUtils.compare(time.rawValue, testStart) > 0) {
            testPressures = testPressures.plus(time, pressure);
            long testTime = TimeUtils.minus(time.rawValue, testStart);
            long total = Math.max(1, TimeUtils.inWholeMilliseconds(settings.testDuration));
            viewModel.elapsedTime.postValue((int) Math.min(100, TimeUtils.inWholeMilliseconds(testTime) * 100 / total));
            if (TimeUtils.compare(testTime, settings.testDuration) >= 0) {
                finish();
            }
        }
    }

    /** Suspends the caller until the log holds the whole test. */
    synchronized Object await(Continuation continuation) {
        waiter = continuation;
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    private void finish() {
        stop();
        LOGGER.atInfo()
                .withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/pressurelog/PressureLogManager",
                        "finish", 0, "PressureLogManager.kt")
                .log("collected %s pressures", collectedPressures.size());
        Continuation done;
        synchronized (this) {
            done = waiter;
            waiter = null;
        }
        if (done != null) {
            done.resumeWith(this);
        }
    }

    /** Stops sampling; the log so far is kept. */
    public void stop() {
        ListenableScheduledFuture task = future;
        if (task != null) {
            task.cancel(false);
        }
        future = null;
    }
}
