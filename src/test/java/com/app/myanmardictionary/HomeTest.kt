/*
 * Robolectric tests that drive spn_HomeActivity through its views and check the screens, intents,
 * toasts, speech, clipboard and logs it produces. pointAtStandIn runs before each test. The After
 * step resets the fill flags of MobileAds and AdManager and clears the version property, so each
 * test starts from networks that fill nothing. startHome uses setup, which runs create, start and
 * resume. Each started() call consumes one intent, so its calls must follow the order of the
 * clicks.
 */
package com.app.myanmardictionary

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.helper.TextLookup
import com.app.myanmardictionary.model.QuoteList
import com.app.myanmardictionary.myanmar_utils.CompleteAdsUtils
import com.app.myanmardictionary.myanmr_act.RandmLearningActivity
import com.app.myanmardictionary.myanmr_act.Spn_DetailActivity
import com.app.myanmardictionary.myanmr_act.Spn_LearnWordsActivity
import com.app.myanmardictionary.myanmr_act.Spn_SentencesActivity
import com.app.myanmardictionary.myanmr_act.Spn_TransActivity
import com.app.myanmardictionary.myanmr_act.spn_FavouriteActivity
import com.app.myanmardictionary.myanmr_act.spn_HomeActivity
import com.app.myanmardictionary.myanmr_services.ServiceHolder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.translate.dictionary.englishtomyanmartranslator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import vendor.ads.mediation.AdManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var home: spn_HomeActivity
    /**
     * Getters, so both are read after Robolectric has created the application for the current
     * test.
     */
    private val app get() = MainApplicationClass.getInstance()
    private val dao get() = app.dbHelper

    @Before
    fun pointAtStandIn() = StandIn.point()

    @After
    fun noFill() {
        MobileAds.fill = false
        AdManager.fill = false
        System.clearProperty("standin.versionCode")
    }

    private fun startHome() {
        home = Robolectric.buildActivity(spn_HomeActivity::class.java).setup().get()
    }

    private fun view(id: Int) = home.findViewById<View>(id)
    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()
    /**
     * Reads the most recent TextToSpeech the shadows recorded, whichever object created it.
     */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
    /**
     * Pops the next started intent from the shadow's queue; null when none is left.
     */
    private fun started() = shadowOf(home).nextStartedActivity

    @Test
    fun appStartOpensTheDictionaryAndReadsNativeConfigAndTexts() {
        // The natively read address must equal the BASE_URL_GOOGLE environment variable, or be
        // empty when that variable is unset.
        assertEquals(System.getenv("BASE_URL_GOOGLE") ?: "", app.BaseUrlGOOGLE())
        assertTrue(dao.getAllWords().size > 20)
        assertEquals("YOUR_APPNEXT_PLACEMENT_ID", TextLookup.get(TextLookup.appnextKey))
        // Resource id 0 never resolves, which exercises find's null path.
        assertNull(TextLookup.find(0))
        app.speak("hello")
        // tts is private, so reflection checks that speak reached the application's own engine.
        val appTts = MainApplicationClass::class.java.getDeclaredField("tts").apply { isAccessible = true }.get(app)
        assertEquals("hello", shadowOf(appTts as TextToSpeech).lastSpokenText)
    }

    @Test
    fun englishCardShowsSpeaksFavouritesAndOpensItsWord() {
        startHome()
        val word = text(R.id.english_word)
        // single() requires the card's word to have exactly one entry.
        val entry = dao.getWordEntries(word).single()
        // Both markers become newlines on the card, so the example sentence sits on its own line.
        assertEquals(entry.meaning.replace("[s]", "\n").replace("[/]", "\n"), text(R.id.eng_hindi_txt))
        view(R.id.eng_hindi_txt).performClick()
        // Only the example between [s] and [/] is spoken.
        assertEquals(entry.meaning.substringAfter("[s]").substringBefore("[/]"), spoken())
        view(R.id.fav_eng_hindi_fav_more_txt).performClick()
        assertEquals("Favourited Successfully", ShadowToast.getTextOfLatestToast())
        // The list must hold only this word, so no earlier favourite may remain.
        assertEquals(listOf(word), dao.getFavourites().map { it.word })
        view(R.id.english_random_rl).performClick()
        val intent = started()
        assertEquals(Spn_DetailActivity::class.java.name, intent.component!!.className)
        assertEquals(word, intent.getStringExtra("selectedword"))
    }

    @Test
    fun myanmarCardSpeaksAndOpensItsMyanmarWord() {
        startHome()
        // hindi_eng_txt holds the word whose entry the Myanmar card shows.
        val entry = dao.getWordEntries(text(R.id.hindi_eng_txt)).single()
        val myanmar = entry.meaning.split("\u0002")[0]
        // The Myanmar card shows the raw meaning, markers included.
        assertEquals(entry.meaning, text(R.id.hindi_word))
        view(R.id.hindi_eng_txt).performClick()
        assertEquals(myanmar, spoken())
        view(R.id.hindi_random_word).performClick()
        assertEquals(myanmar, started().getStringExtra("selectedword"))
    }

    @Test
    fun quoteNamesItsAuthorAndIsCopiedAndShared() {
        startHome()
        // The quote arrives asynchronously, so the test polls until it appears.
        assertTrue(StandIn.waitFor { text(R.id.qoutes_txt).isNotEmpty() })
        val quotes = Gson().fromJson(File("src/main/assets/q.json").readText(), QuoteList::class.java)
        val quote = text(R.id.qoutes_txt)
        // The quote reads as its text in curly quotes, then a dash and the author's name; single()
        // fails on zero or several matches.
        val entry = quotes.quotes.single { quote.startsWith("“" + it.text + "”") }
        assertTrue(quote.endsWith("-" + quotes.authors.single { it.id == entry.authorId }.name))
        view(R.id.copy_qoute).performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(quote, clipboard.primaryClip!!.getItemAt(0).text)
        view(R.id.share_img).performClick()
        // Sharing goes through a chooser, so the real send intent is inside EXTRA_INTENT.
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(quote, shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun searchListsMatchesOpensOneAndClears() {
        startHome()
        // Setting text fires the watcher, which shows the results and the clear button and hides
        // the rest of the home.
        home.findViewById<EditText>(R.id.searchEdt).setText("goo")
        val list = home.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.VISIBLE, view(R.id.search_clear_img).visibility)
        assertEquals(View.GONE, view(R.id.container_animation).visibility)
        // A manual measure and layout makes the list bind its first rows, so one can be read and
        // clicked.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        val row = list.getChildAt(0) as TextView
        // goo% matches good first in word order.
        assertEquals("good", row.text.toString())
        row.performClick()
        assertEquals("good", started().getStringExtra("selectedword"))
        view(R.id.search_clear_img).performClick()
        assertEquals("", text(R.id.searchEdt))
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, view(R.id.container_animation).visibility)
    }

    @Test
    fun navigationOpensEachScreen() {
        startHome()
        val squares = mapOf(
            R.id.sqare_hindi to Spn_LearnWordsActivity::class.java, R.id.sqare_english to Spn_LearnWordsActivity::class.java,
            R.id.online_square to Spn_TransActivity::class.java, R.id.sentense_square to Spn_SentencesActivity::class.java,
            R.id.fav_square to spn_FavouriteActivity::class.java
        )
        // Each click must start exactly the mapped screen, and intents are consumed in the order
        // of the clicks.
        squares.forEach { (id, screen) ->
            view(id).performClick()
            assertEquals(screen.name, started().component!!.className)
        }
        view(R.id.sqare_hindi).performClick()
        // The Myanmar square asks for the Myanmar-first order.
        assertEquals("false", started().getStringExtra("selection"))
        val drawer = home.findViewById<NavigationView>(R.id.nav_view).menu
        val items = mapOf(
            R.id.nav_word to Spn_LearnWordsActivity::class.java, R.id.nav_learnP to RandmLearningActivity::class.java,
            R.id.nav_sentence to Spn_SentencesActivity::class.java, R.id.nav_trans to Spn_TransActivity::class.java
        )
        items.forEach { (id, screen) ->
            home.onNavigationItemSelected(drawer.findItem(id))
            assertEquals(screen.name, started().component!!.className)
        }
        // Setting the selected item in code fires the bottom bar's listener.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.action_learn
        assertEquals(Spn_SentencesActivity::class.java.name, started().component!!.className)
        view(R.id.rate_square).performClick()
        assertEquals("market://details?id=" + home.packageName, started().dataString)
        view(R.id.more_square).performClick()
        // The store link takes the developer_id string resource as it is.
        assertEquals("market://dev?id=YOUR_DEVELOPER_ID", started().dataString)
        view(R.id.share_square).performClick()
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + home.packageName))
    }

    @Test
    fun backClearsTheSearchThenAsksBeforeExit() {
        startHome()
        home.findViewById<EditText>(R.id.searchEdt).setText("a")
        // With a search typed, the first back clears it and shows no dialog.
        home.onBackPressed()
        assertEquals("", text(R.id.searchEdt))
        assertNull(ShadowDialog.getLatestDialog())
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // No closes the dialog but leaves the activity running; the next back shows the same
        // dialog again.
        dialog.findViewById<View>(R.id.dialog_no).performClick()
        assertFalse(dialog.isShowing)
        home.onBackPressed()
        // Feedback opens the app's store page, as rateApp does.
        dialog.findViewById<View>(R.id.dialog_feedback).performClick()
        assertEquals("market://details?id=" + home.packageName, started().dataString)
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun bannerChainAsksEachNetworkInTurnWhenNoneFills() {
        startHome()
        // Runs the queued main-looper work so that the ad callbacks finish before the logs are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val failures = ShadowLog.getLogs().map { it.tag }
        // Each tag comes from one network's banner attempt, so seeing all of them means the chain
        // reached every network.
        listOf("Banner", "IRN_BANNER", "UNITY", "banner", "bannerads").forEach { assertTrue(it, it in failures) }
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("FB fbBanner::") })
    }

    @Test
    fun aFillingNetworkPlacesItsBannerAndShowsItsInterstitial() {
        // AdMob fills, so the banner chain stops at the first network.
        MobileAds.fill = true
        startHome()
        shadowOf(Looper.getMainLooper()).idle()
        val container = home.findViewById<FrameLayout>(R.id.fbadsMaiMainAd)
        // Exactly one child: the AdMob banner alone fills the container.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
        home.adsUtils.showInterstitial()
        // The log message must match exactly, including its leading space.
        assertTrue(ShadowLog.getLogs().any { it.msg == " Admob The ad was shown." })
    }

    @Test
    fun appComingToTheForegroundShowsAReadyInterstitial() {
        // AdManager fills, so an interstitial is ready once the home has loaded.
        AdManager.fill = true
        val controller = Robolectric.buildActivity(spn_HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdManager.isInterstitialReady())
        // Stop brings the started count to 0 and restart brings it back to 1, which AppOpenManager
        // treats as a return to the foreground, so the ready ad is used.
        controller.pause().stop().restart()
        assertFalse(AdManager.isInterstitialReady())
        controller.pause().stop().destroy()
        val next = Robolectric.buildActivity(spn_HomeActivity::class.java).setup().get()
        // The shared CompleteAdsUtils must now be bound to the newest home, not to the destroyed
        // one.
        val bound = CompleteAdsUtils::class.java.getDeclaredField("activity").apply { isAccessible = true }
        assertSame(next, bound.get(CompleteAdsUtils.instance))
    }

    @Test
    fun newerVersionCodeOffersTheUpdate() {
        // A version code of 2, above the installed one, should trigger the update dialog.
        System.setProperty("standin.versionCode", "2")
        startHome()
        // The check runs on a worker thread, so the test polls for the dialog.
        assertTrue(StandIn.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null })
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the click's startActivity finish before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=" + home.packageName, started().dataString)
    }

    @Test
    fun unreachableConfigIsOnlyLogged() {
        // An empty address makes the URL constructor throw, so the only trace is the versionCode
        // log line and no dialog appears.
        ServiceHolder.config.baseUrlAds = ""
        startHome()
        assertTrue(StandIn.waitFor { ShadowLog.getLogs().any { it.tag == "versionCode" } })
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
