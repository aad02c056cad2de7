// Stand-in for the mobile-ads SDK's banner view (an ad service, not rebuilt here). There is no ad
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

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only keeps the request, unlike the SDK, which fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void destroy() {
        request = null;
    }

    public void pause() {
    }

    public void resume() {
    }
}
