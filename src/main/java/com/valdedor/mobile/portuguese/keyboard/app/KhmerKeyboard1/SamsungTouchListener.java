/*
 * Plays the samsung sound preview for Keyboard_SoundSettingsActivity when a touch on textSamsung
 * is released over its right-hand compound drawable. Each qualifying release builds a new
 * MediaPlayer, which releases itself when playback completes.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.valdedor.mobile.portuguese.keyboard.app.R;

class SamsungTouchListener implements View.OnTouchListener {

    final Keyboard_SoundSettingsActivity activity;

    SamsungTouchListener(Keyboard_SoundSettingsActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release over the right-hand drawable plays the preview.
            if (event.getRawX() >= (activity.textSamsung.getRight() - activity.textSamsung.getCompoundDrawables()[2].getBounds().width())) {
                MediaPlayer mp_samsung = MediaPlayer.create(activity, R.raw.samsung);
                mp_samsung.setOnCompletionListener(MediaPlayer::release);
                mp_samsung.start();
                // This release is consumed. Any other release or action returns false. textSamsung
                // must have a right drawable, because index 2 is read without a check.
                return true;
            }
        }
        return false;
    }
}
