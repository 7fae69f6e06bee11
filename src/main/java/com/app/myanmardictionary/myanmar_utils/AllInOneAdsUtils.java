/*
 * Renames CompleteAdsUtils operations to the calls the home screen makes. It adds no state of its
 * own, so each call goes straight to the inherited loaders.
 */
package com.app.myanmardictionary.myanmar_utils;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ads helper that the home screen uses: CompleteAdsUtils under the names the screens call.
 */
public class AllInOneAdsUtils extends CompleteAdsUtils {

    public AllInOneAdsUtils(Activity activity) {
        super(activity);
    }

    /** Requests the interstitials again, so that showInterstitial has one ready. */
    public void loadAds() {
        // All three interstitial requests start together; none here waits for another's result.
        loadAdMobInterstitial();
        loadFacebookInterstitial();
        loadAppnextInterstitial();
    }

    /** Starts the banner fallback chain in the container. */
    public void loadBanner(ViewGroup container) {
        // Only AdMob is called directly; any move to the next network is left to CompleteAdsUtils.
        loadAdMobBanner(container);
    }

    /** Shows a banner in the container, through the same fallback chain. */
    public void showBanner(ViewGroup container) {
        // Same as loadBanner, so calling both requests the banner twice.
        loadBanner(container);
    }
}
