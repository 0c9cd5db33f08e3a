/*
 * Robolectric tests that the web screens load the URL from their intent. WebViewActivity shows the
 * caller's title, injects the login token into the page after load, exposes the token through the
 * AppInterface bridge and closes on request. MoocWebActivity loads its URL and titles its toolbar.
 */
package com.torvifen.web

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivity
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.loginStudent
import stubserver.StubServer
import com.torvifen.utils.DataBeanUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreensTest {

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun webViewOpensTheCallersPageAndHandsItTheToken() {
        StubServer.reset() // the seeded student only: these screens call no server
        loginStudent("P1001")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain activity acts as caller so the test can take the intent startMooc sends and
        // start WebViewActivity with it.
        MoocWebActivityUtils.startMooc(caller, "https://cws.courseware.example/wrong.html", "错题集")
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("错题集", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val web = webView(activity.findViewById(R.id.layout))!!
        assertEquals("https://cws.courseware.example/wrong.html", shadowOf(web).lastLoadedUrl)

        // Page-finished is called by hand because the shadow WebView loads nothing, and that
        // callback is where the token script is evaluated.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("token: '${DataBeanUtils.token}'"))
        val bridge = shadowOf(web).getJavascriptInterface("AppInterface") as WebViewActivity.AndroidInterface
        assertEquals(DataBeanUtils.token, bridge.getAuthToken())
        // Closing from the page finishes the activity.
        bridge.closeWindow()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moocWebOpensFromItsIntent() {
        // An explicit component with the activity's own extra keys is all this screen needs, and
        // no login precedes it.
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.torvifen", MoocWebActivity::class.java.name)
            .putExtra(MoocWebActivity.EXTRAS_URL, "https://mooc.example/course/1").putExtra(MoocWebActivity.EXTRAS_TITLE, "慕课")
        val activity = Robolectric.buildActivity(MoocWebActivity::class.java, intent).setup().get()
        // This screen titles the Toolbar itself rather than a toolbar_title view.
        assertEquals("慕课", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("https://mooc.example/course/1", shadowOf(webView(activity.findViewById(R.id.layout))!!).lastLoadedUrl)
    }
}
