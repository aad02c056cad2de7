/*
 * Checks KeyboardPreferences' defaults in a fresh Robolectric application. It also checks that
 * values set through one instance are read by a second, so nothing is held per instance.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import static com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.SettingsFragmentTest.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPreferencesTest {

    @Test
    public void defaultsAndStoredValuesAreSharedByAllInstances() {
        KeyboardPreferences first = new KeyboardPreferences(context());
        // Font and sound have no default and read null until set.
        assertNull(first.getFontName());
        assertNull(first.getSoundName());
        assertEquals("urdu", first.getLastOpenedKeyboard());
        assertFalse(first.isCustomTheme());
        assertEquals("ic_5", first.getThemeName());
        assertTrue(first.isKeySoundEnabled());
        assertTrue(first.isKeyVibrateEnabled());
        assertTrue(first.isSuggestionsEnabled());

        first.setSoundName("hard.mp3");
        first.setLastOpenedKeyboard("khmer");
        first.setCustomTheme(true);
        first.setThemeName("ic_2");
        // No getter is checked for the text colour, so it is read straight from the prefs file.
        // This pins both the file name and the textColor key.
        first.setTextColor("#FFFFFF");
        first.setKeySoundEnabled(false);
        first.setKeyVibrateEnabled(false);
        first.setSuggestionsEnabled(false);

        // Every setter called on the first instance must be visible here, including the three
        // switches turned off.
        KeyboardPreferences second = new KeyboardPreferences(context());
        assertEquals("hard.mp3", second.getSoundName());
        assertEquals("khmer", second.getLastOpenedKeyboard());
        assertTrue(second.isCustomTheme());
        assertEquals("ic_2", second.getThemeName());
        assertEquals("#FFFFFF", context().getSharedPreferences("com.example.keyboard.prefs",
                Context.MODE_PRIVATE).getString("textColor", null));
        assertFalse(second.isKeySoundEnabled());
        assertFalse(second.isKeyVibrateEnabled());
        assertFalse(second.isSuggestionsEnabled());
    }
}
