// Stand-in for Appnext's Interstitial: loads fail (OnAdError) unless BannerView.fill.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.*;

public class Interstitial {
    private final String placementId;
    private OnAdLoaded onLoaded;
    private OnAdOpened onOpened;
    private OnAdError onError;
    private boolean loaded;

    public Interstitial(Context context, String placementId) { this.placementId = placementId; }
    public void setCategories(String s) {}
    public void setAutoPlay(boolean b) {}
    public void setMute(boolean b) {}
    public void setBackButtonCanClose(boolean b) {}
    public void setCreativeType(String s) {}
    public void setOrientation(String s) {}
    public void setOnAdLoadedCallback(OnAdLoaded c) { onLoaded = c; }
    public void setOnAdOpenedCallback(OnAdOpened c) { onOpened = c; }
    public void setOnAdClickedCallback(OnAdClicked c) {}
    public void setOnAdClosedCallback(OnAdClosed c) {}
    public void setOnAdErrorCallback(OnAdError c) { onError = c; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = BannerView.fill;
            if (loaded && onLoaded != null) onLoaded.adLoaded(placementId, AppnextAdCreativeType.NATIVE);
            if (!loaded && onError != null) onError.adError("No Ads");
        });
    }

    public boolean isAdLoaded() { return loaded; }

    /**
     * Displays nothing, unlike Appnext's showAd, which shows the ad; it only clears the loaded
     * flag and fires the opened callback, and the closed callback is never kept.
     */
    public void showAd() {
        loaded = false;
        if (onOpened != null) onOpened.adOpened();
    }
}
