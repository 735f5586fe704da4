// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, not served here):
// callbacks of a shown interstitial (never called, since no interstitial loads).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
