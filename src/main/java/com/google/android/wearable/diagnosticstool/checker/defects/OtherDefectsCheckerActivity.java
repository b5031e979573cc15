/*
 * Supplies the name and message string resources for the catch-all defects entry through two
 * overrides; all other behaviour is inherited from TriageResultActivity.
 */
package com.google.android.wearable.diagnosticstool.checker.defects;

import com.google.android.wearable.diagnosticstool.R;
import unnamed.TriageResultActivity;

/**
 * Checker for defects not covered by the other checkers.
 */
public final class OtherDefectsCheckerActivity extends TriageResultActivity {

    @Override
    protected final int getNameResId() {
        return R.string.other_defects_title;
    }

    @Override
    protected final int getMessageResId() {
        return R.string.other_defects;
    }
}
