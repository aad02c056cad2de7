/*
 * Drives the keyboard setup screen: onCreateView inflates the layout, appends a banner ad built in
 * code, starts entrance animations and wires the option rows to listeners that open settings, a
 * share chooser or a store page. The flash on the switch row loops because startFlashAnimation
 * registers this fragment as the YoYo end callback and call() starts it again. A static check
 * compares the system's default input method with this app's package.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.KeyboardPreferences;

import java.util.ArrayList;

public class KeyboardSwitchFragment extends android.support.v4.app.Fragment implements YoYo.AnimatorCallback {

    /**
     * Static, so one value is shared by every instance; each of the three listeners defined here
     * sets it to true and none sets it back.
     */
    public static Boolean actionTaken = false;
    LinearLayout keyboardSettingsLayout, keyboardThemesLayout, moreAppsLayout;
    LinearLayout switchLayout, switchDetailsLayout;
    ArrayList<String> items = new ArrayList<String>();
    ImageView handImage;
    InputMethodManager inputMethodManager;
    KeyboardPreferences keyboardPrefs;
    int switchCount = 0, themeCount = 0;
    TextView titleText, subtitleText;
    com.google.android.gms.ads.AdView adView;

    /**
     * A null or empty string gives false because isEmpty short-circuits before unflattening;
     * otherwise the package half is compared, e.g. "com.example.kb/.ImeService" yields
     * "com.example.kb", which matches packageName "com.example.kb".
     */
    public static boolean componentMatchesPackage(String flattenedComponent, String packageName) {
        return !TextUtils.isEmpty (flattenedComponent) &&
                ComponentName.unflattenFromString(flattenedComponent).getPackageName().equals(packageName);
    }

    public static boolean isDefaultKeyboardEnabled(Context context) {
        // Reads the current default input method from the secure settings.
        final String defaultKeyboardHint =
                Settings.Secure.getString(context.getContentResolver(), "default_input_method");

        // The keyboard is default if the hint was for this keyboard.
        return componentMatchesPackage(defaultKeyboardHint, context.getPackageName());
    }

    public static KeyboardSwitchFragment newInstance() {
        KeyboardSwitchFragment fragment = new KeyboardSwitchFragment();
        return fragment;
    }


    /**
     * YoYo end callback for the flash animation; starting the flash again here is what keeps it
     * looping.
     */
    @Override
    public void call(Animator animator) {
        startFlashAnimation();
    }

    // Starting the flash animation
    private void startFlashAnimation() {
        if (switchLayout != null) {
            // Each cycle lasts 3500 ms, and onEnd(this) hands completion to call(), which starts
            // the next cycle.
            YoYo.with(Techniques.Flash)
                    .onEnd(this)
                    .duration(3500)
                    .repeat(1)
                    .playOn(switchLayout);
        }
    }


    /**
     * Looks up the input method service on every call and opens the system keyboard picker;
     * nothing happens if the lookup returns null.
     */
    final void showInputMethodPicker() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showInputMethodPicker();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The ad request starts before inflation, and the ad view is then appended as the last
        // child of the inflated root, which must be a ViewGroup for the cast to hold;
        // onDestroyView destroys it.
        adView = new com.google.android.gms.ads.AdView(getContext());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        keyboardPrefs = new KeyboardPreferences(getContext());

        View v = inflater.inflate(R.layout.khmerkeyboard_activity_keyboad_switch, group, false);
        ((ViewGroup) v).addView(adView);
        handImage = (ImageView) v.findViewById(R.id.act_keyboard_switch_iv_hand);
        // The hand pulses up to 100 times after a one second delay, while the title and subtitle
        // zoom in once from the left and right after the same delay.
        YoYo.with(Techniques.Pulse)
                .repeat(100)
                .delay(1000)
                .playOn(handImage);
        titleText = (TextView) v.findViewById(R.id.text1);
        subtitleText = (TextView) v.findViewById(R.id.text2);
        titleText.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomInLeft)
                .repeat(0)
                .pivot(0, 100)
                .delay(1000)
                .playOn(titleText);
        YoYo.with(Techniques.ZoomInRight)
                .repeat(0)
                .pivot(100, 1)
                .delay(1000)
                .playOn(subtitleText);
        switchLayout = (LinearLayout) v.findViewById(R.id.layout_switch);
        switchDetailsLayout = (LinearLayout) v.findViewById(R.id.layout_switch_details);

        keyboardSettingsLayout = (LinearLayout) v.findViewById(R.id.keyboard_settings);
        keyboardThemesLayout = (LinearLayout) v.findViewById(R.id.keyboard_themes);
        moreAppsLayout = (LinearLayout) v.findViewById(R.id.more_apps);

        new LogView(getActivity(), Log.ERROR);

        // Must follow the assignment of switchLayout above; if it ran earlier, the null guard
        // would skip it and the self-restarting loop would never begin.
        startFlashAnimation();
        Log.d("TAG", isDefaultKeyboardEnabled(getActivity()) ? "true" : "false");


        switchLayout.setOnClickListener(new SwitchClickListener(this));

        keyboardSettingsLayout.setOnClickListener(new SettingsClickListener());
        keyboardThemesLayout.setOnClickListener(new ShareClickListener());



        moreAppsLayout.setOnClickListener(new MarketClickListener());


        return v;
    }




    @Override
    public void onDestroyView() {
        // adView is created in every onCreateView, so it exists here; it is released before the
        // view hierarchy holding it is torn down by super.
        adView.destroy();
        super.onDestroyView();
    }

    class SettingsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            actionTaken = true;
            startActivity(new Intent(getActivity(),
                    SettingsActivity.class));
        }

    }

    class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            actionTaken = true;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The link text is built from the running app's package name, so the shared message
            // points at this app's own listing.
            String shareBody = "Download soft keyboard from the below link : \n http://play.google.com/store/apps="+getActivity().getPackageName() ;
            String shareSub = "Subject here";
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Sharing Option"));


        }
    }

    /**
     * More Apps
     */
    class MarketClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            actionTaken = true;
            String url = "https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en";
            // ACTION_VIEW fails with ActivityNotFoundException when no installed app can open the
            // URL; the catch shows a toast instead of crashing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(getActivity(), "Unable to find market app", Toast.LENGTH_LONG).show();
            }



        }

    }



}
