package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientCallback;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

/**
 * Swiping the main screen away closes the activity and removes its task, so the tool is not left
 * running in the background.
 */
public final class AmbientExitCallback extends AmbientMode$AmbientCallback {
    final MainActivity activity;

    public AmbientExitCallback(MainActivity mainActivity) {
        super(null);
        this.activity = mainActivity;
    }

    @Override
    public final void onDismissed() {
        this.activity.finishAndRemoveTask();
    }
}
