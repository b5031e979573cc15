// Stand-in for AppCompat's ListPopupWindow resize task: after a long press the popup may cover the input method.
package unnamed;

import android.widget.PopupWindow;

public final class PopupTask implements Runnable {
    private final ListPopupWindow owner;

    public PopupTask(ListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        owner.popup.update();
    }
}
