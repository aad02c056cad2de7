// Stand-in for the mobile-ads SDK's ad request (an ad service, not served here).
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
