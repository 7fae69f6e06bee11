/*
 * Ad unit ids as compile-time string constants, one for each network and format. The private
 * constructor keeps the class from being instantiated.
 */
package com.app.myanmardictionary.myanmar_utils;

/** The ad unit ids of each network; placeholders to be replaced with the publisher's own. */
public final class AdUnitIds {
    public static final String admobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static final String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String facebookBannerId = "YOUR_FACEBOOK_BANNER_ID";
    public static final String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_ID";

    private AdUnitIds() {
    }
}
