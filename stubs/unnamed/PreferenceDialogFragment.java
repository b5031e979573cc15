// Stand-in for AndroidX PreferenceDialogFragmentCompat: whichButtonClicked is the button that closed the dialog.
package unnamed;

public abstract class PreferenceDialogFragment extends DialogFragment {
    public int whichButtonClicked;
}
