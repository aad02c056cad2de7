/*
 * Raises the fragment class's static actionTaken flag, then asks the fragment it was built with to
 * show the picker.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import android.view.View;

/**
 * The switch row's listener: shows the system's input-method picker.
 */
class SwitchClickListener implements View.OnClickListener {

    final KeyboardSwitchFragment fragment;

    SwitchClickListener(KeyboardSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardSwitchFragment.actionTaken = true;
        fragment.showInputMethodPicker();
    }
}
