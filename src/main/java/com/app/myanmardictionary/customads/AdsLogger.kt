/*
 * Writes each ad or diagnostic message to Logcat at debug level, under the tag the caller passes
 * in.
 */
package com.app.myanmardictionary.customads

import android.util.Log

/** Log lines of the ads and of the home's diagnostics. */
object AdsLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
