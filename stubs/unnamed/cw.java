// Stand-in for AndroidX core ComponentActivity: an Activity that is a lifecycle owner; its registry
// follows the activity's own callbacks.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class cw extends Activity implements acb {
    public final aby f = new aby(this);

    @Override
    public aby getLifecycle() {
        return f;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        f.d(abx.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        f.d(abx.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        f.d(abx.RESUMED);
    }

    @Override
    protected void onPause() {
        f.d(abx.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        f.d(abx.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        f.d(abx.DESTROYED);
        super.onDestroy();
    }
}
