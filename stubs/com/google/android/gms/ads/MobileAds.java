// Stand-in for the Google Mobile Ads SDK, which is an ad service and is not rebuilt here. It does
// no network: it only logs what it was asked to do under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    static final String TAG = "Ads";

    public static void initialize(Context context, String appId) {
        Log.i(TAG, "Initialized with app id " + appId);
    }
}
