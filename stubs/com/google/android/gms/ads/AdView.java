// Stand-in for the Google Mobile Ads SDK's banner: an empty view that logs its request and does no
// network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored; the real banner fetches an ad with it and displays it.
     */
    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "Banner requested");
    }
}
