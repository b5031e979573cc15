/*
 * Holds the flag and value LiveData that SensorValueListener fills for sensor type 65556.
 */
package unnamed;

public final class DualValueViewModel extends ViewModel {
  public final MutableLiveData flagLiveData = new MutableLiveData();
  public final MutableLiveData valueLiveData = new MutableLiveData();
}
