// Stand-in for the host-event side of AndroidX FragmentManager: configuration, memory and window-mode
// changes passed on to fragments. The app's fragments need none of them, so nothing implements it.
package unnamed;

import android.content.res.Configuration;

public interface FragmentDispatcher {
    boolean isReady();

    void onConfigurationChanged(Configuration configuration, boolean recursive);

    void onLowMemory(boolean recursive);

    void onMultiWindowModeChanged(boolean inMode, boolean recursive);

    void onPictureInPictureModeChanged(boolean inMode, boolean recursive);
}
