// Stand-in for the Google Mobile Ads SDK's interstitial. It does no network: a load finishes later on
// the main looper and tells the listener, and show logs the ad unit it shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The load always succeeds here, even when no ad unit id is set; the real SDK throws when the
     * id is missing and can also fail to load.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        Log.i(MobileAds.TAG, loaded ? "Interstitial shown: " + adUnitId : "Interstitial not loaded yet");
    }
}
