package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Base of the touch-panel grid views: a text view, so the countdown timers can show their text
 * over the cells.
 */
public class BaseView extends TextView {
  public BaseView(Context context) {
    super(context);
  }
}
