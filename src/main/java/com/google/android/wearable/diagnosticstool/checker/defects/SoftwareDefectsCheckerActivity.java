/*
 * Supplies the name and message string resources for software defects through two overrides; all
 * other behaviour is inherited from TriageResultActivity.
 */
package com.google.android.wearable.diagnosticstool.checker.defects;

import com.google.android.wearable.diagnosticstool.R;
import unnamed.TriageResultActivity;

/**
 * Checker for software defects.
 */
public class SoftwareDefectsCheckerActivity extends TriageResultActivity {

    @Override
    protected final int getNameResId() {
        return R.string.software_defects_title;
    }

    @Override
    protected final int getMessageResId() {
        return R.string.software_defects;
    }
}
