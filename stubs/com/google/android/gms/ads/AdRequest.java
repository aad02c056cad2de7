// Stand-in for the mobile-ads SDK's ad request (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
