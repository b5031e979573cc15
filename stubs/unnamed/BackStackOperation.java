// Stand-in for AndroidX FragmentManager.OpGenerator: adds back-stack records to run.
package unnamed;

import java.util.ArrayList;

public interface BackStackOperation {
    boolean generateOps(ArrayList records, ArrayList isRecordPop);
}
