package com.google.android.wearable.diagnosticstool.checker.defects;

import unnamed.TriageResultActivity;

/**
 * Checker for defects not covered by the other checkers.
 */
public final class OtherDefectsCheckerActivity extends TriageResultActivity {

    /**
     * Supplies the name and message resources for the shared triage result screen.
     */
    @Override
    protected final int getNameResId() {
        return 2131886445;
    }

    @Override
    protected final int getMessageResId() {
        return 2131886446;
    }
}
