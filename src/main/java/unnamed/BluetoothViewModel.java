/*
 * Holds the bluetooth check's live data and adapter. The constructor wires a chain through
 * CheckerResultObserver: a name on deviceList is appended to deviceLogBuilder and the whole log
 * goes to deviceName. A non-empty deviceName sets checkResult to pass, and each checkResult change
 * sets statusText.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

public final class BluetoothViewModel extends ViewModel {


  public final MutableLiveData deviceList;
  public final MutableLiveData deviceName;
  public final MutableLiveData statusText;
  public final MutableLiveData checkResult;
  public BluetoothAdapter adapter;
  public final StringBuilder deviceLogBuilder;

  public BluetoothViewModel(Application application) {
    super(application);
    deviceList = new MutableLiveData();
    deviceName = new MutableLiveData();
    statusText = new MutableLiveData();
    checkResult = new MutableLiveData();
    adapter = null;
    deviceLogBuilder = new StringBuilder();
    deviceList.observeForever(new CheckerResultObserver(this, 1));
    deviceName.observeForever(new CheckerResultObserver(this, 0));
    checkResult.observeForever(new CheckerResultObserver(this, 2));
    // Starts the chain: case 2 sees not_ready and sets statusText to empty.
    checkResult.setValue("not_ready");
    BluetoothManager manager = application.getSystemService(BluetoothManager.class);
    // adapter stays null when there is no bluetooth manager service, and stopDiscovery then does
    // nothing.
    if(manager != null) {
      this.adapter = manager.getAdapter();
    }
  }

  public final void stopDiscovery() {
    if (adapter != null && adapter.isDiscovering()) {
      adapter.cancelDiscovery();
    }
  }
}
