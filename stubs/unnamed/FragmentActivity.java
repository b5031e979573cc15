// Stand-in for AndroidX FragmentActivity (with activity's ComponentActivity): keeps the activity's
// view models across configuration changes, delivers activity and permission results to the
// launchers registered on it, and hosts its fragments.
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;

public class FragmentActivity extends ComponentActivity implements ViewModelStoreOwner {
    public final FragmentManager controller = new FragmentManager(new ActivityDelegate(this));
    public final ActivityResultRegistry resultRegistry = new ActivityResultRegistry(this);
    /** The lifecycle the fragments follow: the activity's own. */
    public final LifecycleRegistry lifecycle = lifecycleRegistry;
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    private ComponentHelper viewModelStore;
    private ViewModelFactory defaultFactory;

    public ComponentHelper getViewModelStore() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStore = kept instanceof ComponentHelper ? (ComponentHelper) kept : new ComponentHelper();
        }
        return viewModelStore;
    }

    /** The store outlives a configuration change: the next instance takes it over. */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    /** Builds a model with its (Application) constructor, or else its no-argument one. */
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        if (defaultFactory == null) {
            defaultFactory = new ViewModelFactory() {
                @Override
                public ViewModel create(Class modelClass, CreationExtras extras) {
                    try {
                        try {
                            // Unlike AndroidX's default factory, no constructor taking a
                            // SavedStateHandle is tried, so a model that needs one fails here.
                            return (ViewModel) modelClass.getConstructor(Application.class).newInstance(extras.application);
                        } catch (NoSuchMethodException e) {
                            return (ViewModel) modelClass.getConstructor().newInstance();
                        }
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException("Cannot create an instance of " + modelClass, e.getCause());
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                    }
                }
            };
        }
        return defaultFactory;
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        // Carries only the application; AndroidX's default extras also name the activity as
        // saved-state and view-model-store owner and pass its intent's extras as default
        // arguments.
        return new CreationExtras(getApplication());
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public final ActivityResultLauncher registerForActivityResult(Object contract, ActivityResultCallback callback) {
        return resultRegistry.register(contract, callback);
    }

    public FragmentManager getSupportFragmentManager() {
        return controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A store kept across a configuration change can only be taken over until onResume.
        getViewModelStore();
    }

    @Override
    protected void onStart() {
        controller.markStateNotSaved();
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        controller.stateSaved = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        controller.markStateNotSaved();
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!resultRegistry.dispatchPermissions(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.destroy();
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }
}
