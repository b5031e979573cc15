/*
 * Runs a wireless charging check. Each battery update treats plugged type 4 as on the charger;
 * that marks pass and ends the 30-second ChargingCountdownTimer at once. Any other type shows the
 * dock warning in the activity's hint view. refresh, reached through the timer, turns a non-pass
 * result into fail with a message when awaitingResult is set, clears the flag and notifies the
 * view. The view must be a WirelessChargingCheckerActivity, because the hint and message views are
 * reached by cast.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.os.CountDownTimer;
import android.view.View;

import com.google.android.wearable.diagnosticstool.checker.charging.WirelessChargingCheckerActivity;

/** Class for Wireless Charging Presenter, which used by Activity to trigger method */
public final class WirelessChargingPresenter implements BatteryInfoSource {

    private static final GoogleLogger LOGGER = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/checker/battery/charging/wirelesslogic/WirelessChargingCheckerPresenter");

    private boolean plugged;
    public final BatteryEventListener view;
    public final CountDownTimer timer;
    /**
     * Controls the failure message in refresh and is cleared there, so a second refresh cannot
     * turn a result into fail.
     */
    public boolean awaitingResult;
    public String status;
    public String message;

    public WirelessChargingPresenter(BatteryEventListener view) {
        this.view = view;
        this.timer = new ChargingCountdownTimer(this);
        this.awaitingResult = false;
        this.status = "not_ready";
        this.message = "";
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final void refresh() {
        // A pass set by onBatteryInfo is kept; anything else, including not_ready, becomes fail
        // while awaitingResult is set.
        if (this.awaitingResult && !this.status.equals("pass")) {
            this.status = "fail";
            this.message = String.format("Wireless charging failed: plugged %s", this.plugged);
        }
        this.awaitingResult = false;
        this.view.onCheckFinished();
    }

    @Override
    public final void onBatteryInfo(BatteryInfo batteryInfo) {
        // Only type 4 counts as plugged; the raw type is logged on every update.
        this.plugged = batteryInfo.pluggedType == 4;
        LOGGER.atInfo()
                .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/battery/charging/wirelesslogic/WirelessChargingCheckerPresenter", "triggerRefreshChargingView", 98, "WirelessChargingCheckerPresenter.java")
                .log("Plugged type is %s ", batteryInfo.pluggedType);
        // Status is set before onFinish so that refresh, which it calls, keeps pass instead of
        // writing a failure.
        if (plugged) {
            this.status = "pass";
            this.timer.cancel();
            this.timer.onFinish();
            return;
        }
        // Builds a power state with enabled set to false, then fills the dock warning's
        // placeholder with its active flag, which is not set here.
        ProtoBuilder builder = PowerStateProto.defaultInstance.createBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ((PowerStateProto) builder.instance).enabled = false;
        PowerStateProto proto = (PowerStateProto) builder.build();
        if (proto.enabled) {
            BatteryEventListener listener1 = this.view;
            ((WirelessChargingCheckerActivity) listener1).hintView.setVisibility(View.INVISIBLE);
            return;
        }
        BatteryEventListener listener2 = this.view;
        WirelessChargingCheckerActivity activity = (WirelessChargingCheckerActivity) listener2;
        String format = String.format(activity.getString(R.string.dock_cradle_warning), proto.active);
        activity.hintView.setText(format);
        ((WirelessChargingCheckerActivity) listener2).hintView.setVisibility(View.VISIBLE);
    }

    /**
     * Countdown seconds from the timer go straight into the activity's message view.
     */
    @Override
    public final void setStatus(String message) {
        ((WirelessChargingCheckerActivity) this.view).messageView.setText(message);
    }
}
