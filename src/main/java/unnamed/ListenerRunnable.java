package unnamed;

import com.google.android.wearable.diagnosticstool.checker.airleak.AirLeakCheckerActivity;

import java.util.concurrent.Future;

/**
 * Runs when a coroutine's future is done. Kind 7: the air-leak test has ended; a pass is reported, anything else
 * moves the check to ERROR, whose dialog explains the status.
 */
public final class ListenerRunnable implements Runnable {
    private final Object target;
    private final Object future;
    private final int kind;

    public ListenerRunnable(Object target, Object future, int kind, char[] marker) {
        this.target = target;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                if (((Future) future).isCancelled()) {
                    return;
                }
                AirLeakCheckerActivity activity = (AirLeakCheckerActivity) target;
                AirLeakCheckerViewModel viewModel = activity.getViewModel();
                if (viewModel.status == AirLeakStatus.PASS) {
                    activity.reportResult();
                } else {
                    viewModel.stateHolder.setValue(TestState.ERROR);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
