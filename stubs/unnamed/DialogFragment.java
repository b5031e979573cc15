// Stand-in for AndroidX DialogFragment: a fragment whose view goes in a container, or, when it is
// added without one, a dialog that removes the fragment when dismissed.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DialogFragment {
    public Bundle arguments;
    FragmentManager manager;
    int containerId;
    View view;
    Dialog dialog;
    boolean cancelable = true;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Dialog onCreateDialog() {
        return new Dialog(getContext());
    }

    public FragmentActivity getActivity() {
        return manager == null ? null : (FragmentActivity) manager.host.hostActivity;
    }

    public Context getContext() {
        return manager == null ? null : manager.host.context;
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    /** setCancelable(false): back and outside touches do not close the dialog. */
    public void init() {
        cancelable = false;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    public void show(FragmentManager manager, String tag) {
        new BackStackRecord(manager).add(this, tag).commit();
    }
}
