// Stand-in for Audience Network's AdView: loads fail (onError) unless AudienceNetworkAds.fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    /**
     * Drops the placement id and size, which Audience Network uses to request and size the ad.
     */
    public AdView(Context context, String placementId, AdSize size) { super(context); }
    public Config buildLoadAdConfig() { return new Config(); }

    public void loadAd(Config config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener == null) return;
            if (AudienceNetworkAds.fill) config.listener.onAdLoaded(this);
            else config.listener.onError(this, new AdError(1001, "No fill"));
        });
    }

    public static class Config {
        AdListener listener;

        public Config withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() { return this; }
    }
}
