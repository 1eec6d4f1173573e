/*
 * Stand-in for the Facebook Audience Network SDK, written from the app's calls alone: a load
 * reports the ad loaded on the main thread, and nothing is fetched or shown.
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
