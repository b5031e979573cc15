/*
 * Base screen for checks on a single sensor, whose type the subclass supplies through
 * getSensorType. onCreate hides the dialog buttons, builds a SingleSensorViewModel and observes
 * its ready flag, value and countdown text. The sensor is not read at first. When the inherited
 * dialog timeout fires, onTimeout starts listening and shows the title view. reportResult later
 * sends the model's status and message with timing and triage codes.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;

public abstract class SensorCheckerActivity extends CheckerBaseActivity {
    public int sensorType;
    public TextView titleView;
    public TextView messageView;
    public SingleSensorViewModel viewModel;
    Observer countObserver;
    Observer valueObserver;
    Observer readyObserver;

    static {
        Duration.ofSeconds(10L);
        Duration.ofSeconds(1L);
    }

    @Override
    public final void reportResult() {
        ResultBuilder resultBuilder = ResultFactory.create();
        resultBuilder.setResult(this.viewModel.status);
        resultBuilder.setDetails(this.viewModel.message);
        resultBuilder.setTimestamp(Instant.now());
        // The elapsed time since startTimeMillis is passed as a Number of milliseconds to the
        // inherited mm:ss format.
        resultBuilder.setDuration(this.timeFormat.format(Long.valueOf(Instant.now().minusMillis(this.startTimeMillis).toEpochMilli())));
        resultBuilder.setTriageCodes(this.triageCode);
        TriageUtils.showResult(this, resultBuilder.build(), this.checkerIndex);
    }

    @Override
    protected final void onTimeout() {
        this.viewModel.startListening();
        TextView titleView = this.titleView;
        titleView.setVisibility(View.VISIBLE);
        return;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        // Must come before super.onCreate, which reads the flag while building the dialog.
        this.hideButtons();
        super.onCreate(bundle);
        // Read after super.onCreate but before the view model is built, since the factory needs
        // it.
        this.sensorType = this.getSensorType();
        this.inflateContent(R.layout.checker_progress_view);
        this.titleView = this.findViewById(R.id.titleView);
        this.messageView = this.findViewById(R.id.messageView);
        this.readyObserver = new CheckerResultObserver(this, 11);
        this.valueObserver = new CheckerResultObserver(this, 12);
        this.countObserver = new CheckerResultObserver(this, 13);
        this.viewModel = (SingleSensorViewModel) new SensorViewModelFactory(this.getApplication(), this.sensorType).create(SingleSensorViewModel.class);
        // Observers are tied to this activity's lifecycle; CheckerResultObserver modes 11, 12 and
        // 13 handle ready, value and countdown text.
        this.viewModel.ready.observe(this, this.readyObserver);
        this.viewModel.value.observe(this, this.valueObserver);
        this.viewModel.countdownText.observe(this, this.countObserver);
        return;
    }

    /**
     * Back and home do nothing on this screen.
     */
    @Override
    protected final void onCancel() {
    }

    protected abstract int getSensorType();
}
