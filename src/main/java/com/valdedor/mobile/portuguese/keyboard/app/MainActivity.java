/*
 * Hosts one fragment that fills the content area. Subclasses pick it by overriding newScreen,
 * which onCreate calls only on a first start.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher activity: shows the switch screen. SettingsActivity hosts another screen the same way.
 */
public class MainActivity extends AppCompatActivity {

    protected Fragment newScreen() {
        return KeyboardSwitchFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A restored state already holds the fragment, so adding it again would stack a duplicate.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, newScreen())
                    .commit();
        }
    }
}
