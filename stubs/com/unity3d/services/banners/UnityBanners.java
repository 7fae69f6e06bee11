// Stand-in for Unity Ads' UnityBanners: loads fail (onUnityBannerError) unless UnityAds.fill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.view.BannerPosition;

public class UnityBanners {
    private static IUnityBannerListener listener;

    /**
     * Does nothing; Unity's UnityBanners.destroy removes the shown banner.
     */
    public static void destroy() {}
    public static void setBannerPosition(BannerPosition position) {}
    public static void setBannerListener(IUnityBannerListener l) { listener = l; }

    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (UnityAds.fill) listener.onUnityBannerLoaded(placementId, new View(activity));
            else listener.onUnityBannerError("No fill");
        });
    }
}
