/*
 * Checks the published version code against the installed one. The config address comes from
 * ServiceHolder, so it must be set before the first call. When the dialog is needed it hands the
 * store visit to AppShareHelper.rateApp. Every failure, from a bad address to a missing key, ends
 * in one AdsLogger line.
 */
package com.app.myanmardictionary.customads.adsmethod

import android.app.Activity
import android.app.AlertDialog
import com.app.myanmardictionary.customads.AdsLogger
import com.app.myanmardictionary.myanmar_utils.AppShareHelper
import com.app.myanmardictionary.myanmr_services.ServiceHolder
import org.json.JSONObject
import java.net.URL

object CustomAdsClass {
    /**
     * Reads the latest version code from the ads config document ({"versionCode": N}) off the main
     * thread. When it is higher than the installed one, a dialog offers the update in the store.
     * A failure is only logged.
     */
    fun checkVersionCode(activity: Activity) {
        // Network reads may not run on the main thread, so the whole check runs on a new worker
        // thread.
        Thread {
            try {
                // An empty baseUrlAds makes the URL constructor throw, and a body without
                // versionCode makes getInt throw; either way control jumps to the catch.
                val latest = JSONObject(URL(ServiceHolder.config.baseUrlAds).readText()).getInt("versionCode")
                // Example: latest 2 and installed 1 shows the dialog; equal or lower codes do
                // nothing.
                val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                if (latest > installed) {
                    // Dialogs must be built and shown on the UI thread, so the result is posted
                    // back there.
                    activity.runOnUiThread {
                        AlertDialog.Builder(activity)
                            .setTitle("Update available")
                            .setMessage("A new version of the app is available.")
                            .setPositiveButton("Update") { _, _ -> AppShareHelper(activity).rateApp() }
                            .setNegativeButton("Later", null)
                            .show()
                    }
                }
            } catch (e: Exception) {
                // The tag is versionCode, the message is the exception's text, and the user sees
                // nothing.
                AdsLogger.log("versionCode", "::$e")
            }
        }.start()
    }
}
