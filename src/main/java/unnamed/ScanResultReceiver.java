/*
 * Listens for WiFi scan-results broadcasts and records in the view model whether the latest scan
 * found any access points.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.Objects;

import java.util.List;

public final class ScanResultReceiver extends BroadcastReceiver
{
  private final WifiCheckViewModel viewModel;

  public ScanResultReceiver(WifiCheckViewModel viewModel)
  {
    this.viewModel = viewModel;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // Broadcasts with any other action are ignored.
    if (Objects.equals(intent.getAction(), "android.net.wifi.SCAN_RESULTS"))
    {
      WifiManager wifiManager = context.getSystemService(WifiManager.class);
      if (wifiManager != null)
      {
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null)
        {
          WifiCheckViewModel viewModel = this.viewModel;
          // true when the scan returned at least one result and false for an empty list. A missing
          // WifiManager or a null list leaves scanStatus unchanged.
          viewModel.scanStatus.setValue(scanResults.isEmpty() ? false : true);
        }
      }
    }
  }
}
