// Stand-in for AndroidX ViewModelProvider: a store, the factory for models it lacks, and their extras.
package unnamed;

public final class ViewModelProvider {
    final ComponentHelper store;
    final ViewModelFactory factory;
    final CreationExtras extras;

    public ViewModelProvider(ComponentHelper store, ViewModelFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }
}
