// Stand-in for Material's BottomSheetBehavior: a bottom sheet's state and the drag helper that settles it.
package com.google.android.material.bottomsheet;

import unnamed.ViewDragHelper;

public class BottomSheetBehavior {
    public ViewDragHelper viewDragHelper;
    /** The sheet's state: 4 collapsed (the start), 2 while settling. */
    public int state = 4;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
