package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientCallback;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

/**
 * Any ambient event closes the activity and removes its task, so the tool is not left showing in
 * ambient mode.
 */
public final class AmbientExitCallback extends AmbientMode$AmbientCallback {
    final MainActivity activity;

    public AmbientExitCallback(MainActivity mainActivity) {
        super(null);
        this.activity = mainActivity;
    }

    @Override
    public final void onAmbientEvent() {
        this.activity.finishAndRemoveTask();
    }
}
