/*
 * On each battery broadcast, builds a BatteryInfo from health, status, plug type and maximum
 * charging power, and sets it as the view model's state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** Turns each battery broadcast into a BatteryInfo on the view model. */
public final class ChargingStateHolder extends BroadcastReceiver {
  private final DiagnosticViewModel viewModel;

  public ChargingStateHolder(DiagnosticViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Microamps times microvolts, scaled to microwatts: 3 A at 9 V gives 27,000,000.
    int maxCurrentMilliAmps = intent.getIntExtra("max_charging_current", 0) / 1000;
    // Dividing each extra by 1000 before multiplying keeps the product in int range, where raw
    // 3,000,000 times 9,000,000 would overflow; a missing extra reads 0 and makes the power 0.
    int maxVoltageMilliVolts = intent.getIntExtra("max_charging_voltage", 0) / 1000;
    viewModel.state.setValue(
        new BatteryInfo(
            new BatteryHealthSupplier(
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)),
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
            intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
            maxCurrentMilliAmps * maxVoltageMilliVolts));
  }
}
