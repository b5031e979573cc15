/*
 * Holds one LiveData, status, which SensorValueListener sets to true when a type 34 reading
 * changes to 1.
 */
package unnamed;

public final class BiosensorViewModel extends ViewModel {
  public final MutableLiveData status = new MutableLiveData();
}
