// Stand-in for Google Mobile Ads' AdSize (play-services-ads, not served here): a banner size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Drops both values, unlike Google Mobile Ads, where getWidth and getHeight return them.
     */
    public AdSize(int width, int height) {
    }
}
