/*
 * Shows QaAlterPopup twice in one Robolectric test, after startServer and loginStudent("P1001").
 * Pressing iv_ok starts QaListActivity with the "jump" extra set to true. Pressing iv_close_all
 * sends one SaveStuCheckUsers request per message in its list, two here. That records P1001 in
 * PM1's checkedBy and leaves the popup's list empty.
 */
package com.torvifen.homerest

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.home.entity.MessageResult
import com.torvifen.ui.home.popup.QaAlterPopup
import com.torvifen.ui.qa.QaListActivity
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** H6: QaAlterPopup (needs ui/firstPage/net in the build). */
@RunWith(RobolectricTestRunner::class)
class QaAlterPopupTest {

    @Test
    fun h6_qaAlterPopupOpensQaListOrRecordsEveryMessageAsSeen() {
        startServer()
        loginStudent("P1001")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Builds a MessageResult with only its iD set. Each popup gets a current message and the
        // full list.
        val msg = { id: String -> MessageResult().apply { iD = id } }
        val ok = XPopup.Builder(host).asCustom(QaAlterPopup(host, msg("PM1"), arrayListOf(msg("PM1")))).show() as QaAlterPopup
        waitUntil { ok.isShow }
        ok.findViewById<View>(R.id.iv_ok).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(QaListActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("jump", false))

        val all = XPopup.Builder(host).asCustom(QaAlterPopup(host, msg("PM1"), arrayListOf(msg("PM1"), msg("PM2")))).show() as QaAlterPopup
        waitUntil { all.isShow }
        all.findViewById<View>(R.id.iv_close_all).performClick()
        // Waits for exactly two requests, one for each listed message, before reading the stub
        // row.
        waitUntil { StubServer.requests().count { it.path == "/MD/MessageInfo/SaveStuCheckUsers" } == 2 }
        assertEquals("[\"P1001\"]", StubServer.find("popupMessages", "ID", "PM1").get("checkedBy").toString())
        assertTrue(all.list.isEmpty())
    }
}
