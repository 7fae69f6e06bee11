// Stand-in for Appnext's BannerListener.
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public abstract class BannerListener {
    public void adImpression() {}
    public void onAdClicked() {}
    public void onAdLoaded(String id, AppnextAdCreativeType type) {}
    public void onError(AppnextError error) {}
}
