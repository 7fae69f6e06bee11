/*
 * Runs the dictionary's home screen, which shows a random word in each direction, a random quote,
 * a live word search and the navigation to the other screens. onCreate sets up text-to-speech and
 * the toolbar, then calls setupSearch, which fills the word cards, starts loading the quote and
 * wires every click. It then calls initViews for the drawer and bottom bar, starts the ads and
 * builds the exit dialog. The random-word cards share the currentWord field and the textToSpeech
 * engine with their click handlers. Most navigation actions start another activity and then ask
 * adsUtils for an interstitial.
 */
package com.app.myanmardictionary.myanmr_act

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.MainApplicationClass
import com.app.myanmardictionary.adapter.HomeFirstAdapter
import com.app.myanmardictionary.customads.AdsLogger
import com.app.myanmardictionary.customads.adsmethod.CustomAdsClass
import com.app.myanmardictionary.model.AuthorEntry
import com.app.myanmardictionary.model.DataClass
import com.app.myanmardictionary.model.QuoteList
import com.app.myanmardictionary.myanmar_utils.AllInOneAdsUtils
import com.app.myanmardictionary.myanmar_utils.AnimationUtils
import com.app.myanmardictionary.myanmar_utils.AppHelper
import com.app.myanmardictionary.myanmar_utils.AppShareHelper
import com.app.myanmardictionary.myanmar_utils.MessageHelper
import com.app.myanmardictionary.myanmr_view.CustomSquareLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.translate.dictionary.englishtomyanmartranslator.R
import java.util.Locale
import java.util.Random

/**
 * Acts as its own TextToSpeech init listener and as the drawer's item listener, so both callbacks
 * arrive on this activity.
 */
class spn_HomeActivity : AppCompatActivity(), TextToSpeech.OnInitListener,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and usable only after onInit reports success; it is stopped and shut
     * down in onDestroy.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Kept for the exit dialog's feedback button, while other handlers build a fresh
     * AppShareHelper each time.
     */
    var shareHelper: AppShareHelper? = null
    private lateinit var appHelper: AppHelper
    /**
     * Set by showHindiWord and read later by the hindi_random_word click handler, so it must hold
     * a word before that card is tapped.
     */
    var currentWord : DataClass?=null
    /**
     * Assigned in onCreate after setupSearch has wired the click handlers, which is safe because
     * the handlers read it only when tapped.
     */
    lateinit var adsUtils: AllInOneAdsUtils
    /**
     * Built once by setupExitDialog and reused on every back press that reaches showExitDialog.
     */
    lateinit var exitDialog: Dialog
    //Obj declaration
    lateinit var toolbar: Toolbar
    /**
     * Assigned in initViews and used by onNavigationItemSelected to close the drawer after a
     * selection.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var bottomNavView: BottomNavigationView
    lateinit var navigationView: NavigationView
    private val tag = "DatabaseContext"
    // Function to initialize views
    private fun initViews() {
        // Needs the toolbar field to be assigned first, because the drawer toggle below is bound
        // to it.
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        bottomNavView = findViewById(R.id.bottom_nav_view)
        val relativeLayout = findViewById<RelativeLayout>(R.id.content_view)

        // Setup Navigation Drawer Toggle
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.open_nav, R.string.close_nav
        )
        // Registering the toggle lets it follow drawer slides, and syncState sets the hamburger
        // icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        // Handles the bottom bar: learn and translate open their screens and request an
        // interstitial, and rate hands off to the share helper.
        bottomNavView.setOnNavigationItemSelectedListener(object :
                BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    when (item.getItemId()) {
                        R.id.action_learn -> {
                            startActivity(Intent(this@spn_HomeActivity,Spn_SentencesActivity::class.java))
                            adsUtils.showInterstitial()
                        }
                        R.id.action_rate -> {
                            AppShareHelper(this@spn_HomeActivity).rateApp()
                        }
                        R.id.action_trans -> {
                            startActivity(Intent(this@spn_HomeActivity,Spn_TransActivity::class.java))
                            adsUtils.showInterstitial()
                        }

                        R.id.action_word-> {

                        }

                        else -> bottomNavView.getMenu().findItem(R.id.action_word).let {
                            // Inside this anonymous object the call resolves to its own method, so
                            // an unknown item is routed to the action_word branch, which does
                            // nothing.
                            onNavigationItemSelected(it)
                        }
                    }
                    // Returning true tells the bottom bar to show the tapped item as selected.
                    return true
                }


            })
    }
    /**
     * Handles the side drawer and starts the screen matching the tapped item, with some items also
     * playing a transition and requesting an interstitial. nav_word passes "selection" as the
     * string "true", while the hindi square passes "false".
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.nav_learnP -> {
                startActivity(Intent(this, RandmLearningActivity::class.java))
                AnimationUtils.animationHelper.playTransition(this)
                adsUtils.showInterstitial()
            }

            R.id.nav_rate -> {
                AppShareHelper(this).rateApp()
            }

            R.id.nav_sentence -> {
                startActivity(Intent(this, Spn_SentencesActivity::class.java))
                adsUtils.showInterstitial()
            }

            R.id.nav_share -> {
                AppShareHelper(this).shareApp()
            }

            R.id.nav_trans -> {
                startActivity(Intent(this, Spn_TransActivity::class.java))
                AnimationUtils.animationHelper.playTransition(this)
                adsUtils.showInterstitial()
            }

            R.id.nav_word -> {
                startActivity(
                    Intent(this, Spn_LearnWordsActivity::class.java)
                        .putExtra("selection", true.toString())
                )
                AnimationUtils.animationHelper.playTransition(this)
                adsUtils.showInterstitial()


            }
        }
        // Runs for every item, including ones no branch matches, so the drawer always closes after
        // a tap.
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
    /**
     * Scans the list in order and returns the name of the first entry whose id equals str, or an
     * empty string if none match. Quote lines then end with a bare "-".
     */
    fun getAuthorName(authorlist:List<AuthorEntry>,str:String):String{
        authorlist.forEach {
            if (it.id==str){
                return it.name
            }
        }
        return ""
    }
    /**
     * Runs on every non-empty edit of the search box. Each call queries the database and installs
     * a new HomeFirstAdapter with the results, replacing the previous one.
     */
    fun searchWords(str:String){
        val dao = getMainApp(this).dbHelper
        // The database query runs on the calling thread, which is the UI thread when this is
        // reached from the text watcher.
        val results = dao?.searchWords(str)!!

        findViewById<RecyclerView>(R.id.recyclerview)?.apply {
            layoutManager = LinearLayoutManager(getMainApp(this@spn_HomeActivity))
        }
        findViewById<RecyclerView>(R.id.recyclerview)?.apply {
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.recyclerview)?.apply {
            adapter = HomeFirstAdapter(results,this@spn_HomeActivity)
        }

    }
    /**
     * Casts the application context, so it throws ClassCastException if the app's Application
     * class is not MainApplicationClass.
     */
    fun getMainApp(context: Context):MainApplicationClass{
        return context.applicationContext as MainApplicationClass
    }
    /**
     * Reads and parses the quote asset off the main thread, then shows the formatted quote in
     * qoutes_txt. It is started once from setupSearch.
     */
    fun loadQuote(){
        object:AsyncTask<String,String,String>(){
            override fun doInBackground(vararg params: String?): String {
                Log.e("qoutes","=>doInBackground")
                // Reads the whole q.json asset as one string, and the use block closes the reader
                // afterwards.
                val jsonString = this@spn_HomeActivity.application?.assets?.open("q.json")
                    ?.bufferedReader()?.use { it.readText() } // Read JSON file

                val quoteList = Gson().fromJson(jsonString, QuoteList::class.java)
                // The index is drawn from the list's own size, so q.json may hold any number of
                // quotes.
                val quoteEntry= quoteList.quotes[Random().nextInt(quoteList.quotes.size)]
                // Authors are stored apart from quotes and joined by authorId here.
                val authorData=getAuthorName(quoteList.authors,quoteEntry.authorId)
                // For text "Be kind" by author "A", the result is the left-quote string, then "Be
                // kind", then the right-quote string, a space, a newline and "-A".
                val quote=this@spn_HomeActivity.getString(R.string.left_qotes)+quoteEntry.text+
                        this@spn_HomeActivity.getString(R.string.right_qotes)+" \n-$authorData"
                return quote
            }

            /**
             * Runs on the main thread, which is why the TextView can be updated here but not in
             * doInBackground.
             */
            override fun onPostExecute(result: String?) {
                super.onPostExecute(result)
                findViewById<TextView>(R.id.qoutes_txt).text=result
                Log.e("qoutes", "=>$result")
            }

            override fun onPreExecute() {
                super.onPreExecute()
                Log.e("qoutes", "=>PreExe")
            }
        }.execute()

    }
    /**
     * Returns the text between the first "]" and the first "[/]". For "[s]hello[/]", indexOf("]")
     * is 2, so the start is 3, and indexOf("[/]") is 8, which gives "hello".
     */
    fun extractWord(str:String):String{
        try {
            // str is the string containing the word
            val word = str.substring(
                str.indexOf("]") + 1,  // +1 to skip the ']'
                str.indexOf("[/]")      // end index before '[/]'
            )
            return word
        }catch (e:Exception){
            // Reached when substring throws, for example when "[/]" is missing and the end index
            // is -1, or when it comes before the start. The fallback sentence is what gets spoken.
            return "this Word Can't be Speaking"
        }

    }
    /**
     * Uses the search box's window token, so the keyboard is hidden only while that view is
     * attached.
     */
    fun hideKeyboard() {
        val keyboard = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.hideSoftInputFromWindow(findViewById<EditText>(R.id.searchEdt)?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
    /**
     * Wires every static tap target on the home layout once. The word-card handlers read current
     * state at tap time, so refreshing the words needs no rewiring.
     */
    fun setClickListeners(){
        findViewById<RelativeLayout>(R.id.sqare_hindi).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(
                    Intent(this@spn_HomeActivity,Spn_LearnWordsActivity::class.java)
                    .putExtra("selection",false.toString())
                )
                adsUtils.showInterstitial()
            }
        })
        findViewById<RelativeLayout>(R.id.sqare_english).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(
                    Intent(this@spn_HomeActivity,Spn_LearnWordsActivity::class.java)
                        .putExtra("selection",true.toString())
                )
                AnimationUtils.animationHelper.playTransition(this@spn_HomeActivity)
                adsUtils.showInterstitial()
            }
        })
        findViewById<ImageView>(R.id.search_clear_img).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.searchEdt).text.clear()
                hideKeyboard()
                AnimationUtils.animationHelper.playTransition(this@spn_HomeActivity)
                adsUtils.showInterstitial()
            }
        })
        findViewById<CustomSquareLayout>(R.id.online_square).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@spn_HomeActivity,Spn_TransActivity::class.java))
                AnimationUtils.animationHelper.playTransition(this@spn_HomeActivity)
                adsUtils.showInterstitial()
            }
        })
        findViewById<CustomSquareLayout>(R.id.sentense_square).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@spn_HomeActivity,Spn_SentencesActivity::class.java))
                adsUtils.showInterstitial()
            }
        })
        findViewById<RelativeLayout>(R.id.english_random_rl).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(this@spn_HomeActivity,Spn_DetailActivity::class.java)
                // Opens the detail screen for whatever English word is shown at the moment of the
                // tap.
                intent.putExtra("selectedword",findViewById<TextView>(R.id.english_word).text?.toString()!!)
                startActivity(intent)
                adsUtils.showInterstitial()
            }
        })
        findViewById<RelativeLayout>(R.id.hindi_random_word).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val firstWord = currentWord?.meaning!!.split("\u0002")[0]
                AdsLogger.log("hindi Click", "::$firstWord")
                val intent=Intent(this@spn_HomeActivity,Spn_DetailActivity::class.java)
                intent.putExtra("selectedword",firstWord)
                startActivity(intent)
                adsUtils.showInterstitial()
            }
        })
        findViewById<CustomSquareLayout>(R.id.fav_square).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@spn_HomeActivity,spn_FavouriteActivity::class.java))
                adsUtils.showInterstitial()
            }
        })
        findViewById<TextView>(R.id.english_word).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Calls extractWord on the shown word, and the tap also requests an interstitial.
                this@spn_HomeActivity.extractWord(findViewById<TextView>(R.id.english_word).text?.toString()!!)
                adsUtils.showInterstitial()
            }
        })
        // Both refresh buttons draw a fresh random word for only their own card.
        findViewById<TextView>(R.id.refresh_hindi_word).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showHindiWord()

            }
        })
        findViewById<TextView>(R.id.refresh_english_word).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               showEnglishWord()

            }
        })
        findViewById<CustomSquareLayout>(R.id.rate_square).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
              AppShareHelper(this@spn_HomeActivity).rateApp()
            }
        })

        findViewById<ImageView>(R.id.copy_qoute).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                AppShareHelper(this@spn_HomeActivity).copyText(findViewById<TextView>(R.id.qoutes_txt)?.text?.toString(),v)
            }
        })
        findViewById<ImageView>(R.id.share_img).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                AppShareHelper(this@spn_HomeActivity).shareText(findViewById<TextView>(R.id.qoutes_txt)?.text?.toString())
            }
        })
        findViewById<CustomSquareLayout>(R.id.share_square).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                AppShareHelper(this@spn_HomeActivity).shareText(getString(R.string.app_name)+
                        "\n"+ AppShareHelper.getAppLink(this@spn_HomeActivity))
            }
        })
        findViewById<CustomSquareLayout>(R.id.more_square).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                AppShareHelper(this@spn_HomeActivity).moreApps()
            }
        })
    }

    /**
     * The back button is handled in three steps: it first empties a non-empty search box, then
     * pops the fragment back stack while more than one entry remains, and otherwise asks for
     * confirmation to exit.
     */
    override fun onBackPressed() {
        // Clear the search text if any
        if (findViewById<EditText>(R.id.searchEdt)!!.text.length > 0) {
            findViewById<EditText>(R.id.searchEdt)!!.getText().clear()
            return
        }

        // With a back stack of one entry or none, the press falls through to the exit dialog
        // instead of popping.
        val manager = getSupportFragmentManager()
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack()
        } else {
            showExitDialog()
        }
    }

    /**
     * The order here matters. setContentView must run before any findViewById, the toolbar must be
     * set before initViews builds the drawer toggle, and adsUtils is assigned only after
     * setupSearch has wired handlers that reference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_bar_main)
        shareHelper = AppShareHelper(this)
         // The engine initialises asynchronously and reports back through onInit on this activity.
         textToSpeech = TextToSpeech(this@spn_HomeActivity, this)
         appHelper=AppHelper(this)

        // Initialize toolbar
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Populates both word cards and starts the quote load before the drawer and ads are set
        // up.
        setupSearch()
        initViews()
        adsUtils= AllInOneAdsUtils(this)
         CustomAdsClass.checkVersionCode(this)
        adsUtils.initAds()
        adsUtils.loadAds()
        adsUtils.loadBanner(findViewById<FrameLayout>(R.id.fbadsMaiMainAd))
        setupExitDialog()
    }

    /**
     * Stops any speech in progress and releases the engine before the activity is destroyed.
     */
    override fun onDestroy() {
        // Shutdown text-to-speech service
        textToSpeech?.let {
            it.stop()
            it.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Switches the engine to US English once it is ready. Missing or unsupported language data and
     * a failed init are only logged, so speak calls can still run afterwards.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    /**
     * Shows the top banner again each time the activity resumes, including after returning from a
     * screen it started.
     */
    override fun onResume() {
        super.onResume()
        adsUtils.showBanner(findViewById<FrameLayout>(R.id.fbadsMaiUp))
    }
    /**
     * Builds a title-less dialog with a transparent window background, so only the custom layout's
     * shape is visible. It can be cancelled by back or an outside tap.
     */
    fun setupExitDialog(){
        exitDialog = Dialog(this)
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Set background drawable to transparent
        val window = exitDialog.window
        // The window exists once the Dialog is constructed, which is why the non-null assertion is
        // made here.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        exitDialog.setCancelable(true)

        // Setup buttons in custom dialog
        exitDialog.setContentView(R.layout.dialog_layout)
        exitDialog.findViewById<TextView>(R.id.dialog_no)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                exitDialog.dismiss()
            }
        })
        exitDialog.findViewById<TextView>(R.id.dialog_yes)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Closes this activity and every activity below it in the same task.
                finishAffinity()
            }
        })
        exitDialog.findViewById<TextView>(R.id.dialog_feedback)?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                shareHelper?.rateApp()
            }
        })
    }
    /**
     * Draws a random entry and shows its word and its meaning. Both click handlers are reattached
     * on each call so they capture this entry.
     */
    fun showEnglishWord(){
        val randomWord = getMainApp(this@spn_HomeActivity).dbHelper?.getRandomWord()!!

        findViewById<TextView>(R.id.english_word).text=randomWord?.word
        // Both markup tags become line breaks, so "[s]hi[/]" shows as a newline, "hi" and a
        // newline.
        findViewById<TextView>(R.id.eng_hindi_txt).text=randomWord?.meaning?.replace("[s]","\n")?.replace("[/]","\n")
        findViewById<TextView>(R.id.eng_hindi_txt).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Speaks only the part of the meaning between the tags, or extractWord's fallback
                // sentence if the tags are missing.
                speak(this@spn_HomeActivity.extractWord(randomWord?.meaning!!))
            }
        })
        findViewById<TextView>(R.id.fav_eng_hindi_fav_more_txt).setOnClickListener(object:
            View.OnClickListener{
            override fun onClick(v: View?) {
                val dao = getMainApp(this@spn_HomeActivity).dbHelper
                if (dao != null) {
                    // Marks this entry as a favourite by storing "1" for its id, and the
                    // confirmation message shows whether or not dao was available.
                    dao.setFavourite(randomWord.id!!,"1")
                }
                MessageHelper.show(this@spn_HomeActivity,v,"Favourited Successfully")
            }
        })


        AdsLogger.log("explanation", "=>${randomWord?.meaning!!.split("\u0002")[0]} :: ${randomWord?.meaning}")
    }
    /**
     * Fills the reverse-direction card with a random entry's meaning and word, and stores it in
     * currentWord for the card's tap handler in setClickListeners.
     */
    fun showHindiWord(){
        // The cast throws if getRandomWord returns null or dbHelper is null, so an empty word
        // table ends here.
        currentWord = getMainApp(this@spn_HomeActivity).dbHelper?.getRandomWord() as DataClass
        findViewById<TextView>(R.id.hindi_word)?.text=currentWord?.meaning!!
        AdsLogger.log("HINDI :", "::${currentWord?.word} :: ${currentWord?.type} :: ${currentWord?.meaning}")
        findViewById<TextView>(R.id.hindi_eng_txt)?.text=currentWord?.word!!

        findViewById<TextView>(R.id.hindi_eng_txt).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                speak(currentWord?.meaning!!.split("\u0002")[0])

            }
        })
        // The favourite button does nothing in this direction
        findViewById<TextView>(R.id.fav_hindi_eng_fav_more_txt).setOnClickListener(NoOpClickListener.instance)
        AdsLogger.log("explanation", "=>${currentWord?.meaning!!.split("\u0002")[0]} :: ${currentWord?.meaning}")
    }
    /**
     * Fills both cards, and is called from setupSearch before the click handlers are wired.
     */
    fun refreshWords(){
        showEnglishWord()
        showHindiWord()
    }
    fun showExitDialog(){
        exitDialog.show()
    }
    /**
     * Speaks only on Lollipop and above, because this four-argument speak overload needs that API
     * level. On older devices only the log line runs.
     */
    fun speak(speak:String){
        Log.e("speak", "=>$speak")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // QUEUE_FLUSH drops any utterance still playing, so rapid taps never stack up
                // speech.
                textToSpeech!!.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "")
            Log.e("speak", "IN=>$speak")
        }
    }

    /**
     * Despite its name, this also fills the word cards, starts the quote load and wires all click
     * handlers before it attaches the search watcher.
     */
    fun setupSearch() {
        // Setup searchview
        refreshWords()
        loadQuote()
        setClickListeners()


        findViewById<EditText>(R.id.searchEdt)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Keeps the clear button's visibility in step with whether the box has text. Emptying
            // the box also drops focus and hides the results list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length > 0) {
                    // Show clear button when there is text
                    findViewById<ImageView>(R.id.search_clear_img)!!.visibility = View.VISIBLE
                } else {
                    // Clear search when text is empty
                    findViewById<ImageView>(R.id.search_clear_img)!!.visibility = View.GONE
                    findViewById<EditText>(R.id.searchEdt)!!.clearFocus()
                    findViewById<RecyclerView>(R.id.recyclerview)!!.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("view", "=>$s")
                // Every non-empty edit re-runs the search, so each keystroke queries the database
                // once.
                if (s!!.length > 0) {
                    // Search words when there is text
                    searchWords(s.toString())

                    // The reveal animation plays only when the list is hidden, which means on the
                    // first character after an empty box and not on later characters.
                    if ( findViewById<RecyclerView>(R.id.recyclerview)!!.visibility == View.GONE) {
                        AnimationUtils.animationHelper.showAnimation(
                            this@spn_HomeActivity,
                             findViewById(R.id.recyclerview),
                             findViewById(R.id.container_animation)
                        )
                    }

                } else {
                    // On an empty box the list is animated out, forced to GONE and the keyboard
                    // hidden, which also covers clears made through the clear button or the back
                    // press.
                    findViewById<EditText>(R.id.searchEdt)!!.clearFocus()
                    AnimationUtils.animationHelper.hideAnimation(
                        this@spn_HomeActivity,
                        findViewById(R.id.recyclerview),
                        findViewById(R.id.container_animation)
                    )
                    findViewById<RecyclerView>(R.id.recyclerview)!!.visibility = View.GONE
                    hideKeyboard()
                }
            }
        })
    }
    /**
     * Shared do-nothing click listener. The private constructor means every use goes through the
     * single instance.
     */
    private class NoOpClickListener private constructor() : View.OnClickListener {
        override fun onClick(view: View) {}
        companion object {
            val instance = NoOpClickListener()
        }
    }
}
