/*
 * Reuses MainActivity's hosting and only swaps the fragment, so it keeps the same first-start-only
 * transaction.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import android.support.v4.app.Fragment;

import com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.SettingsFragment;

/**
 * Hosts the settings screen, which the switch screen's keyboard-settings row opens.
 */
public class SettingsActivity extends MainActivity {

    @Override
    protected Fragment newScreen() {
        return SettingsFragment.newInstance();
    }
}
