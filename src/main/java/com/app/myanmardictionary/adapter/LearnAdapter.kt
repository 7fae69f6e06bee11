/*
 * Shows learning cards for dictionary entries, each with the word, its explanation, an example
 * sentence, a share button and speak buttons. onBindViewHolder fills the text, hides the
 * explanation or sentence block when that value is null, and wires click listeners that read the
 * current entry from items. One TextToSpeech engine per adapter is created on the first bind and
 * shared by every row's speak buttons; its init callback sets US English. Sharing goes through
 * AppShareHelper, and missing text is reported through MessageHelper.
 */
package com.app.myanmardictionary.adapter

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.MainApplicationClass
import com.app.myanmardictionary.model.DataClass
import com.app.myanmardictionary.myanmar_utils.AppShareHelper
import com.app.myanmardictionary.myanmar_utils.MessageHelper
import com.translate.dictionary.englishtomyanmartranslator.R
import java.util.Locale

class LearnAdapter(
    val items: List<DataClass>,
    val context: Context
) :
    RecyclerView.Adapter<LearnAdapter.LearnViewHolder?>() {
    /**
     * Null until the first onBindViewHolder call; every later bind reuses the same engine.
     */
    private var tts: TextToSpeech? = null
    private var app: MainApplicationClass = MainApplicationClass.getInstance()


    override fun onBindViewHolder(holder: LearnViewHolder, position: Int) {
        // selectedTxt1 shows the explanation as well, so the share check below sees an empty
        // second field when the explanation is null.
        holder.selectedTxt.text = items[position].getWord()
        holder.selectedTxt1.text = items[position].getExplanation()
        if (items[position].getExplanation() == null) {

            holder.morellLayout.visibility = View.GONE

        } else {

            holder.morellLayout.visibility = View.VISIBLE
            holder.explanationTxt.text = items[position].getExplanation()

        }
        Log.d("LearnAdapter", "Data learning ::: " + items[position].getSentence() + " ")

        if (items[position].getSentence() == null) {
            holder.cardRelative.visibility = View.GONE
        } else {
            holder.cardRelative.visibility = View.VISIBLE
            holder.sentenceExplainTxt.text = items[position].getSentence()

        }

        // Shares "word :: explanation " plus a newline only when both shown texts are non-empty,
        // reading them from the views at click time. For the word run and the explanation to move
        // fast, the shared text is run :: to move fast followed by a newline. Otherwise a message
        // asks for more details.
        holder.shareLayout.setOnClickListener {
            val wordText = holder.selectedTxt.text
            if (wordText?.toString()?.length!! > 0) {
                val explanationText = holder.selectedTxt1.text
                if (explanationText?.toString()?.length!! > 0) {
                    val shareText: String = holder.selectedTxt.text?.toString().toString() + " :: " + holder.selectedTxt1.text?.toString() + " \n"
                    AppShareHelper(context).share(shareText)
                } else {
                    MessageHelper.show(context, holder.itemView, "More Details needed")
                }
            } else {
                MessageHelper.show(context, holder.itemView, "More Details needed")

            }
        }

        // tts is created on the first bind, below, before any of these buttons can be clicked.
        // Each button reads its text from items at click time. speakImg and hindiImg both speak the
        // explanation.
        holder.speakImg.setOnClickListener {
            // The three-argument speak overload is used with QUEUE_FLUSH, so a new tap cuts off
            // whatever is still being spoken; position is the value captured when this row was
            // bound.
            tts!!.speak(
                items.get(position).getExplanation(),
                TextToSpeech.QUEUE_FLUSH, null
            )
        }
        holder.explainImg.setOnClickListener {
            tts!!.speak(items.get(position).getSentence(), TextToSpeech.QUEUE_FLUSH, null)
        }
        holder.hindiImg.setOnClickListener {
            tts!!.speak(
                items.get(position).getExplanation(),
                TextToSpeech.QUEUE_FLUSH, null
            )
        }
        holder.voiceImg.setOnClickListener {
            tts!!.speak(items.get(position).getWord(), TextToSpeech.QUEUE_FLUSH, null)
        }



        // The init callback of the adapter's TextToSpeech, created here on the first bind: it
        // enables voiceImg only when US English is available.
        val listener: (Int) -> Unit = { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result: Int = tts!!.setLanguage(Locale.US)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported")
                } else {
                    holder.voiceImg.setEnabled(true)

                }
            } else {
                Log.e("TTS", "Initilization Failed!")
            }
        }
        // The listener built on this bind captures this holder, so the callback enables only the
        // first bound row's voiceImg; later binds build a listener that is not passed anywhere.
        if (tts == null) {
            tts = TextToSpeech(context, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.activity_learn_item, parent, false)
        return LearnViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each lookup casts to a concrete widget type, so a layout whose view with that id has another
     * type throws ClassCastException when the holder is created.
     */
    class LearnViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        val selectedTxt: TextView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.selected_word_txt) as TextView
        val selectedTxt1: TextView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.selected_word_txt1) as TextView
        val explanationTxt: TextView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.explanation) as TextView
        val sentenceExplainTxt: TextView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.sentenceExplain) as TextView
        val voiceImg: ImageView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.img1voice) as ImageView
        val morellLayout: LinearLayout = itemView.findViewById<View>(com.app.myanmardictionary.R.id.morell) as LinearLayout
        val cardRelative: LinearLayout = itemView.findViewById<View>(com.app.myanmardictionary.R.id.card_relative) as LinearLayout
        val shareLayout: RelativeLayout = itemView.findViewById<View>(com.app.myanmardictionary.R.id.share_detailed_words2) as RelativeLayout
        val speakImg: ImageView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.explain_img_speak) as ImageView
        val explainImg: ImageView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.explain_img) as ImageView
        val hindiImg: ImageView = itemView.findViewById<View>(com.app.myanmardictionary.R.id.imgHindi) as ImageView

    }
}
