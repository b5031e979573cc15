// Stand-in for AndroidX ViewModel and AndroidViewModel: state an owner keeps until its store is
// cleared, with the Application when the model needs one.
package unnamed;

import android.app.Application;

public abstract class ViewModel {
    public final Application application;
    /** The viewModelScope, made on first use and cancelled with the model. */
    ListenableFutureCoroutine scope;

    public ViewModel() {
        this(null);
    }

    public ViewModel(Application application) {
        this.application = application;
    }

    protected void onCleared() {}

    final void clear() {
        synchronized (this) {
            if (scope != null) {
                scope.cancel();
            }
        }
        onCleared();
    }
}
