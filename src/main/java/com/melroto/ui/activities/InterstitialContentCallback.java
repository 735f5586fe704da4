/*
 * MainActivity attaches this to an interstitial; on close it clears MainActivity.interstitialAd
 * and zeroes App.readCount.
 */
package com.melroto.ui.activities;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A shown interstitial: once closed it is used up, and the reads are counted again from zero.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public InterstitialContentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
        // Written through the activity's App reference, so every screen sees the new count.
        activity.app.readCount = 0;
    }
}
