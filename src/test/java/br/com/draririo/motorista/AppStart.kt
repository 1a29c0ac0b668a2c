package br.com.draririo.motorista

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric as a device would (AppInit, then the launcher SplashActivity)
 * and prints each activity it reaches with the texts on its screen. Not part of the test run: see
 * the README for the command. Inputs: -Dstart.signedIn=true starts with a signed-in driver, and
 * -Dstart.seed=FILE puts the documents of a JSON file into the Firestore stand-in (AppHost.seed).
 */
@RunWith(AppTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as AppInit
        AppHost.installSplits(app)
        if (System.getProperty("start.signedIn") == "true") {
            AppHost.signIn()
        }
        System.getProperty("start.seed")?.takeIf { it.isNotBlank() }?.let { AppHost.seed(File(it).readText()) }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var steps = 0
        while (intent != null && steps++ < 5) {
            val name = intent.component!!.className
            val activityClass = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("START opened $name (not in this build)")
                return
            }
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("START screen ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}")
            texts(activity.window.decorView).forEach { println("START   text: $it") }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
