// Stand-in for AndroidX ListPreferenceDialogFragmentCompat: ah is the entry the user clicked.
package unnamed;

public abstract class aex extends afe {
    public int ah;
}
