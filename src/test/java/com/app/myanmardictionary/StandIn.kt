/*
 * Starts the loopback server once, on the first point(), and aims ServiceHolder.config's ads and
 * translation URLs at it; waitFor pumps the main looper for async results.
 */
package com.app.myanmardictionary

import android.os.Looper
import com.app.myanmardictionary.myanmr_services.ServiceHolder
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Paths

/** Runs the stand-in server from stubs/ and points ServiceHolder.config at it, for tests and the start. */
object StandIn {
    /**
     * The path resolves against the working directory, so that directory must contain
     * src/main/assets.
     */
    private val server by lazy { StandInServer.start(Paths.get("src/main/assets/dictionary.sql")) }

    fun point() {
        val base = "http://127.0.0.1:${server.address.port}"
        ServiceHolder.config.baseUrlAds = "$base/ads"
        ServiceHolder.config.baseUrlGoogle = base
        ServiceHolder.config.baseUrlGooglePath = "/translate?q="
    }

    /** Runs the main looper until [done], while background work posts its results (tries of 50 ms). */
    fun waitFor(tries: Int = 100, done: () -> Boolean): Boolean {
        repeat(tries) {
            // Idling first delivers posted results before done() is checked; the default of 100
            // tries lasts about 5 s.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }
}
