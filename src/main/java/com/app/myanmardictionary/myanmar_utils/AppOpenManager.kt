/*
 * Counts started activities to tell a return to the foreground from a move between screens. The
 * constructor registers the callbacks, so creating one instance is enough and a second would show
 * ads twice.
 */
package com.app.myanmardictionary.myanmar_utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Shows an ad through the app's ad code whenever the app comes to the foreground. */
class AppOpenManager(app: Application) : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment checks the count before this start. Example: coming back from the
        // background goes from 0 to 1 and shows the ad, while opening a second screen goes from 1
        // to 2 and shows nothing.
        if (startedActivities++ == 0) {
            CompleteAdsUtils.getInstance(activity).showInterstitial()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Reaches 0 only when every activity has stopped, which arms the next foreground show.
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
