/*
 * Sets up app-wide services when the process starts and hands out the one application object
 * through getInstance. Loading native-lib lets the three external functions return base URLs,
 * which onCreate copies into ServiceHolder.config before logging them. onCreate also builds the
 * SQLite helper, the app-open ad manager, the text-to-speech engine and OneSignal. The engine
 * reports back through onInit, which sets US English, while speak switches the language tag again
 * before every utterance. Callers must wait until the application object exists, since getInstance
 * and the lazily set fields throw before then.
 */
package com.app.myanmardictionary

import android.app.Application
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import com.app.myanmardictionary.customads.AdsInitializer
import com.app.myanmardictionary.customads.AdsLogger
import com.app.myanmardictionary.myanmar_utils.AppOpenManager
import com.app.myanmardictionary.myanmar_utils.SqliteManager
import com.app.myanmardictionary.myanmr_services.ServiceHolder
import com.facebook.stetho.Stetho
import com.facebook.stetho.inspector.protocol.module.Database
import com.onesignal.OneSignal
import java.util.Locale
import kotlin.properties.Delegates

class MainApplicationClass : Application(), TextToSpeech.OnInitListener {

    companion object {

        init {
            System.loadLibrary("native-lib")
        }

        lateinit var resources: Resources
        private var instance: MainApplicationClass? = null

        /**
         * Throws NullPointerException if called before the constructor's init block has stored the
         * instance.
         */
        fun getInstance(): MainApplicationClass {
            return instance!!
        }
    }

    /**
     * Delegates.notNull makes a read before the first assignment throw IllegalStateException; only
     * dbHelper is assigned in this class, in onCreate.
     */
    var dbHelper: SqliteManager by Delegates.notNull()
    var db: SQLiteDatabase by Delegates.notNull()
    var database: Database by Delegates.notNull()

    private var tts: TextToSpeech? = null
    private var appOpenManager: AppOpenManager? = null

    init {
        instance = this
        System.loadLibrary("native-lib")
    }

    /**
     * Does nothing below API 21 or while tts is null; QUEUE_FLUSH drops any utterance still
     * queued.
     */
    fun speak(speak: String) {
        Log.e("speak", "=>$speak")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts?.language = Locale.forLanguageTag("hin")
            tts?.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "")
            Log.e("speak", "IN=>$speak")
        }
    }

    fun stopSpeaking() {
        Log.e("speakMain", "=>")
        Log.e("speakMain", "IN=>")
        if (tts != null) {
            if (tts!!.isSpeaking)
                tts!!.stop()
        }


    }

    override fun onCreate() {
        super.onCreate()
        Stetho.initializeWithDefaults(this)


        MainApplicationClass.resources = applicationContext.resources
        AdsInitializer.initialize(this)
        dbHelper = SqliteManager(this)
        ServiceHolder.config.apply {
            baseUrlAds = BaseUrlADS()
            baseUrlGoogle = BaseUrlGOOGLE()
            baseUrlGooglePath = BaseUrlGOOGLEPath()
        }
        AdsLogger.log("data", "::" + ServiceHolder.config.baseUrlAds + " :: " + ServiceHolder.config.baseUrlGoogle)
        appOpenManager = AppOpenManager(this)


        // If construction throws, tts stays null, so speak and stopSpeaking then do nothing.
        try {
            tts = TextToSpeech(this, this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            OneSignal.initWithContext(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result: Int = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    external fun BaseUrlADS(): String
    external fun BaseUrlGOOGLE(): String
    external fun BaseUrlGOOGLEPath(): String
}
