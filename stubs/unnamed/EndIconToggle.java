// Stand-in for Material's end-icon delegate (e.g. the password toggle): shows whether its end icon is on.
package unnamed;

import android.view.View;

public final class EndIconToggle {
    private final View icon;

    public EndIconToggle(View icon) {
        this.icon = icon;
    }

    public void refreshState(boolean on) {
        icon.setActivated(on);
    }
}
