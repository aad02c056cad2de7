/*
 * Runs the keyboard app's settings screen. It inflates the settings layout, binds three switches
 * to KeyboardPreferences, sends taps on the privacy, help, sound, themes and photo rows to other
 * screens, and loads one native ad into a placeholder. A photo tap checks the storage permission
 * and asks for it if needed, then opens an image picker; the picked image goes to the cropper, and
 * the cropped image's URI is saved as a custom theme. Ads flow from requestAds through the
 * AdLoader listeners into the populate methods, which share refreshButton and videoStatusView for
 * status. onResume reapplies the saved font to the switches.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.valdedor.mobile.portuguese.keyboard.app.Keyboard_ThemeActivity;
import com.valdedor.mobile.portuguese.keyboard.app.R;
import com.valdedor.mobile.portuguese.keyboard.app.WebViewClass;
import com.valdedor.mobile.portuguese.keyboard.app.tracking.ClickTracker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the help, privacy and sound rows. The photo and themes rows
 * get dedicated listeners.
 */
@SuppressWarnings("deprecation")
public class SettingsFragment extends Fragment implements View.OnClickListener {

  /**
   * Set from getActivity() in onCreateView and used later as the context that starts the cropper.
   */
  Context context;
  LinearLayout privacyLayout,themesLayout,soundLayout,helpLayout,photoLayout;
  Switch keySoundSwitch,vibrationSwitch,suggestionsSwitch;
  /**
   * Created in onCreateView; onResume checks it for null before reading the font name.
   */
  KeyboardPreferences prefs;
  /**
   * These controls are hidden in onCreateView but still drive the ad code: mutedCheck sets whether
   * ad video starts muted, and refreshButton is disabled while a request is pending.
   */
  private CheckBox appInstallCheck, contentCheck, mutedCheck;
  private Button refreshButton;
  /**
   * Both containers are looked up from the same fl_adplaceholder view, so whichever ad type loads
   * last replaces the other.
   */
  FrameLayout appInstallContainer, contentContainer;
  private TextView videoStatusView;


  public SettingsFragment() {
    // Required empty public constructor
  }

  /**
   * Registers each asset view on the ad view, fills it from the ad, and then shows either the
   * video MediaView or the first static image. setNativeAd comes last, after every asset view is
   * registered.
   */
  private void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView appInstallAdView) {
    VideoController videoController = appInstallAd.getVideoController();

    // This listener re-enables refreshButton and updates the status once a video ends.
    videoController.setVideoLifecycleCallbacks(new VideoEventListener());

    appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.appinstall_headline));
    appInstallAdView.setBodyView(appInstallAdView.findViewById(R.id.appinstall_body));
    appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.appinstall_call_to_action));
    appInstallAdView.setIconView(appInstallAdView.findViewById(R.id.appinstall_app_icon));
    appInstallAdView.setPriceView(appInstallAdView.findViewById(R.id.appinstall_price));
    appInstallAdView.setStarRatingView(appInstallAdView.findViewById(R.id.appinstall_stars));
    appInstallAdView.setStoreView(appInstallAdView.findViewById(R.id.appinstall_store));

    // Headline, icon, body and call to action are filled in without checks.
    ((TextView) appInstallAdView.getHeadlineView()).setText(appInstallAd.getHeadline());
    ((TextView) appInstallAdView.getBodyView()).setText(appInstallAd.getBody());
    ((Button) appInstallAdView.getCallToActionView()).setText(appInstallAd.getCallToAction());
    ((ImageView) appInstallAdView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());

    /**
     * The VideoController tells whether the app install ad has a video asset.
     */
    MediaView mediaView = (MediaView) appInstallAdView.findViewById(R.id.appinstall_media);
    ImageView mainImageView = (ImageView) appInstallAdView.findViewById(R.id.appinstall_image);

    // With video, the MediaView shows the ad, the static image is hidden, and refreshButton stays
    // disabled until VideoEventListener sees playback end. Example: an aspect ratio of 1.7777
    // prints as "1.78:1".
    if (videoController.hasVideoContent()) {
      appInstallAdView.setMediaView(mediaView);
      mainImageView.setVisibility(View.GONE);

      videoStatusView.setText(String.format(Locale.getDefault(),
        "Video status: Ad contains a %.2f:1 video asset.",
        videoController.getAspectRatio()));
    } else {
      appInstallAdView.setImageView(mainImageView);
      mediaView.setVisibility(View.GONE);

      // Reads the first image, so a non-video app install ad needs at least one image here.
      mainImageView.setImageDrawable(appInstallAd.getImages().get(0).getDrawable());

      refreshButton.setEnabled(true);
      videoStatusView.setText("Video status: Ad does not contain a video asset.");
    }

    // These assets aren't guaranteed to be in every app install ad, so it's important to
    // check before trying to display them.
    if (appInstallAd.getPrice() == null) {
      // INVISIBLE, unlike GONE, keeps the view's space, so the layout does not shift when an asset
      // is missing.
      appInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
      appInstallAdView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) appInstallAdView.getPriceView()).setText(appInstallAd.getPrice());
    }

    if (appInstallAd.getStore() == null) {
      appInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
      appInstallAdView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) appInstallAdView.getStoreView()).setText(appInstallAd.getStore());
    }

    // When a rating is present, the Double is narrowed to float for the RatingBar.
    if (appInstallAd.getStarRating() == null) {
      appInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar) appInstallAdView.getStarRatingView())
        .setRating(appInstallAd.getStarRating().floatValue());
      appInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    // Assign native ad object to the native view.
    appInstallAdView.setNativeAd(appInstallAd);
  }

  /**
   * Content ads are treated as having no video, so the status is set and refreshButton is
   * re-enabled at once, before any view is bound.
   */
  private void populateContentAd(NativeContentAd contentAd,
                                 NativeContentAdView contentAdView) {
    // Headline, body, call to action and advertiser are filled in without checks.
    videoStatusView.setText("Video status: Ad does not contain a video asset.");
    refreshButton.setEnabled(true);

    contentAdView.setHeadlineView(contentAdView.findViewById(R.id.contentad_headline));
    contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image));
    contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body));
    contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action));
    contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo));
    contentAdView.setAdvertiserView(contentAdView.findViewById(R.id.contentad_advertiser));

    ((TextView) contentAdView.getHeadlineView()).setText(contentAd.getHeadline());
    ((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
    ((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());
    ((TextView) contentAdView.getAdvertiserView()).setText(contentAd.getAdvertiser());
    List<NativeAd.Image> images = contentAd.getImages();

    // An empty image list leaves the image view as it was inflated.
    if (images.size() > 0) {
      ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
    }

    // Some aren't guaranteed, however, and should be checked.
    NativeAd.Image logoImage = contentAd.getLogo();

    // A missing logo hides the logo view but keeps its space.
    if (logoImage == null) {
      contentAdView.getLogoView().setVisibility(View.INVISIBLE);
    } else {
      ((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
      contentAdView.getLogoView().setVisibility(View.VISIBLE);
    }

    // Assign native ad object to the native view.
    contentAdView.setNativeAd(contentAd);
  }

  /**
   * Builds an AdLoader for the enabled formats using the ad unit in R.string.native_ad.
   * refreshButton stays disabled until a populate method, the end of a video, or a load failure
   * re-enables it. With both formats off, only a toast is shown and the button is left unchanged.
   */
  private void requestAds(boolean appInstallEnabled, boolean contentEnabled) {
    if (!appInstallEnabled && !contentEnabled) {
      Toast.makeText(getActivity(),
        "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
      return;
    }

    refreshButton.setEnabled(false);

    AdLoader.Builder builder = new AdLoader.Builder(getActivity(),
      getString(R.string.native_ad));

    if (appInstallEnabled) {
      builder.forAppInstallAd(new AppInstallAdListener());
    }

    if (contentEnabled) {
      builder.forContentAd(new ContentAdListener());
    }

    // The start-muted video option is the only option set, and it comes from the hidden
    // mutedCheck.
    NativeAdOptions adOptions =
      new NativeAdOptions.Builder()
        .setVideoOptions(
          new VideoOptions.Builder()
            .setStartMuted(mutedCheck.isChecked())
            .build())
        .build();
    builder.withNativeAdOptions(adOptions);

    builder.withAdListener(new AdFailureListener());

    AdRequest adRequest = new AdRequest.Builder().build();
    // Loading is asynchronous, so the status text is cleared right after the request is made and
    // results arrive later through the listeners.
    builder.build().loadAd(adRequest);
    videoStatusView.setText("");
  }

  public static SettingsFragment newInstance() {
    SettingsFragment fragment = new SettingsFragment();
    return fragment;
  }

  /**
   * A granted result means READ_EXTERNAL_STORAGE is already held, so the gallery can open without
   * asking.
   */
  private boolean hasStoragePermission() {
    int permissionCheck = ContextCompat
        .checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
    return permissionCheck == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void onResume() {
    // Any RuntimeException, such as one from a missing font asset, is swallowed and leaves the
    // switches' typeface unchanged.
    try {
      super.onResume();
      if (prefs != null && prefs.getFontName()!=null) {
        // The part before the first hyphen names the asset folder. A saved name of "Roboto-Bold"
        // loads fonts/Roboto/Roboto-Bold.ttf, and a name with no hyphen, such as "Roboto", loads
        // fonts/Roboto/Roboto.ttf.
        String fontName = prefs.getFontName().split("-")[0];
        Typeface typefaceName = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + fontName + "/" + prefs.getFontName() + ".ttf");
        keySoundSwitch.setTypeface(typefaceName);
        vibrationSwitch.setTypeface(typefaceName);
        suggestionsSwitch.setTypeface(typefaceName);
      }
    }catch (RuntimeException e){

    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    View view = inflater.inflate(R.layout.khmerkeyboard_activity_settings, container, false);

    this.appInstallContainer = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
    this.contentContainer = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
    this.context= getActivity();

    refreshButton = (Button) view.findViewById(R.id.btn_refresh);
    appInstallCheck = (CheckBox) view.findViewById(R.id.cb_appinstall);
    contentCheck = (CheckBox) view.findViewById(R.id.cb_content);
    mutedCheck = (CheckBox) view.findViewById(R.id.cb_start_muted);
    videoStatusView = (TextView) view.findViewById(R.id.tv_video_status);

    // The ad controls stay in the layout, hidden, because the ad code still reads and updates
    // them.
    refreshButton.setVisibility(View.INVISIBLE);
    appInstallCheck.setVisibility(View.INVISIBLE);
    contentCheck.setVisibility(View.INVISIBLE);
    mutedCheck.setVisibility(View.INVISIBLE);
    videoStatusView.setVisibility(View.INVISIBLE);

    // Requests an ad at once, using the checkboxes' initial states from the layout. If neither box
    // is checked, only a toast shows. This runs before the rows, switches and prefs are bound.
    requestAds(appInstallCheck.isChecked(), contentCheck.isChecked());
    privacyLayout = (LinearLayout) view.findViewById(R.id.layout_privacy);
    helpLayout = (LinearLayout) view.findViewById(R.id.layout_help);
    themesLayout = (LinearLayout) view.findViewById(R.id.layout_keyboard_themes);
    photoLayout = (LinearLayout) view.findViewById(R.id.layout_keyboard_photo);
    soundLayout = (LinearLayout) view.findViewById(R.id.layout_key_sound);
    keySoundSwitch = (Switch) view.findViewById(R.id.switch_key_sound);
    vibrationSwitch = (Switch) view.findViewById(R.id.switch_key_vibration);
    suggestionsSwitch = (Switch) view.findViewById(R.id.switch_show_suggestions);

    photoLayout.setOnClickListener(new PhotoPickClickListener());
    helpLayout.setOnClickListener(this);
    privacyLayout.setOnClickListener(this);
    themesLayout.setOnClickListener(new ThemesClickListener());
    soundLayout.setOnClickListener(this);

    // The switches get their saved values before their listeners are attached, so these setChecked
    // calls write nothing back to prefs.
    prefs = new KeyboardPreferences(getActivity());
    keySoundSwitch.setChecked(prefs.isKeySoundEnabled());
    vibrationSwitch.setChecked(prefs.isKeyVibrateEnabled());
    suggestionsSwitch.setChecked(prefs.isSuggestionsEnabled());

    keySoundSwitch.setOnCheckedChangeListener(new KeySoundToggleListener());
    vibrationSwitch.setOnCheckedChangeListener(new VibrationToggleListener());
    suggestionsSwitch.setOnCheckedChangeListener(new SuggestionsToggleListener());
    return view;
  }
  /**
   * Each toggle listener passes the new checked state straight to prefs, with no separate save
   * step.
   */
  class KeySoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      prefs.setKeySoundEnabled(b);
    }
  }
  class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      prefs.setKeyVibrateEnabled(b);
    }
  }
  class SuggestionsToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      prefs.setSuggestionsEnabled(b);
    }
  }

  /**
   * Opens the theme screen without the click tracking that onClick's themes case performs.
   */
  class ThemesClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      Intent intent=new Intent(getActivity(),Keyboard_ThemeActivity.class);
      startActivity(intent);
    }
  }

  /**
   * Request code 1 links this pick to onActivityResult and onRequestPermissionsResult, which both
   * test for 1, so changing it here alone would break both.
   */
  class PhotoPickClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      int MY_PERMISSIONS_REQUEST_FROM_GALLERY = 1;
      if (hasStoragePermission()) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), MY_PERMISSIONS_REQUEST_FROM_GALLERY);
      }else{

        // The answer arrives in onRequestPermissionsResult, which opens the picker if the
        // permission was granted.
        requestPermissions(
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
            MY_PERMISSIONS_REQUEST_FROM_GALLERY);
      }
    }
  }
  /**
   * Handles two steps in order: a picked image (code 1) is sent to the cropper, and the cropper's
   * result (code 203) becomes the theme. The two checks are separate ifs, but because the codes
   * differ, at most one of them runs.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    int MY_PERMISSIONS_REQUEST_FROM_GALLERY = 1;
    int MY_PERMISSIONS_REQUEST_ACCEPT_CROP = 203;

    //checking request code
    if (requestCode == MY_PERMISSIONS_REQUEST_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
      Uri imageUri = data.getData();
      CropImage.ActivityBuilder activity = CropImage.activity(imageUri);
      activity.a(CropImageView.Guidelines.ON);
      activity.a(16, 9);
      activity.a(true);
      activity.b(true);
      // Passing the fragment sends the crop result back to this onActivityResult.
      activity.start(context,this);
    }if (requestCode == MY_PERMISSIONS_REQUEST_ACCEPT_CROP && resultCode == Activity.RESULT_OK) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      // The cropped image's URI string is saved as the theme name, together with the custom-theme
      // flag.
      Uri resultUri = result.g();
      prefs.setCustomTheme(true);
      prefs.setThemeName(resultUri.toString());
      Toast.makeText(getActivity(), "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
      ClickTracker.trackClick(getActivity());
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions, int[] grantResults) {
    // Only code 1 from PhotoPickClickListener is handled. When permission is granted, the picker
    // opens with that same code, so onActivityResult continues the flow.
    switch (requestCode) {
      case 1: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          Intent intent = new Intent(Intent.ACTION_PICK);
          intent.setType("image/*");
          startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);

        } else {
          Toast.makeText(getActivity(),
              "Permission denied to write your External storage", Toast.LENGTH_SHORT).show();
        }
        return;
      }
    }
  }

  /**
   * Privacy starts at once with no tracking. Help, sound and themes are tracked first and started
   * after the switch. An unmatched id starts nothing.
   */
  @Override
  public void onClick(View view) {
    Intent intent=null;
    switch (view.getId()) {
      case R.id.layout_privacy:
        startActivity(new Intent(getActivity(), WebViewClass.class));
        break;
      case R.id.layout_help:
        ClickTracker.trackClick(getActivity());
        intent=new Intent(getActivity(),Keyboard_HelpActivity.class);
        break;
      case R.id.layout_key_sound:
        ClickTracker.trackClick(getActivity());
        intent=new Intent(getActivity(),Keyboard_SoundSettingsActivity.class);
        break;
      case R.id.layout_keyboard_themes:
        ClickTracker.trackClick(getActivity());
        intent=new Intent(getActivity(),Keyboard_ThemeActivity.class);
        break;
    }
    if(intent!=null){
      startActivity(intent);
    }
  }

  /**
   * Any exception is swallowed, including a null activity once the fragment has been detached, so
   * an ad that arrives late is dropped.
   */
  class ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
      try {
        NativeContentAdView adView = (NativeContentAdView) getActivity().getLayoutInflater()
          .inflate(R.layout.khmerkeyboard_ad_content, null);
        populateContentAd(ad, adView);
        // Clearing the placeholder first keeps at most one ad view in it.
        contentContainer.removeAllViews();
        contentContainer.addView(adView);
      }catch (Exception e){

      }
    }
  }

  /**
   * Unlike the content listener, this one has no try block, so an exception from inflating or
   * populating is not caught here.
   */
  class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
      @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
              .inflate(R.layout.khmerkeyboard_ad_app_install, null);
            populateAppInstallAd(ad, adView);
            appInstallContainer.removeAllViews();
            appInstallContainer.addView(adView);
     }
    }

  /**
   * Ends the disabled period that populateAppInstallAd starts for video ads.
   */
  class VideoEventListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
      refreshButton.setEnabled(true);
      videoStatusView.setText("Video status: Video playback has ended.");
      super.onVideoEnd();
    }
  }

  /**
   * An AdListener that re-enables the refresh button when the ad fails to load.
   */
  class AdFailureListener extends AdListener {

    /**
     * The error code is ignored; only the button's enabled state changes.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
      refreshButton.setEnabled(true);
      // Ad failed to load.
    }
  }
}
