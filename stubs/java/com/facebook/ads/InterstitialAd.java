/*
 * Stand-in for the Facebook Audience Network SDK, written from the app's calls alone: a load
 * reports the ad loaded on the main thread, and nothing is fetched or shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadedAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        setListener(listener);
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * Shows nothing.
     */
    public void show() {
    }
}
