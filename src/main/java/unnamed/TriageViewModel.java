/*
 * ViewModel exposing one MutableLiveData, completion, created with the model.
 */
package unnamed;

public final class TriageViewModel extends ViewModel {
    public final MutableLiveData completion = new MutableLiveData();
}
