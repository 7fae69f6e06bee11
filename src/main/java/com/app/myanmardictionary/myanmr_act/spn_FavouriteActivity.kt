/*
 * Reads favourites only once, in onCreate. Words unfavourited elsewhere stay listed until the
 * screen is created again.
 */
package com.app.myanmardictionary.myanmr_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.myanmardictionary.adapter.HomeFirstAdapter
import com.translate.dictionary.englishtomyanmartranslator.R

/** The favourited words; a tap opens the word's detail. */
class spn_FavouriteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favourite)
        showList(R.id.word_list, HomeFirstAdapter(dictionary().getFavourites(), this))
    }
}
