/*
 * Adapts a FragmentActivity to the fragment host contract: view lookups, menu invalidation and
 * each store or registry getter read straight from the wrapped activity, so hosted fragments share
 * its views, lifecycle, view-model store, result registry and saved-state registry. The activity
 * is passed to the superclass twice and also kept in a field for these calls.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

/**
 * Host callbacks that forward every request to a single FragmentActivity.
 */
final class ActivityDelegate extends FragmentHostCallback 
  implements OnConfigurationChangedProvider, OnTrimMemoryProvider, OnMultiWindowModeChangedProvider, OnPictureInPictureModeChangedProvider,
      ViewModelStoreOwner, OnBackPressedDispatcherOwner, ActivityResultRegistryOwner, SavedStateRegistryOwner, FragmentOnAttachListener,
      MenuHost
{

  final FragmentActivity activity;

  public ActivityDelegate(FragmentActivity activityReference)
  {
    // The no-argument Handler binds to the looper of the thread running this constructor, so the
    // delegate must be built on a thread that has one.
    super(activityReference, activityReference, new Handler());
    this.activity = activityReference; 
  }

  @Override
  public final View findViewById(int id)
  { 
    return activity.findViewById(id);
  }

  @Override
  public final boolean hasWindow() 
  {
    Window window = activity.getWindow();
    // peekDecorView does not create the decor view, so this stays false until the activity has
    // built its window content.
    return window != null && window.peekDecorView() != null;
  }

  @Override
  public final ActivityResultRegistry getResultRegistry()
  {
    return activity.resultRegistry;
  }

  @Override
  public final void invalidateMenu()
  {
    activity.invalidateOptionsMenu();
  }

  @Override
  public final void onHostInvalidate() { }

  @Override
  public final ComponentHelper getViewModelStore()
  {
    return activity.getViewModelStore();
  }

  @Override
  public final LifecycleRegistry getLifecycle()
  {
    return activity.lifecycle;
  }

  @Override
  public final SavedStateRegistry getSavedStateRegistry()
  {
    return activity.getSavedStateRegistry();
  }
}
