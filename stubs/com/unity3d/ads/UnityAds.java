// Stand-in for Unity Ads' UnityAds: a load makes isReady true only if fill (also read by UnityBanners).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public static boolean fill;
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Context context, String gameId, boolean testMode) {}

    public static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) ready.add(placementId);
        });
    }

    public static boolean isReady(String placementId) { return ready.contains(placementId); }
    /**
     * Displays nothing; it only marks every loaded placement as not ready.
     */
    public static void show(Activity activity) { ready.clear(); }
}
