// Stand-in for the mediation SDK's BannerAdView.
package vendor.ads.mediation;

import android.app.Activity;
import android.widget.FrameLayout;
import vendor.ads.mediation.listener.BannerEventListener;

public class BannerAdView extends FrameLayout {
    BannerEventListener listener;

    BannerAdView(Activity activity) { super(activity); }
    public void setBannerListener(BannerEventListener listener) { this.listener = listener; }
}
