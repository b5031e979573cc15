/*
 * Forwards each non-null BatteryInfo update to a BatteryInfoSource, such as the wired or wireless
 * charging presenter, which then updates its status.
 */
package unnamed;

public final class BatteryInfoObserver implements Observer {

    private static final GoogleLogger LOGGER = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/checker/battery/charging/common/ChargingObserver");

    private final BatteryInfoSource presenter;

    public BatteryInfoObserver(BatteryInfoSource presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        BatteryInfo batteryInfo = (BatteryInfo) o;
        // A null update is logged at info level and dropped, so the presenter never receives one.
        if (batteryInfo == null) {
            LOGGER.atInfo()
                    .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/battery/charging/common/ChargingObserver", "onChanged", 27, "ChargingObserver.java")
                    .log("BatteryInfo is null.");
            return;
        }
        presenter.onBatteryInfo(batteryInfo);
    }
}
