/*
 * Plays the iphone sound preview for Keyboard_SoundSettingsActivity when a touch on textIphone is
 * released over its right-hand compound drawable. Each qualifying release creates its own
 * MediaPlayer, which releases itself once playback completes.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.valdedor.mobile.portuguese.keyboard.app.R;

class IphoneTouchListener implements View.OnTouchListener {

    final Keyboard_SoundSettingsActivity activity;

    IphoneTouchListener( Keyboard_SoundSettingsActivity activity) {
        this.activity=activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release over the right-hand drawable plays the preview.
            if (event.getRawX() >= (activity.textIphone.getRight() - activity.textIphone.getCompoundDrawables()[2].getBounds().width())) {
                MediaPlayer mp_iphone = MediaPlayer.create(activity, R.raw.iphone);
                mp_iphone.setOnCompletionListener(MediaPlayer::release);
                mp_iphone.start();
                // Returning true consumes this release. Other releases and actions return false.
                // textIphone must carry a right drawable, as index 2 is read unchecked.
                return true;
            }
        }
        return false;
    }
}
