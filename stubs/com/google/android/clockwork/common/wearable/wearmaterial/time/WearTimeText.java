// Stand-in for the wear-material WearTimeText: a text view showing the current time.
package com.google.android.clockwork.common.wearable.wearmaterial.time;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

public class WearTimeText extends TextView {
    public Calendar calendar = Calendar.getInstance();
    private boolean twentyFourHours;

    public WearTimeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTimeFormat();
        updateTime();
    }

    /** Reads the 12/24-hour setting again. */
    public void updateTimeFormat() {
        twentyFourHours = DateFormat.is24HourFormat(getContext());
    }

    /** Shows the time now. */
    public void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        setText(DateFormat.format(twentyFourHours ? "HH:mm" : "h:mm", calendar));
    }
}
