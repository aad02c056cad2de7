// Stand-in for the mobile-ads SDK's ad listener (an ad service, not served here).
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad failed to load; 3 is no fill. */
    public void a(int errorCode) {
    }
}
