/*
 * Builds intents for sharing text, opening store pages and copying to the clipboard. Every intent
 * starts from the context held at construction.
 */
package com.app.myanmardictionary.myanmar_utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.translate.dictionary.englishtomyanmartranslator.R

/** Sharing, copying, and the app's pages in the store. */
class AppShareHelper(private val context: Context) {

    companion object {
        /**
         * The web form of the store address, used in shared text; rateApp and moreApps use the
         * market scheme instead.
         */
        fun getAppLink(context: Context): String =
            "https://play.google.com/store/apps/details?id=" + context.packageName
    }

    fun share(text: String) = shareText(text)

    fun shareText(text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lets the user pick the target app; the send intent travels inside the
        // chooser's EXTRA_INTENT.
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Example: the app name, a newline, then the web link ending in details?id= and the package
     * name.
     */
    fun shareApp() = shareText(context.getString(R.string.app_name) + "\n" + getAppLink(context))

    fun rateApp() = open("market://details?id=" + context.packageName)

    /**
     * The developer id comes from a string resource and is used as is.
     */
    fun moreApps() = open("market://dev?id=" + context.getString(R.string.developer_id))

    fun copyText(text: String?, view: View?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled with the app name and holds the text as its first item.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text))
        // The confirmation is a toast built from the held context.
        MessageHelper.show(context, view, "Copied")
    }

    /**
     * Both store links come through here as ACTION_VIEW on the parsed URI.
     */
    private fun open(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
