/*
 * Checks how the settings screen binds a native ad into its placeholder. Each test hands the
 * AdLoader stub an ad with setFill, builds the screen and reads views by id: texts, images,
 * visibility of optional parts, and whether refresh is enabled. The stub posts its answer to the
 * main looper and the views are read right after setup, so that answer has run by then.
 */
package com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1;

import static com.valdedor.mobile.portuguese.keyboard.app.KhmerKeyboard1.SettingsFragmentTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.valdedor.mobile.portuguese.keyboard.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdsTest {

    /**
     * Plain colour drawables are used so that assertSame can later prove the screen shows these
     * very objects.
     */
    private static final NativeAd.Image ICON = new NativeAd.Image(new ColorDrawable(Color.RED));
    private static final NativeAd.Image IMAGE = new NativeAd.Image(new ColorDrawable(Color.BLUE));

    private Activity activity;

    /**
     * The stub clears its fill on each load, so the fill is set just before the screen's own load.
     */
    private Activity settingsWith(NativeAd ad) {
        AdLoader.setFill(ad);
        return activity = settings();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private boolean refreshEnabled() {
        return activity.findViewById(R.id.btn_refresh).isEnabled();
    }

    @Test
    public void noFillEnablesRefreshAgain() {
        // No fill must re-enable refresh and leave the placeholder empty.
        settingsWith(null);
        assertTrue(refreshEnabled());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void appInstallAdWithoutVideoIsBound() {
        // The controller is built without video, so the media view goes GONE and the first image
        // is shown instead.
        settingsWith(new NativeAppInstallAd("Headline", "Body", "Install", ICON, List.of(IMAGE),
                "$1", null, 4.5, new VideoController(false, 0)));
        assertEquals("Headline", text(R.id.appinstall_headline));
        assertEquals("Body", text(R.id.appinstall_body));
        assertEquals("Install", text(R.id.appinstall_call_to_action));
        assertSame(ICON.getDrawable(), ((ImageView) activity.findViewById(R.id.appinstall_app_icon)).getDrawable());
        assertSame(IMAGE.getDrawable(), ((ImageView) activity.findViewById(R.id.appinstall_image)).getDrawable());
        assertEquals(View.GONE, visibility(R.id.appinstall_media));
        assertEquals("$1", text(R.id.appinstall_price));
        // A missing store, like a missing price or rating later, is made INVISIBLE and keeps its
        // space. Only media and image use GONE.
        assertEquals(View.INVISIBLE, visibility(R.id.appinstall_store));
        assertEquals(View.VISIBLE, visibility(R.id.appinstall_stars));
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.appinstall_stars)).getRating(), 0);
        assertTrue(refreshEnabled());
    }

    @Test
    public void appInstallAdWithVideoKeepsRefreshOffUntilTheVideoEnds() {
        VideoController video = new VideoController(true, 1.78f);
        // This ad has no images, price or rating, but it has a store and a video.
        settingsWith(new NativeAppInstallAd("Headline", "Body", "Install", ICON, List.of(),
                null, "Store", null, video));
        assertEquals(View.VISIBLE, visibility(R.id.appinstall_media));
        assertEquals(View.GONE, visibility(R.id.appinstall_image));
        assertEquals(View.INVISIBLE, visibility(R.id.appinstall_price));
        assertEquals("Store", text(R.id.appinstall_store));
        assertEquals(View.INVISIBLE, visibility(R.id.appinstall_stars));
        // The video's aspect ratio, 1.78, is reported as 1.78:1 in the status text.
        assertEquals("Video status: Ad contains a 1.78:1 video asset.", text(R.id.tv_video_status));
        // Refresh stays off until the video ends, and the test fires the end callback itself.
        assertFalse(refreshEnabled());
        video.getVideoLifecycleCallbacks().onVideoEnd();
        assertTrue(refreshEnabled());
    }

    @Test
    public void contentAdIsBoundWithoutItsAbsentLogo() {
        settingsWith(new NativeContentAd("Headline", "Body", "Open", "Advertiser", List.of(IMAGE), null));
        assertEquals("Headline", text(R.id.contentad_headline));
        assertEquals("Body", text(R.id.contentad_body));
        assertEquals("Open", text(R.id.contentad_call_to_action));
        assertEquals("Advertiser", text(R.id.contentad_advertiser));
        assertSame(IMAGE.getDrawable(), ((ImageView) activity.findViewById(R.id.contentad_image)).getDrawable());
        // The absent logo is hidden as INVISIBLE, not removed.
        assertEquals(View.INVISIBLE, visibility(R.id.contentad_logo));
        assertTrue(refreshEnabled());
    }
}
