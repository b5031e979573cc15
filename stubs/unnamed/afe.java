// Stand-in for AndroidX PreferenceDialogFragmentCompat: al is the button that closed the dialog.
package unnamed;

public abstract class afe extends DialogFragmentBase {
    public int al;
}
