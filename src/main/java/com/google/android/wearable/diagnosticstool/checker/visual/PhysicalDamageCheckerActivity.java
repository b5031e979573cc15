/*
 * Supplies only the physical-damage title and message string resources. Everything else comes from
 * BaseCheckerActivity.
 */
package com.google.android.wearable.diagnosticstool.checker.visual;

import com.google.android.wearable.diagnosticstool.R;

import unnamed.BaseCheckerActivity;

/** Visual checker to check whether physically damaged. */
public final class PhysicalDamageCheckerActivity extends BaseCheckerActivity {

    @Override
    public int getTitleRes() {
        return R.string.checker_title_physical_damage;
    }

    @Override
    public int getMessageRes() {
        return R.string.checker_message_physical_damage;
    }
}
