/*
 * Lists dictionary words as clickable rows; tapping a row opens Spn_DetailActivity with that word
 * passed under the extra key "selectedword".
 */
package com.app.myanmardictionary.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.model.DataClass
import com.app.myanmardictionary.myanmr_act.Spn_DetailActivity
import com.translate.dictionary.englishtomyanmartranslator.R

internal class HomeFirstAdapter(
    val items: List<DataClass>,
    val context: Context
) :
    RecyclerView.Adapter<HomeFirstAdapter.HomeFirstViewHolder?>() {
    override fun onBindViewHolder(holder: HomeFirstViewHolder, position: Int) {
        holder.titleView.text = items[position].getWord()
        // The listener captures position as it was at bind time and reads the word again from
        // items on click; a null word makes the !! throw before the activity is started.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, Spn_DetailActivity::class.java)
            val selectedword: String = items.get(position).getWord()!!
            intent.putExtra("selectedword", selectedword)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeFirstViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_first_recycler, parent, false)
        return HomeFirstViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holds only the title view, looked up once when the holder is created and reused on each
     * rebind.
     */
    internal class HomeFirstViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(com.app.myanmardictionary.R.id.item_home_first)
    }
}
