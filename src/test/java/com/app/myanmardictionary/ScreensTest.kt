/*
 * Robolectric tests that open each dictionary screen through an intent, force its RecyclerView to
 * lay out, and compare row texts with what the app's database helper returns, so expectations
 * follow the bundled data rather than fixed strings. StandIn.point() must run before any screen
 * opens, since translation and ads requests read ServiceHolder.config. Some checks also rely on
 * global state: the latest toast, the last TextToSpeech instance, and GoogleMobileAdsPlugin's
 * static factory map.
 */
package com.app.myanmardictionary

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.myanmr_act.RandmLearningActivity
import com.app.myanmardictionary.myanmr_act.Spn_DetailActivity
import com.app.myanmardictionary.myanmr_act.Spn_LearnWordsActivity
import com.app.myanmardictionary.myanmr_act.Spn_SentencesActivity
import com.app.myanmardictionary.myanmr_act.Spn_TransActivity
import com.app.myanmardictionary.myanmr_act.spn_FavouriteActivity
import com.app.myanmardictionary.myanmr_services.ServiceHolder
import com.normeno.englishdemoapp.englishdemoapp.ListTileHandler
import com.normeno.englishdemoapp.englishdemoapp.MainActivity
import com.translate.dictionary.englishtomyanmartranslator.R
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * No backing field: each use re-reads dbHelper from MainApplicationClass.getInstance().
     */
    private val dao get() = MainApplicationClass.getInstance().dbHelper

    /**
     * Runs before each test, so the translation test's blanked baseUrlGoogle does not carry over
     * to the next test.
     */
    @Before
    fun pointAtStandIn() = StandIn.point()

    /**
     * Extras are strings only; setup() takes the activity through create, start and resume before
     * it is returned.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent()
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(screen, intent.setClass(MainApplicationClass.getInstance(), screen)).setup().get()
    }

    /** Lays the list out and returns its rows. */
    private fun rows(screen: android.app.Activity, id: Int): List<View> {
        val list = screen.findViewById<RecyclerView>(id)
        // Width is fixed at 480 px; a height spec of 0 is UNSPECIFIED, so the list measures its
        // height freely.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0)
        // Only rows that fit in 4000 px get child views, so a longer list returns just its first
        // rows.
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun detailListsTheWordSharesWithItsCheckAndSpeaks() {
        val cat = open(Spn_DetailActivity::class.java, "selectedword" to "cat")
        // single() also checks that the word yields exactly one row.
        val row = rows(cat, R.id.word_list).single()
        assertEquals("cat", row.text(R.id.selected_word_txt))
        assertEquals(View.GONE, row.findViewById<View>(R.id.morell).visibility)
        row.findViewById<View>(R.id.share_detailed_words2).performClick()
        assertEquals("More Details needed", ShadowToast.getTextOfLatestToast())
        row.findViewById<View>(R.id.img1voice).performClick()
        assertEquals("cat", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        val water = dao.getWordEntries("water").single()
        // Opened with water's first meaning part (the text before the first U+0002) instead of the
        // English word, yet still expected to show the water row and its share text.
        val detail = open(Spn_DetailActivity::class.java, "selectedword" to water.meaning.split("\u0002")[0])
        val waterRow = rows(detail, R.id.word_list).single()
        assertEquals(View.VISIBLE, waterRow.findViewById<View>(R.id.card_relative).visibility)
        waterRow.findViewById<View>(R.id.share_detailed_words2).performClick()
        // Sharing starts a chooser whose EXTRA_INTENT holds the real share intent.
        val shared = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Note the space before the closing newline.
        assertEquals("water :: ${water.explanation} \n", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun learnWordsPutsEnglishOrMyanmarFirst() {
        val first = dao.getAllWords()[0]
        val myanmar = first.meaning.split("\u0002")[0]
        // "true" puts the English word first and its first meaning part second; "false" swaps
        // them.
        val english = rows(open(Spn_LearnWordsActivity::class.java, "selection" to "true"), R.id.word_list)[0]
        assertEquals(first.word to myanmar, english.text(R.id.selected_word_txt) to english.text(R.id.selected_word_txt1))
        val burmese = rows(open(Spn_LearnWordsActivity::class.java, "selection" to "false"), R.id.word_list)[0]
        assertEquals(myanmar to first.word, burmese.text(R.id.selected_word_txt) to burmese.text(R.id.selected_word_txt1))
    }

    @Test
    fun randomLearningListsAFewEntries() {
        val screen = open(RandmLearningActivity::class.java)
        assertEquals(5, rows(screen, R.id.word_list).size)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun favouritesListTheFavouritedWordsAndOpenThem() {
        // The flag is the string "1"; the list must then hold only this row.
        dao.setFavourite(dao.getWordEntries("book").single().id, "1")
        val screen = open(spn_FavouriteActivity::class.java)
        val row = rows(screen, R.id.word_list).single()
        row.performClick()
        assertEquals("book", shadowOf(screen).nextStartedActivity.getStringExtra("selectedword"))
    }

    @Test
    fun sentencesListACategoryWhenTapped() {
        val screen = open(Spn_SentencesActivity::class.java)
        val categories = rows(screen, R.id.category_list)
        assertEquals(dao.getCategories().size, categories.size)
        // Index 1 is the second category, so at least two must exist; the tap refills
        // sentence_list on the same screen.
        categories[1].findViewById<View>(R.id.title_name).performClick()
        val sentences = rows(screen, R.id.sentence_list)
        val expected = dao.getSentences(dao.getCategories()[1])
        assertEquals(expected.map { it.english }, sentences.map { it.text(R.id.item_english_exm) })
        assertEquals(expected[0].translate, sentences[0].text(R.id.item_translate_exm))
    }

    @Test
    fun translationShowsTheServiceAnswerOrAMessage() {
        val screen = open(Spn_TransActivity::class.java)
        screen.findViewById<EditText>(R.id.trans_input).setText("good friend")
        screen.findViewById<View>(R.id.trans_btn).performClick()
        val words = listOf("good", "friend").map { dao.getWordEntries(it).single().meaning.split("\u0002")[0] }
        // The result arrives from a background request; the expected text is each word's first
        // meaning part joined by a space, because the loopback server translates word by word.
        assertTrue(StandIn.waitFor { screen.findViewById<TextView>(R.id.trans_result).text == words.joinToString(" ") })
        // A blank base URL is expected to make the next request fail with the toast below.
        ServiceHolder.config.baseUrlGoogle = ""
        screen.findViewById<View>(R.id.trans_btn).performClick()
        assertTrue(StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "Translation failed" })
    }

    @Test
    fun flutterHostRegistersAndRemovesItsListTileHandler() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() needs exactly one engine in the static map, so a factory left by another host
        // would fail this check.
        assertTrue(GoogleMobileAdsPlugin.factories.values.single()["listTile"] is ListTileHandler)
        host.destroy()
        // Unregistering the last id also drops the engine key, so the map ends empty.
        assertTrue(GoogleMobileAdsPlugin.factories.isEmpty())
    }
}
