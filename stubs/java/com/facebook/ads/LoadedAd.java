/*
 * Stand-in for the Facebook Audience Network SDK, written from the app's calls alone: a load
 * reports the ad loaded on the main thread, and nothing is fetched or shown.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What both ad kinds share: loadAd reports the ad loaded to the listener on the main thread.
 */
abstract class LoadedAd implements Ad {
    private AdListener listener;
    private boolean loaded;

    void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(LoadedAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
