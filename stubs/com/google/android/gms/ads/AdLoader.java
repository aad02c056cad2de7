// Stand-in for the mobile-ads SDK's native ad loader (an ad service, not rebuilt here). There is no
// ad service: a load answers no fill, unless a test has handed it an ad with setFill; that ad then
// goes to the listener of its format. Answers come on the main looper, as from a real request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static NativeAd fill;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** For tests: the next load delivers this ad. */
    public static void setFill(NativeAd ad) {
        fill = ad;
    }

    /**
     * The request's targeting is ignored here, unlike in the SDK, which sends it with the load.
     */
    public void loadAd(AdRequest request) {
        final NativeAd ad = fill;
        fill = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad instanceof NativeAppInstallAd && builder.appInstallListener != null) {
                    builder.appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
                } else if (ad instanceof NativeContentAd && builder.contentListener != null) {
                    builder.contentListener.onContentAdLoaded((NativeContentAd) ad);
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {

        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored here, while the SDK's builder uses them to load
         * ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        /**
         * The options are dropped here, while the SDK applies them to the loaded ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
