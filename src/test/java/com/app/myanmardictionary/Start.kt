/*
 * Each step resolves its id name in the current activity's package and acts on that view. It then
 * idles the main looper for about a second and follows the intent the step started, if that intent
 * names a component. Opening a screen builds it from the intent's class name and lets it settle
 * the same way. At the end, the dialog that is showing, or else the activity window, is walked for
 * visible texts and drawn at its laid-out size.
 */
package com.app.myanmardictionary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.myanmardictionary.myanmr_act.spn_HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.FileOutputStream

/**
 * The start command (see README): the app as Android starts it, the Application and then the
 * launcher activity (or -Dactivity=class), with the stand-in server. -Dtap=id,id=text,back,...
 * taps the views with those ids in turn, types the text into them or presses Back, following any
 * screen a tap opens. It prints the texts on screen and saves a screenshot (-Dscreenshot, target/screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        StandIn.point()
        // The package name is left empty; open() loads the class by its name alone.
        var activity = open(Intent().setClassName("", System.getProperty("activity") ?: spn_HomeActivity::class.java.name))
        // Empty entries are dropped, so an unset tap property gives no steps.
        System.getProperty("tap", "").split(",").filter { it.isNotEmpty() }.forEach { step ->
            val view = activity.findViewById<View>(activity.resources.getIdentifier(step.substringBefore("="), "id", activity.packageName))
            when {
                step == "back" -> activity.onBackPressed()
                step.contains("=") -> (view as EditText).setText(step.substringAfter("="))
                else -> view.performClick()
            }
            // done is always false, so this always spends all 20 tries, about 1 s, letting posted
            // work settle.
            StandIn.waitFor(20) { false }
            val started = shadowOf(activity).nextStartedActivity ?: return@forEach
            println("started: $started ${started.extras?.keySet()?.associateWith { started.extras!!.get(it) } ?: ""}")
            // Intents without a component, such as a share chooser, are printed but not followed.
            if (started.component != null) activity = open(started)
        }
        val dialog = ShadowDialog.getLatestDialog()
        val root = if (dialog?.isShowing == true) dialog.window!!.decorView else activity.window.decorView
        printTexts(root)
        // createBitmap throws if the root has zero width or height.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = System.getProperty("screenshot", "target/screenshot.png")
        FileOutputStream(file).use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        StandIn.waitFor(20) { false }
        println("screen: ${type.simpleName}")
        return activity
    }

    private fun printTexts(view: View) {
        // isShown is false if this view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text.toString().replace("\n", " | "))
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
