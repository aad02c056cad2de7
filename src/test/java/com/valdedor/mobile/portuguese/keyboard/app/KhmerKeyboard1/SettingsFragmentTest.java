/*
 * Robolectric tests for the settings screen hosted by SettingsActivity and for the screens its
 * rows open. The shared helpers give the application context, ClickTracker's counter, a freshly
 * set-up settings activity, and open. open clicks a row, checks the explicit intent's target, and
 * starts that screen with the same intent. The other test classes in this package import these
 * helpers statically.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

import com.valdedor.mobile.portuguese.keyboard.app.Keyboard_ThemeActivity;
import com.valdedor.mobile.portuguese.keyboard.app.R;
import com.valdedor.mobile.portuguese.keyboard.app.SettingsActivity;
import com.valdedor.mobile.portuguese.keyboard.app.WebViewClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    static Context context() {
        // Robolectric builds a fresh application for each test, so stored preferences and the
        // click counter start empty.
        return RuntimeEnvironment.getApplication();
    }

    static int trackedClicks() {
        // Reads the same file and key that ClickTracker writes, giving 0 when nothing was tracked.
        return context().getSharedPreferences("click_tracker", Context.MODE_PRIVATE).getInt("clicks", 0);
    }

    static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Clicks a settings row and starts the screen that it opens. */
    static <T extends Activity> T open(Class<T> screen, int row) {
        SettingsActivity settings = settings();
        settings.findViewById(row).performClick();
        // The shadow only records the started intent without launching it, so open builds the
        // target screen itself.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Passing the intent on lets the screen read any extras the row set.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void switchesShowAndStoreThePreferences() {
        // Vibration is turned off before the screen exists, so its switch must show the stored
        // value, not a default.
        new KeyboardPreferences(context()).setKeyVibrateEnabled(false);
        SettingsActivity activity = settings();
        Switch sound = activity.findViewById(R.id.switch_key_sound);
        Switch vibration = activity.findViewById(R.id.switch_key_vibration);
        Switch suggestions = activity.findViewById(R.id.switch_show_suggestions);
        assertTrue(sound.isChecked());
        assertFalse(vibration.isChecked());
        // toggle fires each switch's change listener, so the values are written through at once
        // and a new instance reads them flipped.
        sound.toggle();
        vibration.toggle();
        suggestions.toggle();
        KeyboardPreferences prefs = new KeyboardPreferences(context());
        assertFalse(prefs.isKeySoundEnabled());
        assertTrue(prefs.isKeyVibrateEnabled());
        assertFalse(prefs.isSuggestionsEnabled());
    }

    @Test
    public void storedFontIsAppliedAndAMissingOneIsIgnored() {
        // The typeface seen before any font is stored is the baseline for the missing-font case.
        Typeface plain = ((TextView) settings().findViewById(R.id.switch_key_sound)).getTypeface();
        // The key fontName lives in the same file as the other preferences, and commit writes it
        // synchronously before the next screen reads it.
        context().getSharedPreferences("com.example.keyboard.prefs", Context.MODE_PRIVATE).edit()
                .putString("fontName", "DejaVuSansMono-Oblique").commit();
        SettingsActivity activity = settings();
        // The stored name DejaVuSansMono-Oblique must load
        // fonts/DejaVuSansMono/DejaVuSansMono-Oblique.ttf on all three switches.
        for (int id : new int[] {R.id.switch_key_sound, R.id.switch_key_vibration, R.id.switch_show_suggestions}) {
            assertEquals("fonts/DejaVuSansMono/DejaVuSansMono-Oblique.ttf", shadowOf(
                    ((TextView) activity.findViewById(id)).getTypeface()).getFontDescription().getFamilyName());
        }
        context().getSharedPreferences("com.example.keyboard.prefs", Context.MODE_PRIVATE).edit()
                .putString("fontName", "Missing-Bold").commit();
        // A font name with no matching file must leave the typeface unchanged instead of failing
        // the screen.
        assertEquals(plain, ((TextView) settings().findViewById(R.id.switch_key_sound)).getTypeface());
    }

    @Test
    public void helpRowIsTrackedAndItsScreenCloses() {
        Keyboard_HelpActivity help = open(Keyboard_HelpActivity.class, R.id.layout_help);
        assertEquals(1, trackedClicks());
        assertNotNull(help.findViewById(R.id.ad_banner));
        // Back and the toolbar's home item must both finish the help screen. The second case uses
        // a fresh instance, since the first one is already finishing.
        help.onBackPressed();
        assertTrue(help.isFinishing());

        help = Robolectric.buildActivity(Keyboard_HelpActivity.class).setup().get();
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void keySoundRowStoresTheTappedSoundAndPreviewsOnTheIcon() {
        Keyboard_SoundSettingsActivity sounds = open(Keyboard_SoundSettingsActivity.class, R.id.layout_key_sound);
        assertEquals(1, trackedClicks());
        sounds.findViewById(R.id.text_wood).performClick();
        assertEquals("wood.mp3", new KeyboardPreferences(context()).getSoundName());
        assertEquals("Key sound has been updated", ShadowToast.getTextOfLatestToast());
        assertTrue(sounds.isFinishing());

        List<DataSource> played = new ArrayList<>();
        // The media info provider sees each data source a player is given, so it records which
        // sound a preview plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        sounds = Robolectric.buildActivity(Keyboard_SoundSettingsActivity.class).setup().get();
        TextView water = sounds.findViewById(R.id.text_water);
        // A touch at right − 2, y 5, near the row's right edge, previews the sound instead of
        // selecting it. The stored sound stays wood.mp3 and the screen stays open.
        water.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, water.getRight() - 2, 5, 0));
        water.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, water.getRight() - 2, 5, 0));
        // The shadow's MediaPlayer.create(context, id) plays android.resource://<package>/<id>.
        assertEquals(List.of(DataSource.toDataSource(
                "android.resource://" + sounds.getPackageName() + "/" + R.raw.water)), played);
        assertEquals("wood.mp3", new KeyboardPreferences(context()).getSoundName());
        assertFalse(sounds.isFinishing());

        // A preview's player is released once it has played (default length 1000 ms).
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (int row : new int[] {R.id.text_typewriter, R.id.text_water, R.id.text_wood}) {
            TextView text = sounds.findViewById(row);
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, text.getRight() - 2, 5, 0));
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, text.getRight() - 2, 5, 0));
        }
        // After three previews, 2 s of looper time exceed each shadow player's default 1000 ms
        // length, so all three have completed and been released to END.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(3, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void themesRowStoresThePickedTheme() {
        // The custom theme is switched on beforehand, so the pick must be what clears it.
        new KeyboardPreferences(context()).setCustomTheme(true);
        Keyboard_ThemeActivity themes = open(Keyboard_ThemeActivity.class, R.id.layout_keyboard_themes);
        // Previews are found by tag, here ic_3, which is the same value that becomes the stored
        // theme name.
        themes.findViewById(R.id.theme_list).findViewWithTag("ic_3").performClick();
        KeyboardPreferences prefs = new KeyboardPreferences(context());
        assertEquals("ic_3", prefs.getThemeName());
        assertFalse(prefs.isCustomTheme());
        assertEquals("Theme has been updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(themes.isFinishing());
    }

    @Test
    public void privacyRowShowsThePolicyPage() throws Exception {
        WebViewClass privacy = open(WebViewClass.class, R.id.layout_privacy);
        android.webkit.WebView page = (android.webkit.WebView)
                ((android.view.ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset proves that privacy_policy.html is really bundled, because the shadow
        // WebView only records the URL and would pass with a missing file.
        privacy.getAssets().open("privacy_policy.html").close();
    }
}
