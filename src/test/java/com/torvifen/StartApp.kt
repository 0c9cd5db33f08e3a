package com.torvifen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start (README): the server stand-in, then the manifest's launcher activity under
 * Robolectric, following the app's own flow: splash -> guide (first run; its enter button is
 * tapped) -> login. With -Dstart.login=name:password it also logs in and reaches the main screen.
 * Each screen reached is printed with the texts it shows. Not a test: surefire's default includes
 * leave it out; the README runs it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString().replace("\n", " "))
        else -> emptyList()
    }

    private fun show(a: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("== ${a.javaClass.simpleName}: ${texts(a.window.decorView)}")
        return a
    }

    private fun next(a: Activity): Activity {
        val intent = shadowOf(a).nextStartedActivity ?: error("${a.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return show(Robolectric.buildActivity(cls, intent).setup().get())
    }

    @Test
    fun start() {
        stubserver.StubServer.start()
        val launcher = Robolectric.buildActivity(com.torvifen.ui.hello.SplashActivity::class.java).setup().get()
        var screen = next(show(launcher))
        if (screen is com.torvifen.ui.hello.GuideActivity) {
            screen.findViewById<View>(R.id.btn_guide_enter).performClick()
            screen = next(screen)
        }
        val login = System.getProperty("start.login")?.split(":") ?: return
        screen.findViewById<EditText>(R.id.et_username).setText(login[0])
        screen.findViewById<EditText>(R.id.et_password).setText(login[1])
        screen.findViewById<CheckBox>(R.id.checkBox).performClick()
        screen.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        next(screen)
    }
}
