package androidx.wear.ambient;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

import unnamed.GroupCheckRunner;
import unnamed.HiddenCheckController;

/**
 * Holder of the app's callback whose target sits in field a: the main screen's group rows, the
 * hidden checks' result sink, and the plain target handles of the Wi-Fi, speaker and air-leak
 * checkers and the text splitter.
 */
public final class AmbientMode {

    public static final class AmbientController {
        public final Object a;

        public AmbientController(Object target) {
            this.a = target;
        }

        public AmbientController(Object target, Object unused) {
            this.a = target;
        }

        /**
         * A click on a main screen row. Row 0 ("All") asks for confirmation before the whole run;
         * any other row runs the checks of its category at once.
         */
        public void o(int position) {
            MainActivity activity = (MainActivity) this.a;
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
        public void p(Object result) {
            ((HiddenCheckController) this.a).checkers.add(result);
        }
    }
}
