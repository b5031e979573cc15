// Stand-in for AndroidX ViewModelProvider.get and the default creation extras of an owner.
package unnamed;

public final class ViewModelHelper {
    /** The store's model of this class, made by the provider's factory and kept if it is missing. */
    public static Object get(Class modelClass, ViewModelProvider provider) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = provider.store.get(key);
        if (!modelClass.isInstance(model)) {
            model = provider.factory.create(modelClass, provider.extras);
            provider.store.put(key, model);
        }
        return model;
    }

    public static CreationExtras getCreationExtras(Object owner) {
        return owner instanceof FragmentActivity
                ? ((FragmentActivity) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.EMPTY;
    }
}
