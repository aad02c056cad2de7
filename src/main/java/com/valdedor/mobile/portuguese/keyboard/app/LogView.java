/*
 * Writes one log line under the tag LogView, naming the activity's simple class name at the
 * caller's priority.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import android.app.Activity;
import android.util.Log;

/**
 * Logs which screen is shown: one line at the given priority (for example Log.ERROR).
 */
class LogView {

    LogView(Activity activity, int priority) {
        Log.println(priority, "LogView", "Shown: " + activity.getClass().getSimpleName());
    }
}
