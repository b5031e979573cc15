// Stand-in for Material's BottomSheetBehavior: a bottom sheet's state and the drag helper that settles it.
package com.google.android.material.bottomsheet;

import unnamed.DragHelper;

public class BottomSheetBehavior {
    public DragHelper x;
    /** The sheet's state: 4 collapsed (the start), 2 while settling. */
    public int w = 4;

    public void U(int state) {
        w = state;
    }
}
