/*
 * ViewModel that exposes a single MutableLiveData, state, for observers to watch.
 */
package unnamed;

public final class DiagnosticViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}
