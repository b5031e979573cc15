// Stand-in for AppCompat's ListPopupWindow: a popup window with the handler and task that adjust it while pressed.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public final class ListPopupWindow {
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PopupTask pendingTask = new PopupTask(this);

    public ListPopupWindow(Context context) {
        this.popup = new PopupWindow(context);
    }
}
