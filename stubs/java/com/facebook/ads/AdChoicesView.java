/*
 * Stand-in for the Facebook Audience Network SDK, written from the app's calls alone: a load
 * reports the ad loaded on the main thread, and nothing is fetched or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Where the ad's "AdChoices" mark would go; it stays empty.
 */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
    }
}
