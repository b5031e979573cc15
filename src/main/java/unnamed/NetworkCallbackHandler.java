/*
 * Turns connectivity callbacks into a boolean LiveData, posting true when a matching network
 * becomes available and false when one is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** Network state available to {@link NetworkStateObserver}. */
final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {

  public final MutableLiveData stateHolder;

  public NetworkCallbackHandler(MutableLiveData stateHolder) {
    this.stateHolder = stateHolder;
  }

  @Override
  public final void onAvailable(Network network) {
      synchronized (stateHolder) {
        // postValue is used because connectivity callbacks arrive off the main thread. The new
        // value reaches observers later on the main thread, so a getValue right after may still
        // show the old state.
        stateHolder.postValue(true);
      }
  }

  @Override
  public final void onLost(Network network) {
    synchronized (stateHolder) {
        stateHolder.postValue(false);
    }
  }
}
