package unnamed;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Runs a wired charging check that counts plug-in sessions. Each battery update decides whether
 * the device is plugged and quick charging, counts one session per plug-in and sends a power state
 * to the view. start launches a 30-second ChargingCountdownTimer. Reaching requiredCount sessions
 * cancels it and finishes at once; otherwise the timeout finishes the check and refresh records a
 * failure message. The view receives countdown text, power states and the finish call.
 */
public final class WiredChargingPresenter implements BatteryInfoSource {

    /**
     * Number of counted plug-ins needed to pass; status is pass only while chargingCount equals
     * this value.
     */
    public int requiredCount = 2;
    public final BatteryEventListener view;
    public boolean started;
    /**
     * Set when the current plug-in has been counted and cleared on unplug, so one connection
     * counts once no matter how many updates it produces.
     */
    public boolean counted;
    public final CountDownTimer timer;
    /**
     * When true, any plugged update counts even without quick charging; it defaults to false.
     */
    public boolean allowQuickCharge;
    public int chargingCount;
    public String status;
    public String message;

    private boolean plugged;
    private boolean quickCharging;

    public WiredChargingPresenter(BatteryEventListener view) {
        this.view = view;
        this.started = false;
        this.plugged = false;
        this.quickCharging = false;
        this.counted = false;
        this.chargingCount = 0;
        this.status = "not_ready";
        this.message = "";
        this.timer = new ChargingCountdownTimer(this);
    }

    @Override
    public final String getStatus() {
        return this.status;
    }

    @Override
    public final void refresh() {
        // The message is built only for a started check whose last update left status at fail;
        // with no battery updates, status stays not_ready and no message is built.
        if (started && this.status.equals("fail")) {
            this.message =
                    String.format(
                            Locale.getDefault(),
                            "Wired charging failed: plugged %s, quick charging %s, charging count %d",
                            this.plugged,
                            this.quickCharging,
                            this.chargingCount);
        }
        this.view.onCheckFinished();
    }

    @Override
    public final void onBatteryInfo(BatteryInfo batteryInfo) {
        int pluggedType = batteryInfo.pluggedType;
        // Plugged means type 1 or 2; every other type, including the 4 used by the wireless check,
        // counts as unplugged.
        this.plugged = pluggedType == 2 || pluggedType == 1;

        // Quick charging needs battery status 2 or 5 and a maximum charging power above 7500000.
        this.quickCharging =
                (batteryInfo.batteryStatus == 2 || batteryInfo.batteryStatus == 5)
                        && batteryInfo.maxChargingMicroWatt > 7500000;

        if (this.plugged) {
            if (this.allowQuickCharge || this.quickCharging) {
                if (!this.counted) {
                    this.chargingCount++;
                    this.counted = true;
                    // With requiredCount 2: the first plug-in counts 1, unplugging clears counted,
                    // and the second plug-in counts 2, sets pass and ends the timer through
                    // onFinish, which calls refresh and then onCheckFinished.
                    if (this.chargingCount == this.requiredCount) {
                        status = "pass";
                        this.timer.cancel();
                        this.timer.onFinish();
                    }
                }
            }
        } else  {
            counted = false;
        }

        // Recomputed on every update and replaces not_ready; any count other than requiredCount
        // gives fail, which refresh then sees on timeout.
        this.status = this.chargingCount != this.requiredCount ? "fail" : "pass";
        BatteryEventListener listener = this.view;
        ProtoBuilder builder = PowerStateProto.defaultInstance.createBuilder();
        // Copies the builder's instance before each field write when it is not mutable, so writes
        // don't change the shared default instance.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite instance = builder.instance;
        ((PowerStateProto) instance).enabled = this.plugged;
        if (!instance.isMutable()) {
            builder.copyOnWrite();
        }
        PowerStateProto proto = (PowerStateProto) builder.instance;
        proto.bitField0_ = 1 | proto.bitField0_;
        proto.active = this.quickCharging;
        listener.onPowerState((PowerStateProto) builder.build());
    }

    /**
     * Receives the countdown's remaining seconds and passes them to the view as a message.
     */
    @Override
    public final void setStatus(String message) {
        this.view.onMessage(message);
    }

    public final void start() {
        // Guarded by started, so repeated calls start the check and its timer only once.
        if (!started) {
            view.onStartCheck();
            timer.start();
            started = true;
        }
    }
}
