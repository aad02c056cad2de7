// Stand-in for the mobile-ads SDK's app-install ad (an ad service, not served here): a test builds
// one from its assets; price, store and star rating may be null.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

    private final CharSequence headline, body, callToAction, price, store;
    private final Image icon;
    private final List<Image> images;
    private final Double starRating;
    private final VideoController videoController;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              Image icon, List<Image> images, CharSequence price,
                              CharSequence store, Double starRating,
                              VideoController videoController) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.videoController = videoController;
    }

    /** Headline. */
    public CharSequence d() {
        return headline;
    }

    /** Body. */
    public CharSequence b() {
        return body;
    }

    /** Call to action. */
    public CharSequence c() {
        return callToAction;
    }

    /** Icon. */
    public Image e() {
        return icon;
    }

    /** Images. */
    public List<Image> f() {
        return images;
    }

    /** Price, or null. */
    public CharSequence g() {
        return price;
    }

    /** Star rating, or null. */
    public Double h() {
        return starRating;
    }

    /** Store, or null. */
    public CharSequence i() {
        return store;
    }

    /** Video controller. */
    public VideoController j() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void a(NativeAppInstallAd ad);
    }
}
