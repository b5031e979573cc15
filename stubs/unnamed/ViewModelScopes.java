// Stand-in for AndroidX lifecycle-viewmodel-ktx viewModelScope: a scope on the main thread that is
// cancelled when the model is cleared.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ViewModelScopes {
    public static CoroutineScope viewModelScope(ViewModel model) {
        synchronized (model) {
            if (model.scope == null) {
                model.scope = new ListenableFutureCoroutine(new ExecutorCoroutineDispatcher(new Handler(Looper.getMainLooper())::post));
            }
            return model.scope;
        }
    }
}
