// Stand-in for the mobile-ads SDK's app-install ad (an ad service, not rebuilt here): a test builds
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

    /**
     * The SDK's NativeAppInstallAd is abstract and comes only from a loaded ad; here a test passes
     * every asset in, and nothing checks them.
     */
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

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public CharSequence getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public CharSequence getStore() {
        return store;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
