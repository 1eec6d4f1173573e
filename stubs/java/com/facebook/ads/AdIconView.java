/*
 * Stand-in for the Facebook Audience Network SDK, written from the app's calls alone: a load
 * reports the ad loaded on the main thread, and nothing is fetched or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where the ad's icon would go; it stays empty.
 */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
