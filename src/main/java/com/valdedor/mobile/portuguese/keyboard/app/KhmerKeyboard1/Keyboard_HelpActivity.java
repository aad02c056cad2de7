/*
 * Shows the help screen with a banner ad and passes the activity lifecycle on to that ad: it
 * pauses on pause, resumes on resume and on a configuration change, and is destroyed on destroy
 * and on back. The toolbar's up arrow is routed through onBackPressed, so both ways out take the
 * same path.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.valdedor.mobile.portuguese.keyboard.app.R;

public class Keyboard_HelpActivity extends AppCompatActivity {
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
    public void onConfigurationChanged(Configuration configuration) {
        if (adView != null) {
            adView.resume();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.khmerkeyboard_activity_help);
        setTitle("How To Start");

        adView = (AdView) findViewById(R.id.ad_banner);
        // Assumes the layout contains the ad_banner view; the request is sent as soon as the
        // screen is created.
        adView.loadAd(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        // Handles the up arrow enabled in onCreate; other items fall through to the default
        // handling.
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
