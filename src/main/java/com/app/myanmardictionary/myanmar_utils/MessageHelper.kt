/*
 * Shows each message as a short toast on the given context.
 */
package com.app.myanmardictionary.myanmar_utils

import android.content.Context
import android.view.View
import android.widget.Toast

/** Short messages to the user. */
object MessageHelper {
    fun show(context: Context, view: View?, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
