// Stand-in for AndroidX FragmentManager: runs committed transactions on the host's main thread,
// putting a fragment's view in the container it names, or showing it as a dialog when it names none.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    final FragmentHostCallback host;
    /** Set once the activity saved its state; transactions then wait until it is active again. */
    boolean stateSaved;
    private final List<Runnable> pending = new ArrayList<>();
    private final List<DialogFragment> added = new ArrayList<>();

    FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    public void markStateNotSaved() {
        stateSaved = false;
        executePending();
    }

    void enqueue(List<Runnable> ops) {
        pending.addAll(ops);
        host.handler.post(this::executePending);
    }

    void executePending() {
        while (!stateSaved && !pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    void add(DialogFragment fragment, int containerId) {
        fragment.manager = this;
        added.add(fragment);
        fragment.onCreate(null);
        LayoutInflater inflater = LayoutInflater.from(host.context);
        if (containerId != 0) {
            ViewGroup container = (ViewGroup) host.findViewById(containerId);
            fragment.containerId = containerId;
            fragment.view = fragment.onCreateView(inflater, container, null);
            if (fragment.view != null) {
                container.addView(fragment.view);
            }
        } else {
            fragment.dialog = fragment.onCreateDialog();
            View view = fragment.onCreateView(inflater, null, null);
            if (view != null) {
                fragment.dialog.setContentView(view);
            }
            fragment.dialog.setCancelable(fragment.cancelable);
            fragment.dialog.setOnDismissListener(dialog -> remove(fragment));
            fragment.dialog.show();
        }
    }

    void replace(int containerId, DialogFragment fragment) {
        for (DialogFragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        add(fragment, containerId);
    }

    void remove(DialogFragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        fragment.manager = null;
    }

    /** The host is going away: its dialogs close and its fragments are dropped. */
    void destroy() {
        pending.clear();
        for (DialogFragment fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }
}
