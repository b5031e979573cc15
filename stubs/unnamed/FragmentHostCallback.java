// Stand-in for AndroidX FragmentHostCallback: what a fragment manager needs from its host activity.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

public abstract class FragmentHostCallback {
    final Activity hostActivity;
    final Context context;
    final Handler handler;

    protected FragmentHostCallback(Activity activity, Context context, Handler handler) {
        this.hostActivity = activity;
        this.context = context;
        this.handler = handler;
    }

    public abstract View findViewById(int id);

    public abstract boolean hasWindow();

    public abstract void onHostInvalidate();
}
