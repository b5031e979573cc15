// Stand-in for the wear-material WearInlineSlider: a slider that states its value.
package com.google.android.clockwork.common.wearable.wearmaterial.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class WearInlineSlider extends SeekBar {
    public WearInlineSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** States the current value again. */
    public void updateStateDescription() {
        setStateDescription(getProgress() + "/" + getMax());
    }
}
