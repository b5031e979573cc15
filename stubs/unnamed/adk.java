// Stand-in for AndroidX ViewModelStoreOwner: something that keeps a store of view models.
package unnamed;

public interface adk {
    ComponentHelper getViewModelStore$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging();
}
