/*
 * Listens to bluetooth device broadcasts. For found, name-changed and bond-state-changed actions,
 * it publishes the device's name to the view model's deviceList.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Objects;

/** Bluetooth device receiver to monitor scanned devices. */
public final class BluetoothDeviceReceiver extends BroadcastReceiver {

  private final BluetoothViewModel viewModel;

  public BluetoothDeviceReceiver(BluetoothViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (Objects.equals(action, "android.bluetooth.device.action.FOUND") ||
            Objects.equals(action, "android.bluetooth.device.action.NAME_CHANGED") ||
            Objects.equals(action, "android.bluetooth.device.action.BOND_STATE_CHANGED")) {
      BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
      String deviceName = device.getName();
      String deviceMacAddress = device.getAddress();
      // Skips devices whose name or address is empty. A published name reaches
      // CheckerResultObserver case 1, which appends it to the device log.
      if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceMacAddress)) {
        this.viewModel.deviceList.setValue(deviceName);
      }
    }
  }
}
