// Stand-in for the mobile-ads SDK's native ad (an ad service, not rebuilt here).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public static class Image {

        private final Drawable drawable;

        /**
         * The SDK's Image is abstract and has no public constructor.
         */
        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
