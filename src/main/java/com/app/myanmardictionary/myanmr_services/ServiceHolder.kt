/*
 * Shared, mutable service addresses that start empty. Until they are set, every request built from
 * them fails.
 */
package com.app.myanmardictionary.myanmr_services

/** The addresses of the outside services, set by MainApplicationClass from native-lib. */
object ServiceHolder {
    val config = Config()

    class Config {
        var baseUrlAds = ""
        var baseUrlGoogle = ""
        var baseUrlGooglePath = ""
    }
}
