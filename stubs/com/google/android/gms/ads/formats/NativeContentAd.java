// Stand-in for the mobile-ads SDK's content ad (an ad service, not served here): a test builds one
// from its assets; the logo may be null.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {

    private final CharSequence headline, body, callToAction, advertiser;
    private final List<Image> images;
    private final Image logo;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                           CharSequence advertiser, List<Image> images, Image logo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.images = images;
        this.logo = logo;
    }

    /** Advertiser. */
    public CharSequence b() {
        return advertiser;
    }

    /** Body. */
    public CharSequence c() {
        return body;
    }

    /** Call to action. */
    public CharSequence d() {
        return callToAction;
    }

    /** Headline. */
    public CharSequence e() {
        return headline;
    }

    /** Images. */
    public List<Image> f() {
        return images;
    }

    /** Logo, or null. */
    public Image g() {
        return logo;
    }

    public interface OnContentAdLoadedListener {
        void a(NativeContentAd ad);
    }
}
