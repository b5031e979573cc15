// Stand-in for AndroidX FragmentTransaction: fragment operations to run together when committed.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    final List<Runnable> ops = new ArrayList<>();
    final FragmentManager manager;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds a fragment without a container: it shows as a dialog. */
    public FragmentTransaction add(DialogFragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, 0));
        return this;
    }

    /** Puts the fragment in the container in place of the ones there. */
    public FragmentTransaction replace(int containerId, DialogFragment fragment) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    public abstract int commit();
}
