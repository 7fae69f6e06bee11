/*
 * Static wrappers over android.util.Log at debug and error level; the private constructor keeps
 * the class from being instantiated.
 */
package com.app.myanmardictionary.helper;

import android.util.Log;

/** The app's log lines. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
