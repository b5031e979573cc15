/*
 * Supplies only the display-defect title and message string resources. Everything else comes from
 * BaseCheckerActivity.
 */
package com.google.android.wearable.diagnosticstool.checker.visual;

import com.google.android.wearable.diagnosticstool.R;

import unnamed.BaseCheckerActivity;

/**
 *  Visual checker to check defects on the display.
 */
public final class DisplayDefectsCheckerActivity extends BaseCheckerActivity {

    @Override
    public int getTitleRes() {
        return R.string.checker_title_display_defect;
    }

    @Override
    public int getMessageRes() {
        return R.string.checker_message_display_defect;
    }
}
