// Stand-in for the back-stack side of AndroidX FragmentManager. The app puts nothing on a back stack,
// so nothing implements it.
package unnamed;

import java.util.ArrayList;

public interface BackStackManager {
    boolean popBackStack(ArrayList records, ArrayList isRecordPop, int index, int flags);
}
