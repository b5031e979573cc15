/*
 * Runs a Bluetooth scan as a diagnostic check. The constructor wires a view model, a device
 * receiver and a lifecycle observer to a private lifecycle owner. start resumes that owner and
 * schedules a task on the main thread 300 ms later. stop pauses the owner, ends discovery and
 * records a failure if no device name was seen. The ambient controller, when one has been set, is
 * acted on at most once per run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.wear.ambient.AmbientMode;

import java.time.Duration;
import java.util.Optional;

public final class BluetoothCheck extends DiagnosticCheck {
    private static final Duration TIMEOUT = Duration.ofMillis(300);
    Optional controller = Optional.empty();
    private final Context context;
    private final ActivityLifecycleOwner lifecycleOwner;
    public final BluetoothViewModel bluetoothChecker;

    public BluetoothCheck(Context context, String name, Object factory) {
        super(name);
        this.context = context;
        this.lifecycleOwner = new ActivityLifecycleOwner();
        this.bluetoothChecker = new BluetoothViewModel((Application) context);
        this.bluetoothChecker.checkResult.observeForever(new CheckerResultObserver(this, 6));
        Context appContext = context.getApplicationContext();
        BluetoothDeviceReceiver receiver = new BluetoothDeviceReceiver(bluetoothChecker);
        new CheckerLifecycleObserver(appContext, lifecycleOwner, receiver, 1);
    }

    @Override
    public final void start() {
        started.set(false);
        lifecycleOwner.resume();
        // The delayed task runs on the main looper 300 ms after the lifecycle is resumed.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 8), TIMEOUT.toMillis());
    }

    @Override
    public final void stop() {
        lifecycleOwner.pause();
        BluetoothViewModel viewModel = bluetoothChecker;
        viewModel.stopDiscovery();
        // A null or empty device name means discovery found nothing, so the result is forced to
        // "fail" with a status message.
        if (TextUtils.isEmpty((CharSequence) viewModel.deviceName.getValue())) {
            viewModel.checkResult.setValue("fail");
            viewModel.statusText.setValue("No bluetooth devices found");
        }
        // start cleared started, so getAndSet lets only the first stop after a start run the
        // controller action.
        if (!started.getAndSet(true)) {
            controller.ifPresent(new ActionConsumer(this, 6));
        }
    }

    @Override
    public final void setAmbientController(AmbientMode.AmbientController controller) {
        this.controller = Optional.of(controller);
    }

    public final boolean isPassed() {
        // Only an exact "pass" result counts; null or any other value gives false.
        return TextUtils.equals((CharSequence) bluetoothChecker.checkResult.getValue(), "pass");
    }
}
