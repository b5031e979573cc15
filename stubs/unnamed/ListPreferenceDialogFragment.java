// Stand-in for AndroidX ListPreferenceDialogFragmentCompat: clickedEntryIndex is the entry the user clicked.
package unnamed;

public abstract class ListPreferenceDialogFragment extends PreferenceDialogFragment {
    public int clickedEntryIndex;
}
