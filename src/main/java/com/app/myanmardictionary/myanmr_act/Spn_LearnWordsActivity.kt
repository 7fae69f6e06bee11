/*
 * Builds display entries from all words and swaps fields, so LearnAdapter shows the chosen
 * language first without knowing the direction. The Myanmar part of each meaning is cut out once
 * and placed in the slot the direction needs.
 */
package com.app.myanmardictionary.myanmr_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.myanmardictionary.adapter.LearnAdapter
import com.app.myanmardictionary.model.DataClass
import com.translate.dictionary.englishtomyanmartranslator.R

/**
 * Every word with its meaning: with "selection" "true" the English word first and its Myanmar
 * meaning below, with "false" the same entries Myanmar first.
 */
class Spn_LearnWordsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_words)
        // Only the exact text true puts English first; a missing extra or any other value gives
        // Myanmar first.
        val englishFirst = intent.getStringExtra("selection") == true.toString()
        val items = dictionary().getAllWords().map {
            val myanmar = it.meaning.split("\u0002")[0]
            // The Myanmar text takes the explanation slot, so the entry's own explanation is not
            // carried into this list.
            if (englishFirst) DataClass(it.id, it.word, it.type, it.meaning, myanmar, it.sentence)
            else DataClass(it.id, myanmar, it.type, it.meaning, it.word, it.sentence)
        }
        showList(R.id.word_list, LearnAdapter(items, this))
    }
}
