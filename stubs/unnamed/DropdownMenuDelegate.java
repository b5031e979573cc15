// Stand-in for Material's exposed-dropdown end-icon delegate: a tap opens or closes an AutoCompleteTextView's
// dropdown, and the end icon shows whether it is open.
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownMenuDelegate {
    public final AutoCompleteTextView autoCompleteView;
    /** Whether the dropdown was open when last looked at. */
    public boolean popupShowing;

    public DropdownMenuDelegate(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    /** Shows the end icon checked while the dropdown is open. */
    public void updatePopupState(boolean showing) {
        autoCompleteView.setActivated(showing);
    }

    /** True when the dropdown closed by itself since it was last looked at. */
    public boolean isPending() {
        return popupShowing && !autoCompleteView.isPopupShowing();
    }

    /** Closes the dropdown if it is open, else opens it. */
    public void update() {
        if (popupShowing) {
            autoCompleteView.dismissDropDown();
        } else {
            autoCompleteView.showDropDown();
        }
    }

    /** Looks at the dropdown again. */
    public void refresh() {
        popupShowing = autoCompleteView.isPopupShowing();
        updatePopupState(popupShowing);
    }
}
