/*
 * Starts both ad SDKs with the given context in one call; only MobileAds reports readiness,
 * through a callback that writes to AdsLogger.
 */
package com.app.myanmardictionary.customads

import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds

/** Starts the ad SDKs once for the whole app. */
object AdsInitializer {
    fun initialize(context: Context) {
        MobileAds.initialize(context) { AdsLogger.log("ads", "MobileAds ready") }
        AudienceNetworkAds.initialize(context)
    }
}
