package base;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import logging.Logger;

/**
 * Listener of the sticky banner: it keeps no screen, so it only logs what the ad did.
 */
public class StickyAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        Logger.log("sticky ad loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Logger.log("sticky ad failed: %s", error.getMessage());
    }
}
