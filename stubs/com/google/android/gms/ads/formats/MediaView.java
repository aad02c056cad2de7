// Stand-in for the mobile-ads SDK's media view (an ad service, not rebuilt here): where a native
// ad's video plays; with no ad service, it shows nothing.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
