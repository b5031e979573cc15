// Stand-in for AndroidX FragmentStateManager: moves one fragment to the state its manager expects.
// Only layout-inflated fragments need it, and the app has none, so nothing extends it.
package unnamed;

abstract class FragmentStateManager {
    final DialogFragment host;

    FragmentStateManager(DialogFragment host) {
        this.host = host;
    }

    abstract void updateState();
}
