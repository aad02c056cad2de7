// Stand-in for the mobile-ads SDK's content ad (an ad service, not rebuilt here): a test builds one
// from its assets; the logo may be null.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {

    private final CharSequence headline, body, callToAction, advertiser;
    private final List<Image> images;
    private final Image logo;

    /**
     * The SDK's NativeContentAd is abstract and comes only from a loaded ad; here a test passes
     * the assets in, and nothing checks them.
     */
    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                           CharSequence advertiser, List<Image> images, Image logo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.images = images;
        this.logo = logo;
    }

    public CharSequence getAdvertiser() {
        return advertiser;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public List<Image> getImages() {
        return images;
    }

    public Image getLogo() {
        return logo;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
