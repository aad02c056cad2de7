// Stand-in for the mobile-ads SDK's video options (an ad service, not served here).
package com.google.android.gms.ads;

public class VideoOptions {

    public static final class Builder {

        /** Whether videos start muted. */
        public Builder a(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
