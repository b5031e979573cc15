package unnamed;

import android.os.CountDownTimer;

/** Counts down preparation plus initialization on the screen; at its end the test stage begins. */
public final class AirLeakTimer extends CountDownTimer {
    private final AirLeakCheckerViewModel viewModel;

    public AirLeakTimer(AirLeakCheckerViewModel viewModel, long millisInFuture, long intervalMillis) {
        super(millisInFuture, intervalMillis);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        viewModel.pressureRecords.setValue(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        viewModel.pressureRecords.setValue(0L);
        viewModel.stateHolder.setValue(TestState.TESTING);
    }
}
