/*
 * Categories load once into a horizontal list on top. Each tap rebuilds the sentence list below
 * with that category's sentences in id order, replacing the earlier adapter.
 */
package com.app.myanmardictionary.myanmr_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.adapter.ExampleAdapter
import com.app.myanmardictionary.adapter.SuggestionAdapter
import com.translate.dictionary.englishtomyanmartranslator.R

/** Sentence categories in a horizontal list; a tap lists that category's sentences. */
class Spn_SentencesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sentences)
        findViewById<RecyclerView>(R.id.category_list).apply {
            // Only the category list is horizontal; showList makes the sentence list vertical.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The callback's second argument is ignored; the category text itself is the key
            // passed to getSentences.
            adapter = SuggestionAdapter(dictionary().getCategories(), this@Spn_SentencesActivity) { category, _ ->
                showList(R.id.sentence_list, ExampleAdapter(dictionary().getSentences(category), this@Spn_SentencesActivity))
            }
        }
    }
}
