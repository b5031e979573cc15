// Stand-in for the wear-material WearPickerColumn: shows the option selected in it.
package com.google.android.clockwork.common.wearable.wearmaterial.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.PickerOption;

public class WearPickerColumn extends TextView {
    public WearPickerColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedOption(PickerOption option) {
        setText(option.label);
    }
}
