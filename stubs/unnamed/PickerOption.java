// Stand-in for the wear-material picker's option: the label a picker column shows for it.
package unnamed;

public final class PickerOption {
    public final CharSequence label;

    public PickerOption(CharSequence label) {
        this.label = label;
    }
}
