/*
 * Loads and shows ads from several networks for one Activity. Banners run as a fallback chain on
 * one container: an AdMob failure starts the mediation AdManager banner, whose failure starts
 * Unity, then Appnext, then Facebook, whose error only logs. Each loader clears the container and
 * inserts its view only when its own ad loads. For interstitials, initAds starts loads on every
 * network at once, and showInterstitial shows the first ready one in a fixed priority order. The
 * static fields are shared by every instance that getInstance creates, while the two interstitial
 * fields live on each instance.
 */
package com.app.myanmardictionary.myanmar_utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.myanmardictionary.helper.AppLogger;
import com.app.myanmardictionary.helper.TextLookup;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import vendor.ads.mediation.AdManager;
import vendor.ads.mediation.BannerAdView;
import vendor.ads.mediation.BannerFormat;
import vendor.ads.mediation.model.AdItem;
import vendor.ads.mediation.listener.AdEventListener;
import vendor.ads.mediation.listener.BannerEventListener;

import java.util.Arrays;
import java.util.List;

public class CompleteAdsUtils {

    /**
     * Cache used by getInstance; it is replaced whenever a different Activity is passed in.
     */
    public static CompleteAdsUtils instance;
    /**
     * Static so that the next loadAdManagerBanner call can destroy this banner, even when it comes
     * from an instance made for another Activity.
     */
    public static BannerAdView bannerView;
    /**
     * Static and rebuilt by each loadAppnextInterstitial call, so it always refers to the most
     * recently requested Appnext ad.
     */
    public static Interstitial appnextInterstitial;

    /**
     * Read only in initAds, where it goes to UnityAds.initialize, so it must be set before initAds
     * runs to have any effect.
     */
    public boolean testMode = false;
    private Activity activity;
    /**
     * Null until loadFacebookInterstitial runs; showInterstitial checks for null before asking
     * whether the ad is loaded.
     */
    private InterstitialAd facebookInterstitial;
    /**
     * Non-null only while a loaded, unshown AdMob ad exists: the load callback sets it, and both
     * showing the ad and a failed load clear it.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial = null;

    public CompleteAdsUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds an anchored adaptive banner size for the current orientation from the screen width in
     * dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, and the cast truncates; for example, 1080 px at density 2.75
        // gives 392.7, which becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, adWidth);
    }

    /**
     * The instance is bound to the Activity of the latest call: a call with a different Activity
     * replaces it, so an Activity that is gone is neither used nor kept.
     */
    public static CompleteAdsUtils getInstance(Activity activity) {
        // The Activities are compared by reference, so only the very same Activity object reuses
        // the cached instance.
        if (instance == null || instance.activity != activity) {
            instance = new CompleteAdsUtils(activity);
        }
        return instance;
    }


    /**
     * Starts an AdMob banner in the container, with the view sized by getAdSize. On success the
     * banner is shown; on failure the same container is handed to loadAdManagerBanner, the next
     * step of the banner chain.
     */
    public void loadAdMobBanner(ViewGroup container) {
        AppLogger.debug("banner", "Admob ::LOAD" + AdUnitIds.admobBannerId);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdUnitIds.admobBannerId);
        // The view is attached before it loads, so it stays in the container even if the load
        // fails, until a later loader's success clears it.
        container.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // This sets the test device list for the whole MobileAds SDK, not just this request;
        // loadAdMobInterstitial sets a different list, and whichever runs last applies to later
        // AdMob requests.
        List<String> testDeviceIds = Arrays.asList("F9FB420074F8348646FB2AA78DE81329", "e415c76c-9b8c-4fd3-b3bc-8673cdde2374", "e189ac0f-7dcc-4b3b-bde6-e549b1c43d3b");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adView.loadAd(new AdRequest.Builder().build());
        // RelativeLayout params are applied whatever kind of ViewGroup the container is.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppLogger.error("Banner", "Error ::" + loadAdError);
                // Falls back to the mediation banner, which in turn falls back to Unity, Appnext
                // and Facebook.
                loadAdManagerBanner(container);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // adView is already a child of the container from the earlier addView, and adding
                // a view that still has a parent throws, so the views must be removed before
                // re-adding it with params.
                container.removeAllViews();
                container.addView(adView, params);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }
        });

    }

    /**
     * Requests an AdMob interstitial and stores it in adMobInterstitial when it arrives. The load
     * starts right after initialize is called, without waiting for its completion callback, which
     * only logs.
     */
    public void loadAdMobInterstitial() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("CompleteAdsUtils", "Activity Init");
            }
        });
        // This replaces any test device list that loadAdMobBanner set for the SDK.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("50110A29DC5BFA567A9B1FF0C802DD67")).build();
        MobileAds.setRequestConfiguration(configuration);
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AdUnitIds.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // The adMobInterstitial reference will be null until
                // an ad is loaded.
                adMobInterstitial = interstitialAd;
                Log.e("CompleteAdsUtils", "Admob onAdLoaded" + interstitialAd.getAdUnitId() + "::" + interstitialAd.getResponseInfo());
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "Admob The ad was dismissed.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        adMobInterstitial = null;
                        Log.d("TAG", " Admob The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.e("CompleteAdsUtils", "Admob ::" + loadAdError.getMessage());
                Log.e("CompleteAdsUtils", "Admob onAdLoaded ::" + loadAdError.getResponseInfo());
                // Clearing the field makes showInterstitial move on to the other networks.
                adMobInterstitial = null;
            }
        });
    }

    /**
     * Places an Appnext banner in the container once it loads. On error it falls through to
     * loadFacebookBanner, the last step of the banner chain.
     */
    public void loadAppnextBanner(ViewGroup container) {
        BannerView appnextBanner = new BannerView(activity);
        appnextBanner.setPlacementId("YOUR_APPNEXT_PLACEMENT_ID"); //Insert your PlacementID here
        appnextBanner.setBannerSize(BannerSize.BANNER); //Choose your BannerSize
        AppLogger.debug("bannerads", "Appnext ::LOAD" + TextLookup.get(TextLookup.appnextKey));

        appnextBanner.setBannerListener(new BannerListener() {
            @Override
            public void adImpression() {
                super.adImpression();

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLoaded(String bannerID, AppnextAdCreativeType bannerType) {
                super.onAdLoaded(bannerID, bannerType);
                container.removeAllViews();
                container.addView(appnextBanner);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(AppnextError appnextError) {
                super.onError(appnextError);
                try {
                    // Any exception thrown while starting the Facebook banner is caught and
                    // printed, so the Appnext error callback itself does not throw.
                    loadFacebookBanner(container);
                    AppLogger.debug("banner", "Appnext ::LOAD EERRRORR loadBanner" + appnextError.getErrorMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AppLogger.debug("rectAppnext", "::loadReactangleBanner ::: " + TextLookup.find(TextLookup.rectangleKey));
        appnextBanner.loadAd(new BannerAdRequest());


    }

    /**
     * Creates a new Appnext interstitial with autoplay, sound and back-button closing, then starts
     * loading it. Its callbacks only log, so showInterstitial learns whether it is ready from
     * isAdLoaded.
     */
    public void loadAppnextInterstitial() {
        // The static field is overwritten on each call, which drops the previous Interstitial
        // object.
        appnextInterstitial = new Interstitial(activity, "YOUR_APPNEXT_PLACEMENT_ID"); //Insert your PlacementID here
        appnextInterstitial.setCategories("EDUCATION,GAMES");
        appnextInterstitial.setAutoPlay(true);
        appnextInterstitial.setMute(false);
        appnextInterstitial.setBackButtonCanClose(true);
        appnextInterstitial.setCreativeType("managed");
        appnextInterstitial.setOrientation("automatic");
        AppLogger.debug("adopen", "setOnAdLoadedCallback::loadAppnextInterstitial::" + TextLookup.get(TextLookup.appnextKey));

        appnextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerID, AppnextAdCreativeType bannerType) {
                AppLogger.debug("AIO", "appnext_interstitial_Ad :: loaded");
            }
        });
        appnextInterstitial.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                AppLogger.debug("AIO", "appnext_ setOnAdLoadedCallback");
            }
        });
        appnextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                AppLogger.debug("AIO", "appnext_adClicked");
            }
        });
        appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
                                                      @Override
                                                      public void onAdClosed() {
                                                          AppLogger.debug("AIO", "appnext_ setOnAdClosedCallback");
                                                      }


                                                  }


        );
        appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
                                                     @Override
                                                     public void adError(String error) {
                                                         AppLogger.debug("AIO", "appnext_ setOnAdClosedCallback::" + error.toLowerCase());
                                                     }

                                                 }

        );
        appnextInterstitial.loadAd();


    }

    /**
     * Initializes Audience Network and starts loading a Facebook interstitial. The listener
     * callbacks are empty, so this object keeps no ready flag; showInterstitial relies on
     * isAdLoaded instead.
     */
    public void loadFacebookInterstitial() {
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(activity);
        facebookInterstitial = new InterstitialAd(activity, AdUnitIds.facebookInterstitialId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Loads a 50 dp high Facebook banner and puts it in the container on success. Its error
     * callback only logs and starts no other loader, so the banner chain ends here.
     */
    public void loadFacebookBanner(ViewGroup container) {
        AppLogger.error("bannerads", "FB load Banner ADS " + TextLookup.get(TextLookup.facebookKey));

        final com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(activity, AdUnitIds.facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        com.facebook.ads.AdListener fbListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("bannerads", "FB fbBanner::" + adError.getErrorMessage() + " :: " + adError.getErrorCode());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.removeAllViews();
                container.addView(facebookBanner);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(fbListener).build());
    }


    /**
     * Starts interstitial loads on all five networks. The mediation listener reloads the
     * interstitial after each failed load and after each close, so one is kept queued.
     */
    public void initAds() {
        // Registered before the first AdManager.loadInterstitial call, so the listener is in place
        // for the outcome of that first load.
        AdManager.setEventListener(new AdEventListener() {
            @Override
            public void onLoadFailed(AdItem adItem) {
                // The reload happens at once after each failure, with no delay or count limit in
                // this code.
                AdManager.loadInterstitial();
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onShowFailed(AdItem adItem) {
            }

            @Override
            public void onClosed() {
                AdManager.loadInterstitial();
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onShowSucceeded() {
            }

            @Override
            public void onClicked() {
            }
        });
        loadAdMobInterstitial();
        loadFacebookInterstitial();
        loadAppnextInterstitial();
        // Initialize the mediation SDK
        AdManager.init(activity, "YOUR_MEDIATION_APP_KEY");
        AdManager.loadInterstitial();

        // Initialize the SDK
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", testMode);
        // This placement name matches the one checked with UnityAds.isReady in showInterstitial.
        UnityAds.load("Interstitial_Ads");
    }

    /**
     * Replaces any previous mediation banner with a new standard-format one. On success it fills
     * the container; on failure it falls back to loadUnityBanner with the same container.
     */
    public void loadAdManagerBanner(ViewGroup container) {

        AdManager.initAdUnits(activity, "YOUR_MEDIATION_APP_KEY", AdManager.AdType.BANNER);
        // bannerView is static, so this destroys the banner left by any earlier call, whichever
        // instance made it.
        if (bannerView != null) {
            // destroy previous banner instance
            AppLogger.error("IRN_BANNER", "Banner Destroy");
            AdManager.destroyBanner(bannerView);
        }
        AdManager.initAdUnits(activity, "YOUR_MEDIATION_APP_KEY", AdManager.AdType.BANNER);
        bannerView = AdManager.createBanner(activity, BannerFormat.STANDARD);
        bannerView.setBannerListener(new BannerEventListener() {
            @Override
            public void onLoadFailed(AdItem adItem) {
                // fall back to the Unity banner
                AppLogger.error("IRN_BANNER", "Banner Destroy onBannerAdLoaded " + adItem);
                loadUnityBanner(container);
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onScreenPresented() {
            }

            @Override
            public void onScreenDismissed() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onLoaded() {
                AppLogger.error("IRN_BANNER", "Banner Destroy onBannerAdLoaded ");
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.removeAllViews();
                // Index 0 is the same as appending here, because the container was just emptied.
                container.addView(bannerView, 0, params);
                container.setVisibility(View.VISIBLE);
            }
        });

        AdManager.loadBanner(bannerView);
    }

    /**
     * Tears down any existing Unity banner, pins new banners to bottom centre, and starts loading
     * the placement. The listener fills the container on success and hands the container to
     * loadAppnextBanner on error.
     */
    public void loadUnityBanner(final ViewGroup container) {
        try {
            // A failure to destroy the old banner is only printed, so the new load still proceeds.
            UnityBanners.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
        UnityBanners.loadBanner(activity, "banner");

        IUnityBannerListener bannerListener = new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                // Only this success path checks the container for null; the error path passes it
                // on as it is.
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                    container.setVisibility(View.VISIBLE);
                }
                AppLogger.error("UNITY", "::" + placementId);
            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {

            }

            @Override
            public void onUnityBannerShow(String placementId) {

            }

            @Override
            public void onUnityBannerClick(String placementId) {

            }

            @Override
            public void onUnityBannerError(String message) {
                AppLogger.error("UNITY", "::" + message);
                // Continues the banner chain with Appnext, whose own error then leads to Facebook.
                loadAppnextBanner(container);
            }

            @Override
            public void onUnityBannerHide(String placementId) {

            }
        };
        UnityBanners.setBannerListener(bannerListener);

    }

    /**
     * Shows at most one interstitial, choosing in this order: AdMob, mediation, Unity, Appnext,
     * then Facebook, each only if loaded. If none is ready, nothing happens. For example, with no
     * AdMob ad and the mediation one not ready but Unity ready, the Unity ad is shown.
     */
    public void showInterstitial() {
        if (adMobInterstitial != null) {
            adMobInterstitial.show(activity);
        } else if (AdManager.isInterstitialReady()) {
            AdManager.showInterstitial();
        } else if (UnityAds.isReady("Interstitial_Ads")) {
            UnityAds.show(activity);
        } else if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
            appnextInterstitial.setBackButtonCanClose(true);
            appnextInterstitial.showAd();
            AppLogger.error("AIOADS", "Appnext show after" + appnextInterstitial.isAdLoaded());
            // Starts a fresh Appnext load right after showing, and this replaces the static field
            // that held the ad just shown.
            loadAppnextInterstitial();
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }


    }
}
