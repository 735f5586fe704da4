/*
 * Logs the sticky banner's load success and failure through Timber at debug level, with the
 * failure's message.
 */
package base;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import timber.log.Timber;

/**
 * Listener of the sticky banner: it keeps no screen, so it only logs what the ad did.
 */
public class StickyAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        Timber.d("sticky ad loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Timber.d("sticky ad failed: %s", error.getMessage());
    }
}
