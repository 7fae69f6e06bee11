// Stand-in for AdMob's AdView: loads fail unless MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) { super(context); }
    /**
     * Drops the id, which AdMob's AdView keeps and uses for its requests.
     */
    public void setAdUnitId(String id) {}
    public void setAdSize(AdSize size) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (MobileAds.fill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }
}
