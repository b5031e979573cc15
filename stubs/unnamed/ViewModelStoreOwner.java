// Stand-in for AndroidX ViewModelStoreOwner: something that keeps a store of view models.
package unnamed;

public interface ViewModelStoreOwner {
    ComponentHelper getViewModelStore();
}
