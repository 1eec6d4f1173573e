/*
 * Stand-in for Google Mobile Ads (AdMob), written from the app's calls alone: a load reports
 * the ad loaded on the main thread, and nothing is fetched or shown.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
