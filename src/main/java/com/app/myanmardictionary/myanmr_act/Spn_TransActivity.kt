/*
 * Builds the request address from the two ServiceHolder values plus the URL-encoded input and
 * fetches it on a worker thread. The joined translation or a failure toast is then posted back to
 * the main thread. ServiceHolder must be filled before a tap, or every request fails.
 */
package com.app.myanmardictionary.myanmr_act

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.myanmardictionary.myanmar_utils.MessageHelper
import com.app.myanmardictionary.myanmr_services.ServiceHolder
import com.translate.dictionary.englishtomyanmartranslator.R
import org.json.JSONArray
import java.net.URL
import java.net.URLEncoder

/** Online translation of the typed text through the translation service. */
class Spn_TransActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trans)
        findViewById<Button>(R.id.trans_btn).setOnClickListener {
            // Empty input still sends a request.
            translate(findViewById<EditText>(R.id.trans_input).text.toString())
        }
    }

    /**
     * Asks the service off the main thread. Its answer is a JSON array whose first element lists
     * the translated pieces, each an array that starts with the translation.
     */
    private fun translate(text: String) {
        // Example: hello world is encoded as hello+world and appended after the path.
        val url = ServiceHolder.config.baseUrlGoogle + ServiceHolder.config.baseUrlGooglePath +
                URLEncoder.encode(text, "UTF-8")
        Thread {
            try {
                // Example: the answer [[["Hi ","x"],["there","y"]]] gives the pieces array, whose
                // joined first strings read Hi there.
                val pieces = JSONArray(URL(url).readText()).getJSONArray(0)
                val translation = (0 until pieces.length()).joinToString("") { pieces.getJSONArray(it).getString(0) }
                // Views may be touched only on the main thread.
                runOnUiThread { findViewById<TextView>(R.id.trans_result).text = translation }
            } catch (e: Exception) {
                // Any error, from an empty address to JSON in another shape, ends in this one
                // toast.
                runOnUiThread { MessageHelper.show(this, null, "Translation failed") }
            }
        }.start()
    }
}
