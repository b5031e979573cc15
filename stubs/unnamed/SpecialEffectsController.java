// Stand-in for AndroidX SpecialEffectsController: runs a container's pending fragment operations.
package unnamed;

import android.view.ViewGroup;

final class SpecialEffectsController {
    private final FragmentManager manager;

    private SpecialEffectsController(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Makes a new controller on each call; AndroidX caches one per container and reuses it.
     */
    static SpecialEffectsController forContainer(ViewGroup container, FragmentManager manager) {
        return new SpecialEffectsController(manager);
    }

    void executePending() {
        manager.executePending();
    }
}
