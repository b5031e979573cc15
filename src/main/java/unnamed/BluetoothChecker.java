/*
 * Drives a bluetooth scan check. startScan turns on discovery through the adapter held by the
 * component helper, shows the activity's progress views, and registers a device receiver tied to
 * the activity lifecycle. It then starts a countdown view model whose remaining-time and finished
 * updates come back through CheckerResultObserver. setResult marks status pass for a non-empty
 * result; when the countdown finishes with an empty result, the check fails with a message before
 * the listener is told it ended.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.wearable.diagnosticstool.checker.bluetooth.BluetoothCheckerActivity;

/** Checker that manipulating bluetooth scanning for UI updates. */
public final class BluetoothChecker {

  /**
   * Must be the BluetoothCheckerActivity itself, because startScan casts it to that activity, to
   * LifecycleOwner and to ViewModelStoreOwner.
   */
  public final BluetoothCheckListener listener;
  public final ComponentHelper context;
  public boolean started;
  /**
   * Moves from not_ready to pass in setResult, or to fail when the countdown ends with an empty
   * result (CheckerResultObserver case 15).
   */
  public String status;
  public String statusMessage;
  public String result;

  /**
   * Stores the scan result and marks the check as passed when it is not empty.
   *
   * @param result The result of scanning.
   */
  public final void setResult(String result) {
    this.result = result;
    // An empty or null result leaves status unchanged, so it stays not_ready until the countdown
    // decides the outcome.
    if (!TextUtils.isEmpty(result)) {
      this.status = "pass";
    }
  }

  public BluetoothChecker(BluetoothCheckListener listener, ComponentHelper componentHelper) {
    this.listener = listener;
    this.context = componentHelper;
    this.started = false;
    this.status = "not_ready";
    this.statusMessage = "";
  }

  /**
   * Try to start scanning.
   *
   * @return if the scanning successfully started or not
   */
  public final boolean startScan() {
    Object bluetoothAdapter;
    // The adapter is read and checked only when the helper is attached; either failure returns
    // before any UI change and leaves started false.
    if (!context.isAttached()
            || !((BluetoothAdapter) (bluetoothAdapter = context.delegate)).isEnabled()) {
      return false;
    }

    if (bluetoothAdapter != null) {
      // Cancels a discovery that is already running so that startDiscovery begins a fresh scan.
      if (((BluetoothAdapter) bluetoothAdapter).isDiscovering()) {
        ((BluetoothAdapter) bluetoothAdapter).cancelDiscovery();
      }
      ((BluetoothAdapter) bluetoothAdapter).startDiscovery();
    }

    BluetoothCheckerActivity activity = (BluetoothCheckerActivity) this.listener;
    activity.progressBar.setVisibility(View.VISIBLE);
    activity.statusText.setVisibility(View.VISIBLE);
    activity.hintText.setVisibility(View.VISIBLE);
    Context context = activity.getApplicationContext();

    BluetoothDeviceReceiver receiver = new BluetoothDeviceReceiver(activity.viewModel);
    // Kind 1 makes the observer register the receiver for found, name-changed and bond-state
    // broadcasts on resume and unregister it on pause.
    new CheckerLifecycleObserver(context, (LifecycleOwner) this.listener, receiver, 1);

    Application application = activity.getApplication();

    CountdownViewModelFactory factory = new CountdownViewModelFactory(application, BluetoothCheckerActivity.timeout);

    BluetoothCheckListener listener = this.listener;
    ComponentHelper store = ((ViewModelStoreOwner) listener).getViewModelStore();
    CreationExtras extras = ViewModelHelper.getCreationExtras(listener);
    BluetoothCheckerActivity activity2 = (BluetoothCheckerActivity) listener;
    // Takes the countdown view model from the activity's store; the factory creates it with the
    // activity's timeout.
    activity2.contentBinding = (CountdownViewModel) ViewModelHelper.get(CountdownViewModel.class, new ViewModelProvider(store, factory, extras));

    // Case 14 shows each remaining-time string and stops the countdown once status is pass; case
    // 15 settles the result when the countdown reports it has finished.
    activity2.contentBinding.remainingText.observe((LifecycleOwner) listener, new CheckerResultObserver(listener, 14));
    CheckerResultObserver observer = new CheckerResultObserver(listener, 15);
    activity2.contentBinding.finished.observe((LifecycleOwner) listener, observer);

    activity.contentBinding.start();
    // Set last, so an early false return leaves started false.
    this.started = true;
    return true;
  }
}
