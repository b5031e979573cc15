/*
 * Runs a GNSS-based check. The constructor wires a view model to a private lifecycle owner and
 * observes its ready state. start resumes the owner and begins observing GNSS status. stop pauses
 * the owner and acts on the ambient controller at most once per run. The pass result is read from
 * the view model's ready state.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.wear.ambient.AmbientMode;

import java.util.Optional;

public final class NetworkCheck extends DiagnosticCheck {
    Optional controller = Optional.empty();
    private final Context context;
    private final ActivityLifecycleOwner lifecycleOwner;
    final GpsViewModel networkChecker;

    public NetworkCheck(Context context, String name, Object factory) {
        super(name);
        this.context = context;
        this.lifecycleOwner = new ActivityLifecycleOwner();
        this.networkChecker = new GpsViewModel((Application) context);
        // The ready state observed here is the same value isPassed reads later.
        this.networkChecker.readyState.observeForever(new CheckerResultObserver(this, 7));
        Context appContext = context.getApplicationContext();
        new CheckerLifecycleObserver(appContext, lifecycleOwner, networkChecker, 0);
    }

    @Override
    public final void start() {
        started.set(false);
        lifecycleOwner.resume();
        networkChecker.observeGnssStatus();
    }

    @Override
    public final void stop() {
        lifecycleOwner.pause();
        // start clears started, so only the first stop after it runs the controller action.
        if (!started.getAndSet(true)) {
            controller.ifPresent(new ActionConsumer(this, 7));
        }
    }

    @Override
    public final void setAmbientController(AmbientMode.AmbientController controller) {
        this.controller = Optional.of(controller);
    }

    public final boolean isPassed() {
        // Only an exact "pass" ready state counts as passed; null gives false.
        return TextUtils.equals((CharSequence) networkChecker.readyState.getValue(), "pass");
    }
}
