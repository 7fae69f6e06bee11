/*
 * Shows a list of suggestion strings in upper case and reports a tap on a title to the caller
 * through clickListener, with the string and its position.
 */
package com.app.myanmardictionary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.translate.dictionary.englishtomyanmartranslator.R
import java.util.Locale

internal class SuggestionAdapter(
    private val items: List<String>,
    private val context: Context, private val clickListener: (String, Int) -> Unit
) :
    RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder?>() {
    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(items[position], context, position, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_horizontal_suggestion, parent, false)
        return SuggestionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(com.app.myanmardictionary.R.id.title_name)
        /**
         * The title shows name.uppercase with the default locale, but the callback gets the
         * unchanged name: for apple at position 2 the row reads APPLE and clickListener receives
         * apple and 2.
         */
        fun bind(name: String, context: Context, position: Int, clickListener: (String, Int) -> Unit) {
            titleView.text = name.uppercase(Locale.getDefault())
            titleView.setOnClickListener {
                clickListener(name, position)
            }
            // Because the title consumes its own taps, this toast with the position appears only
            // for taps on the row outside the title.
            this.itemView?.setOnClickListener {
                Toast.makeText(context, "${position} ", Toast.LENGTH_LONG).show()

            }
        }
    }
}
