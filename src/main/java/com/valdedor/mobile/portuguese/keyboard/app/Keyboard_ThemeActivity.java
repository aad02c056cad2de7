/*
 * Offers the built-in themes. Every direct child of the theme list gets this activity as its click
 * listener. A click writes that child's tag as the theme name, clears the custom-theme flag,
 * confirms with a toast and finishes.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.KeyboardPreferences;

/**
 * Theme screen: each preview's tag is the theme's name, which is also its drawable's name.
 * Picking one stores it as the (not custom) theme and closes the screen.
 */
public class Keyboard_ThemeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.khmerkeyboard_activity_theme);
        ViewGroup themes = (ViewGroup) findViewById(R.id.theme_list);
        // Only first-level children get the listener, so a preview nested deeper inside the list
        // would not respond.
        for (int i = 0; i < themes.getChildCount(); i++) {
            themes.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        KeyboardPreferences prefs = new KeyboardPreferences(this);
        // A tag that is not a String throws ClassCastException here.
        prefs.setThemeName((String) view.getTag());
        prefs.setCustomTheme(false);
        Toast.makeText(this, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
        finish();
    }
}
