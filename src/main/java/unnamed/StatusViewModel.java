/*
 * Holds a single status LiveData and has no logic of its own.
 */
package unnamed;

public final class StatusViewModel extends ViewModel {
  public final MutableLiveData status = new MutableLiveData();
}
