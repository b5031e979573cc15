package unnamed;

import kotlin.coroutines.Continuation;

/** The two suspending steps of an air-leak test run. */
public final class StepRunner {

    /** Step one: the pressure source's next reading within the timeout (a TimeUtils), or null. */
    public Object firstStep(Object source, Object timeout, Continuation completion) {
        FirstStepContinuation step;
        if (completion instanceof FirstStepContinuation
                && (((FirstStepContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            step = (FirstStepContinuation) completion;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new FirstStepContinuation(this, completion);
        }
        if (step.label != 0) {
            return SuspendOwner.valueOf(step.result);
        }
        step.label = 1;
        return ((SuspendOwner) source).awaitReadingWithTimeout(timeout, step);
    }

    /** Step two: starts collecting and suspends until the view model's pressure log holds the whole test. */
    public Object secondStep(Object viewModel, Object manager, Continuation completion) {
        SecondStepContinuation step;
        if (completion instanceof SecondStepContinuation
                && (((SecondStepContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            step = (SecondStepContinuation) completion;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new SecondStepContinuation(this, completion);
        }
        if (step.label != 0) {
            return SuspendOwner.valueOf(step.result);
        }
        step.label = 1;
        ((AirLeakCheckerViewModel) viewModel).startCollecting();
        return ((PressureLogManager) manager).await(step);
    }
}
