package com.google.android.wearable.diagnosticstool.checker.defects;

import unnamed.TriageResultActivity;

/**
 * Checker for software defects.
 */
public class SoftwareDefectsCheckerActivity extends TriageResultActivity {

    /**
     * Only the name and message resources differ from the other defect checker.
     */
    @Override
    protected final int getNameResId() {
        return 2131886506;
    }

    @Override
    protected final int getMessageResId() {
        return 2131886507;
    }
}
