/*
 * The constructor is private, so callers reach the one shared instance as
 * AnimationUtils.animationHelper. Its methods switch which of two views is visible and fade in the
 * newly visible one.
 */
package com.app.myanmardictionary.myanmar_utils

import android.app.Activity
import android.content.Context
import android.view.View

/** Screen transitions, and the swap between the search results and the rest of the home. */
class AnimationUtils private constructor() {

    companion object {
        val animationHelper = AnimationUtils()
    }

    fun playTransition(activity: Activity) {
        // Call right after startActivity or finish, so the fade replaces the default transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** Fades [shown] in and hides [hidden]. */
    fun showAnimation(context: Context, shown: View, hidden: View) {
        shown.visibility = View.VISIBLE
        // Uses the platform class by its full name because this class has the same simple name.
        shown.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
        hidden.visibility = View.GONE
    }

    /** The reverse of showAnimation: [hidden] goes and [shown] fades back in. */
    fun hideAnimation(context: Context, hidden: View, shown: View) {
        // Only the argument order differs, so both methods run the same code.
        showAnimation(context, shown, hidden)
    }
}
