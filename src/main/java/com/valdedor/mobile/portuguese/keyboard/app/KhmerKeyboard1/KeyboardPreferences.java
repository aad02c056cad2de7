/*
 * Wraps one private SharedPreferences file of keyboard settings: getters read with fixed defaults,
 * and each setter writes a single key through an editor created once in the constructor. Unset
 * values come back as null for the font and sound names, "urdu" for the last keyboard, "ic_5" for
 * the theme, false for the custom-theme flag and true for sound, vibration and suggestions.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyboardPreferences {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;

    // keys
    private final String CUSTOM_THEME_KEY = "isCustomTheme";
    /**
     * These constants keep the custom-theme and theme getters and setters on the same keys.
     */
    private final String THEME_KEY = "theme";

    public KeyboardPreferences(Context context) {
        this.context = context;
        // The file name is fixed, so every instance reads and writes the same store, whatever
        // Context it is given.
        prefs = context.getSharedPreferences("com.example.keyboard.prefs", Context.MODE_PRIVATE);
        // One editor is reused by all setters; apply() updates memory at once and writes to disk
        // in the background.
        editor = prefs.edit();
    }

    public String getFontName() {
        return prefs.getString("fontName", null);
    }

    public String getSoundName() {
        return prefs.getString("soundName", null);
    }
    public void setSoundName(String soundName) {
        editor.putString("soundName", soundName);
        editor.apply();
    }

    public String getLastOpenedKeyboard() {
        return prefs.getString("lastOpenedKeyboard", "urdu");
    }

    public void setLastOpenedKeyboard(String value) {
        editor.putString("lastOpenedKeyboard", value);
        editor.apply();
    }


    public boolean isCustomTheme() {
        return prefs.getBoolean(CUSTOM_THEME_KEY, false);
    }

    public void setCustomTheme(boolean isEnable) {
        editor.putBoolean(CUSTOM_THEME_KEY, isEnable);
        editor.apply();
    }

    public String getThemeName() {
        return prefs.getString(THEME_KEY, "ic_5");
    }

    public void setThemeName(String themeName) {
        editor.putString(THEME_KEY, themeName);
        editor.apply();
    }

    public void setTextColor(String textColor) {
        editor.putString("textColor", textColor);
        editor.apply();
    }


    public boolean isKeySoundEnabled() {
        return prefs.getBoolean("isKeySoundEnable", true);
    }

    public void setKeySoundEnabled(boolean enabled) {
        editor.putBoolean("isKeySoundEnable", enabled);
        editor.apply();
    }

    public boolean isKeyVibrateEnabled() {
        return prefs.getBoolean("isKeyVibrateEnable", true);
    }

    public void setKeyVibrateEnabled(boolean enabled) {
        editor.putBoolean("isKeyVibrateEnable", enabled);
        editor.apply();
    }

    public boolean isSuggestionsEnabled() {
        return prefs.getBoolean("isSuggestionsEnable", true);
    }

    public void setSuggestionsEnabled(boolean enabled) {
        editor.putBoolean("isSuggestionsEnable", enabled);
        editor.apply();
    }
}
