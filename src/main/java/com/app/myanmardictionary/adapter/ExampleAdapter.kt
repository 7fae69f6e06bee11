/*
 * Shows a list of CategoryModel items as rows holding the English text and its translation, one
 * row per list entry.
 */
package com.app.myanmardictionary.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.model.CategoryModel
import com.translate.dictionary.englishtomyanmartranslator.R

class ExampleAdapter(private val items : ArrayList<CategoryModel>, private  val context: Context) :
    RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder>() {

     /**
      * Text is set straight from items[position] and the entry is logged before bind receives the
      * same entry and position.
      */
     override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        holder.englishView.text = items[position].english
         holder.translateView.text = items[position].translate
         Log.e("pos","=>${items[position]}")

            val category =  items[position]

            holder.bind(category,context,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_example_detail_textview, parent, false)
        return ExampleViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ExampleViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById must find these ids in the inflated layout, or the non-null TextView
         * property throws when the holder is constructed.
         */
        val englishView : TextView = itemView.findViewById(com.app.myanmardictionary.R.id.item_english_exm)
         val translateView  : TextView = itemView.findViewById(com.app.myanmardictionary.R.id.item_translate_exm)
        fun bind(cate : CategoryModel, context: Context,position: Int ) {
        }
    }
}
