/*
 * Shows five random entries through LearnAdapter. A new draw happens every time the screen is
 * created, rotation included.
 */
package com.app.myanmardictionary.myanmr_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.myanmardictionary.adapter.LearnAdapter
import com.translate.dictionary.englishtomyanmartranslator.R

/** A few random entries to learn. */
class RandmLearningActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random_learning)
        showList(R.id.word_list, LearnAdapter(dictionary().getRandomWords(5), this))
    }
}
