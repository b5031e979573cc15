// Stand-in for the producers that viewModels() makes from an activity: kind 1 gives its view-model
// store, kind 0 its default creation extras.
package unnamed;

public final class OwnerProducer {
    private final FragmentActivity activity;
    private final int kind;

    public OwnerProducer(Object activity, int kind) {
        this.activity = (FragmentActivity) activity;
        this.kind = kind;
    }

    public Object invoke() {
        return kind == 1
                ? activity.getViewModelStore()
                : activity.getDefaultViewModelCreationExtras();
    }
}
