// Stand-in for AndroidX SpecialEffectsController: runs a container's pending fragment operations.
package unnamed;

import android.view.ViewGroup;

final class ContainerEffects {
    private final FragmentManager manager;

    private ContainerEffects(FragmentManager manager) {
        this.manager = manager;
    }

    static ContainerEffects forContainer(ViewGroup container, FragmentManager manager) {
        return new ContainerEffects(manager);
    }

    void executePending() {
        manager.executePending();
    }
}
