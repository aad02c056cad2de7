/*
 * Keeps one running count of calls in a private preferences file.
 */
package com.valdedor.mobile.portuguese.keyboard.app.tracking;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the tracked clicks in the app's private preferences.
 */
public class ClickTracker {

    public static void trackClick(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("click_tracker", Context.MODE_PRIVATE);
        // A missing count reads as 0, so the first call stores 1.
        prefs.edit().putInt("clicks", prefs.getInt("clicks", 0) + 1).apply();
    }
}
