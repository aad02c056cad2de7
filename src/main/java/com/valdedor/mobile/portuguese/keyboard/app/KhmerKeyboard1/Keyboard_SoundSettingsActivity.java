/*
 * Lists seven key sounds; tapping one stores its mp3 file name through KeyboardPreferences, shows
 * a toast and closes the screen. Each row has this activity as its click listener and also its own
 * touch listener object. The banner ad is paused, resumed and destroyed with the activity, and the
 * up arrow and back both leave through onBackPressed.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.valdedor.mobile.portuguese.keyboard.app.R;

public class Keyboard_SoundSettingsActivity extends AppCompatActivity implements View.OnClickListener{
    KeyboardPreferences keySoundPrefs;
    TextView textSamsung,textAndroid,textIphone,textWood,textWater,textHard,textTypewriter;
    AdView adView;
    @Override
    public void onBackPressed() {
        if (adView != null) {
            adView.destroy();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_samsung:
                keySoundPrefs.setSoundName("samsung.mp3");

                break;
            case R.id.text_android:
                keySoundPrefs.setSoundName("android.mp3");

                break;
            case R.id.text_iphone:
                keySoundPrefs.setSoundName("iphone.mp3");

                break;
            case R.id.text_wood:
                keySoundPrefs.setSoundName("wood.mp3");

                break;
            case R.id.text_hard:
                keySoundPrefs.setSoundName("hard.mp3");

                break;
            case R.id.text_water:
                keySoundPrefs.setSoundName("water.mp3");

                break;
            case R.id.text_typewriter:
                keySoundPrefs.setSoundName("typewriter.mp3");

                break;
        }
        Toast.makeText(this,"Key sound has been updated",Toast.LENGTH_SHORT).show();
        // apply() has already updated the in-memory preferences, so finishing right away does not
        // lose the choice for readers in this process.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.khmerkeyboard_activity_sound_settings);

        adView = (AdView)findViewById(R.id.ad_banner);
        // Assumes the layout has an ad_banner view; the request goes out during onCreate.
        adView.loadAd(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before any listener is attached, so onClick never sees a null preferences
        // object.
        keySoundPrefs = new KeyboardPreferences(this);
        textSamsung = (TextView)findViewById(R.id.text_samsung);
        textAndroid = (TextView) findViewById(R.id.text_android);
        textIphone = (TextView) findViewById(R.id.text_iphone);
        textWood = (TextView) findViewById(R.id.text_wood);
        textWater = (TextView) findViewById(R.id.text_water);
        textHard = (TextView) findViewById(R.id.text_hard);
        textTypewriter = (TextView) findViewById(R.id.text_typewriter);

        textSamsung.setOnClickListener(this);
        textAndroid.setOnClickListener(this);
        textIphone.setOnClickListener(this);
        textWood.setOnClickListener(this);
        textWater.setOnClickListener(this);
        textHard.setOnClickListener(this);
        textTypewriter.setOnClickListener(this);

        // Android delivers onTouch before the click; if one of these listeners returns true from
        // onTouch, that row's onClick will not run.
        textSamsung.setOnTouchListener(new SamsungTouchListener(this));
        textAndroid.setOnTouchListener(new AndroidTouchListener(this));
        textIphone.setOnTouchListener(new IphoneTouchListener(this));
        textWood.setOnTouchListener(new WoodTouchListener(this));
        textWater.setOnTouchListener(new WaterTouchListener(this));
        textHard.setOnTouchListener(new HardTouchListener(this));
        textTypewriter.setOnTouchListener(new TypewriterTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow reuses onBackPressed, which destroys the ad before finishing.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
