package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK's interstitial: a load succeeds at once; show() uses it up, and shows nothing. */
public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
