// Stand-in for AdMob's InterstitialAd: loads fail unless MobileAds.fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) callback.onAdLoaded(new InterstitialAd(adUnitId));
            else callback.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }

    public String getAdUnitId() { return adUnitId; }
    public Object getResponseInfo() { return null; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Displays nothing and never calls onAdDismissedFullScreenContent; AdMob shows the ad full
     * screen and reports dismissal when it closes.
     */
    public void show(Activity activity) {
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
