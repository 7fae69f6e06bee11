// Stand-in for the mediation SDK's AdManager: loads fail unless fill; an interstitial failure comes only after 30 s.
package vendor.ads.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import vendor.ads.mediation.listener.AdEventListener;
import vendor.ads.mediation.model.AdItem;

public class AdManager {
    public static boolean fill;
    private static AdEventListener listener;
    private static boolean ready;

    public enum AdType { BANNER }
    public static void init(Activity activity, String appKey) {}
    public static void initAdUnits(Activity activity, String appKey, AdType... types) {}
    public static void setEventListener(AdEventListener l) { listener = l; }

    public static void loadInterstitial() {
        Handler h = new Handler(Looper.getMainLooper());
        if (fill) h.post(() -> {
            ready = true;
            if (listener != null) listener.onReady();
        });
        else h.postDelayed(() -> {
            if (listener != null) listener.onLoadFailed(new AdItem());
        }, 30_000);
    }

    public static boolean isInterstitialReady() { return ready; }

    public static void showInterstitial() {
        ready = false;
        if (listener != null) {
            listener.onOpened();
            listener.onShowSucceeded();
        }
    }

    public static BannerAdView createBanner(Activity activity, BannerFormat format) {
        return new BannerAdView(activity);
    }

    public static void loadBanner(BannerAdView banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener == null) return;
            if (fill) banner.listener.onLoaded();
            else banner.listener.onLoadFailed(new AdItem());
        });
    }

    public static void destroyBanner(BannerAdView banner) { banner.listener = null; }
}
