// Stand-in for the mobile-ads SDK's native ad view (an ad service, not rebuilt here): the frame
// that holds a native ad's asset views, which the app registers with it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    private View headlineView, bodyView, callToActionView, imageView;
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    /**
     * Only stores the ad, unlike the SDK, which registers it so that clicks and impressions on the
     * asset views are tracked.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
