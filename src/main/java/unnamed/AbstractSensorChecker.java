/*
 * Base for checks that each watch a single sensor type chosen by a subclass. The constructor
 * builds a view model for that type and observes its ready signal. start clears the started flag,
 * resumes a private lifecycle owner and begins listening. stop pauses the owner and, only on its
 * first call after start, passes the ambient controller (if one was set) to a consumer.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.wear.ambient.AmbientMode;

import java.util.Optional;

public abstract class AbstractSensorChecker extends DiagnosticCheck {
    public static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/hiddencheck/checker/sensor/BiosensorHiddenChecker");
    /**
     * Stays empty until setAmbientController is called, and while empty stop skips the consumer.
     */
    Optional ambientController;
    private final ActivityLifecycleOwner lifecycleOwner;
    public final SingleSensorViewModel viewModel;

    public AbstractSensorChecker(Context context, String str, Object obj) {
        super(str);
        this.ambientController = Optional.empty();
        this.lifecycleOwner = new ActivityLifecycleOwner();
        // getSensorType runs inside the base constructor, before subclass fields exist, so
        // overrides must not depend on them; the subclasses shown return constants.
        SingleSensorViewModel sensorViewModel2 = (SingleSensorViewModel) new SensorViewModelFactory((Application) context, getSensorType()).create(SingleSensorViewModel.class);
        this.viewModel = sensorViewModel2;
        sensorViewModel2.ready.observeForever(new CheckerObserver(this, 5));
    }

    public abstract int getSensorType();

    @Override // unnamed.DiagnosticCheck
    public final void setAmbientController(AmbientMode.AmbientController ambientController) {
        this.ambientController = Optional.of(ambientController);
    }

    @Override // unnamed.DiagnosticCheck
    public final void start() {
        this.started.set(false);
        this.lifecycleOwner.resume();
        this.viewModel.startListening();
    }

    @Override // unnamed.DiagnosticCheck
    public final void stop() {
        this.lifecycleOwner.pause();
        if (!this.started.getAndSet(true)) {
            this.ambientController.ifPresent(new ActionConsumer(this, 17));
        }
    }
}
