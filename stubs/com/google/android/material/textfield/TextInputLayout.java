// Stand-in for Material's TextInputLayout: a vertical layout that holds its EditText and shows an error line under it.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private static final int ERROR_COLOR = 0xFFFF6E6E;
    /** The text field. */
    public EditText editText;
    private TextView error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText field) {
            editText = field;
        }
        super.addView(child, index, params);
    }

    /** Shows message under the field; null or empty hides the error. */
    public void setError(CharSequence message) {
        if (error == null) {
            error = new TextView(getContext());
            error.setTextColor(ERROR_COLOR);
            addView(error);
        }
        error.setText(message);
        error.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }
}
