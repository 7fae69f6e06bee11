// Stand-in for the mediation SDK's AdEventListener.
package vendor.ads.mediation.listener;

import vendor.ads.mediation.model.AdItem;

public interface AdEventListener {
    void onReady();
    void onLoadFailed(AdItem item);
    void onOpened();
    void onShowSucceeded();
    void onShowFailed(AdItem item);
    void onClicked();
    void onClosed();
}
