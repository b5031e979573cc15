package androidx.wear.ambient;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

import unnamed.GroupCheckRunner;
import unnamed.HiddenCheckController;

/**
 * Holder of the app's callback whose target sits in field target: the main screen's group rows, the
 * hidden checks' result sink, and the plain target handles of the Wi-Fi, speaker and air-leak
 * checkers and the text splitter.
 */
public final class AmbientMode {

    public static final class AmbientController {
        public final Object target;

        public AmbientController(Object target) {
            this.target = target;
        }

        public AmbientController(Object target, Object unused) {
            this.target = target;
        }

        /**
         * A click on a main screen row. Row 0 ("All") asks for confirmation before the whole run;
         * any other row runs the checks of its category at once.
         */
        public void onRowClicked(int position) {
            MainActivity activity = (MainActivity) this.target;
            if (position == 0) {
                activity.showExitDialog();
                return;
            }
            GroupCheckRunner runner = activity.presenter;
            runner.started = true;
            runner.itemIndex = 0;
            runner.checkGroup(position);
        }

        /** A hidden check's result, kept until the next start of the hidden checks. */
        public void onHiddenResult(Object result) {
            ((HiddenCheckController) this.target).checkers.add(result);
        }
    }
}
