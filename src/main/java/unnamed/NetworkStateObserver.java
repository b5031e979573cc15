/*
 * Tracks whether a network is usable by tying a NetworkCallbackHandler to a lifecycle. The
 * callback is registered on resume and unregistered on pause, so it is active only while the owner
 * is resumed. isNetworkAvailable combines a live query of the active network with the last state
 * the callback posted.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public final class NetworkStateObserver implements DefaultLifecycleObserver {

  private final ConnectivityManager connectivityManager;

  final NetworkCallbackHandler networkCallback;

  public NetworkStateObserver(Context context, LifecycleOwner lifecycleOwner, MutableLiveData stateHolder) {
    connectivityManager = context.getSystemService(ConnectivityManager.class);
    networkCallback = new NetworkCallbackHandler(stateHolder);
    // Adding itself as an observer in the constructor means the caller only builds this object;
    // the resume and pause hooks then drive registration.
    lifecycleOwner.getLifecycle().addObserver(this);
  }

  public final boolean isNetworkAvailable() {
    ConnectivityManager connectionMngr = connectivityManager;
    Network activeNetwork = connectionMngr.getActiveNetwork();
    if (activeNetwork == null) {
      return false;
    }
    NetworkCapabilities netCaps = connectionMngr.getNetworkCapabilities(activeNetwork);
    if (netCaps == null)
      return false;
    // Both checks above must pass, and then the posted state must be true. A holder with no value
    // yet, before any callback has run, counts as unavailable.
    return (networkCallback.stateHolder.getValue() != null && ((Boolean) networkCallback.stateHolder.getValue()).booleanValue());
  }

  public final void onCreate(LifecycleOwner owner) { }
  public final void onDestroy(LifecycleOwner owner) { }

  public final void onPause(LifecycleOwner owner) {
    ConnectivityManager connectionMngr = connectivityManager;
    // The null checks guard against getSystemService returning no manager, which would otherwise
    // fail on the first lifecycle event.
    if (connectionMngr != null)
      connectionMngr.unregisterNetworkCallback(networkCallback);
  }

  public final void onResume(LifecycleOwner owner) {
    ConnectivityManager connectionMngr = connectivityManager;
    if (connectionMngr != null)
      connectionMngr.registerNetworkCallback(new NetworkRequest.Builder()
    .addTransportType(1).build(), networkCallback);
  }

  public final void onStart(LifecycleOwner owner) { }
  public final void onStop(LifecycleOwner owner) { }
}
