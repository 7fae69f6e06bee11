// Stand-in for the mediation SDK's BannerEventListener.
package vendor.ads.mediation.listener;

import vendor.ads.mediation.model.AdItem;

public interface BannerEventListener {
    void onLoaded();
    void onLoadFailed(AdItem item);
    void onClicked();
    void onScreenPresented();
    void onScreenDismissed();
    void onLeftApplication();
}
