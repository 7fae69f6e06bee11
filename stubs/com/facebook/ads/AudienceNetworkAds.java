// Stand-in for Audience Network's AudienceNetworkAds; tests set fill to make its loads succeed.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean fill;

    /**
     * Does nothing, unlike the real SDK, which starts its initialization here.
     */
    public static void initialize(Context context) {}
}
