/*
 * One ContinuationImpl both starts and resumes the coroutine: invoke builds a fresh block for the
 * given completion and runs it, and each resume re-enters invokeSuspend, whose label records which
 * suspending step is done. Kind 10 never suspends and returns at once. Any other kind runs the
 * steps in order: the first reading, then collection through secondStep, then analysis of the
 * pressure log. A missing reading and an analysed log both end in keep.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * The air-leak view model's coroutines. Kind 8 runs the test: it waits up to DEFAULT_TIMEOUT for a barometer
 * reading, collects preparation, initialization and test, judges the log and keeps the outcome in the view model
 * (status, statusText, state). Kind 10 ends the measurement: the countdown and the pressure log stop.
 */
public final class ViewModelBlock extends ContinuationImpl implements Function2 {
    private final AirLeakCheckerViewModel viewModel;
    private final int kind;
    /**
     * Where the body resumes: 0 before the first wait, 1 after the reading wait, 2 after
     * collection.
     */
    private int label;

    public ViewModelBlock(AirLeakCheckerViewModel viewModel, Continuation completion, int kind) {
        super(completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * The marker is ignored; this builds the same block as the three-argument constructor.
     */
    public ViewModelBlock(AirLeakCheckerViewModel viewModel, Continuation completion, int kind, char[] marker) {
        this(viewModel, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a new block, so invoke never advances this block's own label.
        return new ViewModelBlock(viewModel, (Continuation) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AirLeakCheckerViewModel model = viewModel;
        if (kind == 10) {
            model.timer.cancel();
            model.pressureLogManager.stop();
            return Unit.INSTANCE;
        }
        StepRunner runner = new StepRunner();
        switch (label) {
            case 0:
                label = 1;
                result = runner.firstStep(model.pressureSource, new TimeUtils(AirLeakCheckerViewModel.DEFAULT_TIMEOUT), this);
                // On suspension the label already says 1, so the resume enters case 1 with the
                // reading as its result.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // fall through
            case 1:
                // Null means there is no pressure sensor or the wait timed out; the check fails
                // with empty logs, so keep stores no report pressures.
                if (SuspendOwner.valueOf(result) == null) {
                    return keep(AirLeakConfig.FAIL_RESULT, PressureMap.EMPTY, PressureMap.EMPTY, PressureMap.EMPTY);
                }
                // Checked before collecting, so a job cancelled during the reading wait never
                // reaches startCollecting.
                Job job = getContext().get(Job.KEY);
                if (job != null && !job.isActive()) {
                    throw new CancellationException("Job was cancelled");
                }
                label = 2;
                result = runner.secondStep(model, model.pressureLogManager, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // fall through
            default:
                // Only rethrows a failure that secondStep resumed with; the logs themselves are
                // read from the manager.
                SuspendOwner.valueOf(result);
                PressureLogManager log = model.pressureLogManager;
                PressureMap preparation = log.preparationPressures;
                PressureMap test = log.testPressures;
                // The analysis window is cut from the test records by the view model's
                // durationConfig.
                PressureMap analysis = AirLeakAnalyzer.analysisWindow(test, model.durationConfig);
                AirLeakResult outcome = AirLeakAnalyzer.analyze(model.analysisConfig, preparation,
                        AirLeakAnalyzer.initialization(log.collectedPressures, preparation, test), analysis, test);
                return keep(outcome, analysis, preparation, test);
        }
    }

    /** Puts the outcome into the view model; the report's pressures need analysis and preparation records. */
    private AirLeakResult keep(AirLeakResult outcome, PressureMap analysis, PressureMap preparation, PressureMap test) {
        AirLeakCheckerViewModel model = viewModel;
        // Without analysis or preparation records, the state copy takes only the outcome's status
        // and message, with 0, 0 and null for the other passed fields.
        if (analysis.isEmpty() || preparation.isEmpty()) {
            model.state = AirLeakState.copy(model.state, outcome.status, outcome.message, 0, 0, null, 4092);
        } else {
            model.updateState(outcome, analysis, preparation, test);
        }
        // statusText is set before setStatus, so it already holds the new text when the status
        // changes.
        model.statusText = outcome.result;
        model.setStatus(outcome.status);
        return outcome;
    }
}
