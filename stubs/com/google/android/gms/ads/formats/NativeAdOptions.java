// Stand-in for the mobile-ads SDK's native ad options (an ad service, not rebuilt here).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    public static final class Builder {

        /**
         * Ignores the options, unlike the SDK, which keeps them.
         */
        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
