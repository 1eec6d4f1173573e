/*
 * Stand-in for the Facebook Audience Network SDK, written from the app's calls alone: a load
 * reports the ad loaded on the main thread, and nothing is fetched or shown.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
