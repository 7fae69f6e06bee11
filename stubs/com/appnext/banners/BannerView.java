// Stand-in for Appnext's BannerView: loads fail (onError) unless fill (also read by Interstitial).
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    public static boolean fill;
    private String placementId;
    private BannerListener listener;

    public BannerView(Context context) { super(context); }
    public void setPlacementId(String id) { placementId = id; }
    public void setBannerSize(BannerSize size) {}
    public void setBannerListener(BannerListener listener) { this.listener = listener; }

    /**
     * Ignores the request and fetches nothing, where Appnext's BannerView requests an ad over the
     * network.
     */
    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) listener.onAdLoaded(placementId, AppnextAdCreativeType.NATIVE);
            else listener.onError(new AppnextError("No Ads"));
        });
    }
}
