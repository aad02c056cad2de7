// Stand-in for the mobile-ads SDK's video options (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class VideoOptions {

    public static final class Builder {

        /**
         * Ignores the flag, unlike the SDK, which keeps it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
