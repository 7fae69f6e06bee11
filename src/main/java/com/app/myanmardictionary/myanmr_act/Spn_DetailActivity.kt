/*
 * Lists every entry that matches the passed word, as an English word or as the Myanmar start of a
 * meaning.
 */
package com.app.myanmardictionary.myanmr_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.myanmardictionary.adapter.LearnAdapter
import com.translate.dictionary.englishtomyanmartranslator.R

/** The entries of the word in the "selectedword" extra: an English word or a Myanmar meaning. */
class Spn_DetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        val word = intent.getStringExtra("selectedword") ?: ""
        showList(R.id.word_list, LearnAdapter(dictionary().getWordEntries(word), this))
    }
}
