/*
 * Launches MainActivity under Robolectric and checks the switch fragment it hosts: what is shown
 * at start, the repeating flash of the switch row, and what each row's click starts. The static
 * helpers that decide whether this package's input method is the default are tested without a
 * screen. Every screen test goes through launch, so frame callbacks are always paused first.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSwitchFragmentTest {

    /**
     * setup drives create, start and resume, so the pause must already be in place when the
     * animation is first scheduled.
     */
    private MainActivity launch() {
        // The switch row flashes for ever: frames run only as a test moves the clock.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Prints the texts that a screen shows (the README's start command). */
    private static void print(View view) {
        // Recurses depth first through groups. A text view is printed only while it is shown, and
        // any other leaf view prints nothing.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() {
        MainActivity activity = launch();
        print(activity.findViewById(android.R.id.content));
        assertTrue(activity.findViewById(R.id.text1).isShown());
        assertTrue(activity.findViewById(R.id.text2).isShown());
        KeyboardSwitchFragment fragment = (KeyboardSwitchFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment.adView.isShown());
        // Only the first entry under each tag is checked: the line tagged TAG must read false, and
        // LogView's line must be at ERROR priority.
        assertEquals("false", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("LogView").get(0).type);

        // The first flash (two 3500 ms cycles) ends after 7 s and the switch row flashes again.
        View switchRow = activity.findViewById(R.id.layout_switch);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        float lowest = 1;
        // Samples alpha every 50 ms up to 9000 ms but keeps only samples after 7500 ms. That is
        // half a second past the first flash's end at 7000 ms, so a dip there can only come from
        // the second flash.
        for (int ms = 50; ms <= 9000; ms += 50) {
            looper.idleFor(Duration.ofMillis(50));
            if (ms > 7500) {
                lowest = Math.min(lowest, switchRow.getAlpha());
            }
        }
        // lowest starts at 1, so a row that never faded fails. Under 0.5 shows that the row really
        // dimmed.
        assertTrue(lowest < 0.5f);
    }

    @Test
    public void switchRowShowsTheInputMethodPicker() {
        MainActivity activity = launch();
        // actionTaken is static and outlives each test, so it is reset first to prove that this
        // click set it.
        KeyboardSwitchFragment.actionTaken = false;
        activity.findViewById(R.id.layout_switch).performClick();
        KeyboardSwitchFragment fragment = (KeyboardSwitchFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(fragment.inputMethodManager);
        assertTrue(KeyboardSwitchFragment.actionTaken);
    }

    @Test
    public void defaultKeyboardIsThisAppsOwnInputMethod() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        // Robolectric's secure settings hold no default_input_method yet, so the check starts
        // false.
        assertFalse(KeyboardSwitchFragment.isDefaultKeyboardEnabled(context));
        Settings.Secure.putString(resolver, "default_input_method", context.getPackageName() + "/.Ime");
        assertTrue(KeyboardSwitchFragment.isDefaultKeyboardEnabled(context));
        // A package that merely begins with this one, here with a trailing 2, must not match. So
        // the check compares the whole part before the slash, not a prefix.
        Settings.Secure.putString(resolver, "default_input_method", context.getPackageName() + "2/.Ime");
        assertFalse(KeyboardSwitchFragment.isDefaultKeyboardEnabled(context));
        // Empty and null component strings give false rather than throwing.
        assertFalse(KeyboardSwitchFragment.componentMatchesPackage("", "a"));
        assertFalse(KeyboardSwitchFragment.componentMatchesPackage(null, "a"));
    }

    @Test
    public void settingsRowOpensTheSettingsScreen() {
        MainActivity activity = launch();
        activity.findViewById(R.id.keyboard_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRowSharesALinkWithThePackageName() {
        MainActivity activity = launch();
        // Clicking keyboard_themes yields a share chooser, and the ACTION_SEND intent travels
        // inside it as EXTRA_INTENT.
        activity.findViewById(R.id.keyboard_themes).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Subject here", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is pinned: the text must end with = and this package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("=" + activity.getPackageName()));
    }

    @Test
    public void moreAppsRowOpensTheStoreOrSaysThereIsNone() {
        MainActivity activity = launch();
        activity.findViewById(R.id.more_apps).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        // From here Robolectric throws ActivityNotFoundException for an intent that no activity
        // resolves. The second click therefore passes only if the screen catches it and shows the
        // toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.more_apps).performClick();
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
