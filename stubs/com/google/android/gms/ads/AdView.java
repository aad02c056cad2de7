// Stand-in for the mobile-ads SDK's banner view (an ad service, not served here). There is no ad
// service: a requested banner is kept and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests a banner. */
    public void a(AdRequest request) {
        this.request = request;
    }

    /** Destroys the banner. */
    public void a() {
        request = null;
    }

    /** Pauses the banner. */
    public void b() {
    }

    /** Resumes the banner. */
    public void c() {
    }
}
