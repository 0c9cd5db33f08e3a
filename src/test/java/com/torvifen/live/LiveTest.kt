/*
 * Covers live screens opened straight from intents: assignments, leave requests, class files and
 * search, the two web players, the sign-in log and homework. seed turns a stub row into the app's
 * entity so it can be passed as an extra. Several tests read the stub table afterwards to confirm
 * what the screen's request stored.
 */
package com.torvifen.live

import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.live.DayTestActivity
import com.torvifen.ui.live.course.LiveLeaveActivity
import com.torvifen.ui.live.entity.TLiveInfoApp
import com.torvifen.ui.live.entity.TOnliveMealApp
import com.torvifen.ui.live.homework.LiveHomeworkActivity
import com.torvifen.ui.live.offlineClasses.signinLog.OfflineClassesSignInLogActivity
import com.torvifen.ui.live.resource.LiveResourceListActivity
import com.torvifen.ui.live.resource.LiveResourceSearchListActivity
import com.torvifen.ui.live.webview.activity.ClassInWebViewActivity
import com.torvifen.ui.live.webview.activity.PolyvWebViewActivity
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.waitUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    @Before
    fun setUp() { startServer(); loginStudent() }

    @Test
    fun l6_assignmentsOpenExamsButNotDisabledOnes() {
        // Opens the assignments for meal M3 with type "1". The seeded groups show their counts in
        // their titles.
        val a = start(DayTestActivity::class.java, "data" to seed("liveMeals", "MealGuid", "M3", TOnliveMealApp::class.java), "type" to "1")
        waitUntil { shows(a, "会计科目练习 (2)") }
        assertTrue(shows(a, "每日一练") && shows(a, "会计要素练习 (1)"))
        clickText(a.window.decorView, "会计科目练习 (2)")
        // The two-item group starts nothing when tapped, while the one-item group opens
        // ExamListActivity.
        assertNull(shadowOf(a).nextStartedActivity)
        clickText(a.window.decorView, "会计要素练习 (1)")
        assertEquals(ExamListActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun l7_leaveIsSubmittedAndStored() {
        val a = start(LiveLeaveActivity::class.java, "LIVE_INFO" to seed("liveLessons", "ClassGuid", "L3", TLiveInfoApp::class.java))
        waitUntil { shows(a, "事假") }
        assertTrue(shows(a, "经济法面授班") && shows(a, "经济法面授一"))
        // Submitting with an empty reason gives the "请输入请假理由" toast at once, with no wait.
        tap(a.findViewById(R.id.btn_bottom))
        assertEquals("请输入请假理由", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.et_content).setText("家中有事")
        tap(a.findViewById(R.id.btn_bottom))
        waitUntil { ShadowToast.getTextOfLatestToast() == "申请成功" }
        val l = StubServer.find("liveLessons", "ClassGuid", "L3")
        // A successful leave sets AuditState and QjStatus to "1" and stores the typed reason as
        // Remarks in the stub row.
        assertEquals(listOf("1", "1", "家中有事"), listOf("AuditState", "QjStatus", "Remarks").map { l[it].asString })
        // seed is called again because the first entity was read before the leave was stored. The
        // reopened screen shows the saved reason and hides the submit button.
        val again = start(LiveLeaveActivity::class.java, "LIVE_INFO" to seed("liveLessons", "ClassGuid", "L3", TLiveInfoApp::class.java))
        waitUntil { shows(again, "家中有事") }
        assertFalse(again.findViewById<android.view.View>(R.id.btn_bottom).isShown)
    }

    @Test
    fun l7_noLeaveTypeIsRefused() {
        // Removes index 0 until the table is empty, so the screen loads no leave types at all.
        while (StubServer.table("liveLeaveTypes").size() > 0) StubServer.table("liveLeaveTypes").remove(0)
        val a = start(LiveLeaveActivity::class.java, "LIVE_INFO" to seed("liveLessons", "ClassGuid", "L3", TLiveInfoApp::class.java))
        // Waits for the leave-status request, so the screen has finished loading before the
        // submit.
        waitUntil { StubServer.last("/MD/Live/GetQjStatus") != null }
        a.findViewById<EditText>(R.id.et_content).setText("家中有事")
        tap(a.findViewById(R.id.btn_bottom))
        assertEquals("当前无法请假", ShadowToast.getTextOfLatestToast())
        // Without any leave type, the submit is refused locally: it gives "当前无法请假" and no
        // AskForLeave request is recorded.
        assertNull(StubServer.last("/MD/Live/AskForLeave"))
    }

    @Test
    fun l8_classFilesOpenAndSearchFilters() {
        val a = start(LiveResourceListActivity::class.java, "LIVE_CLASS_GUID" to "L1")
        waitUntil { shows(a, "会计要素讲义.pdf") && shows(a, "课后练习.docx") }
        clickText(a.window.decorView, "会计要素讲义.pdf")
        // Tapping a file launches an intent whose data is that file's address.
        assertEquals("https://files.example/live/L1/yaosu.pdf", shadowOf(a).nextStartedActivity.dataString)
        val s = start(LiveResourceSearchListActivity::class.java, "LIVE_CLASS_GUID" to "L1")
        waitUntil { shows(s, "会计要素讲义.pdf") }
        // Search action 3 with "练习" keeps only names containing it. The pdf row disappears and the
        // docx row remains.
        s.findViewById<EditText>(R.id.et_seach).run { setText("练习"); onEditorAction(3) }
        waitUntil { !shows(s, "会计要素讲义.pdf") }
        assertTrue(shows(s, "课后练习.docx"))
    }

    @Test
    fun l10_webPlayersLoadTheirUrl() {
        // The Polyv player takes a title, an address and a Boolean extra. Its WebView's last
        // loaded address must be that url. The ClassIn player is given only the url.
        val p = start(PolyvWebViewActivity::class.java, "TITLE" to "第1讲 会计要素", "url" to "https://live.example/room/L1", "isMixedContentAllowed" to true)
        assertTrue(shows(p, "第1讲 会计要素"))
        assertEquals("https://live.example/room/L1", shadowOf(p.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val c = start(ClassInWebViewActivity::class.java, "url" to "https://live.example/room/L2")
        assertEquals("https://live.example/room/L2", shadowOf(c.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun l11_signInLogTabsByState() {
        val a = start(OfflineClassesSignInLogActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The "全部签到" tab shows both seeded entries. The "签到失败" tab requests signState "2" and the
        // "签到成功" tab requests "1", each showing one row. Going back to all requests "-1".
        waitUntil { rows(rv) == 2 }
        clickText(a.window.decorView, "签到失败")
        waitUntil { StubServer.last("/MD/Live/GetSignLog")!!.str("signState") == "2" && rows(rv) == 1 }
        assertTrue(shows(a, "不在签到范围内"))
        clickText(a.window.decorView, "签到成功")
        // The failure reason "不在签到范围内" belongs only to the failed entry, so it must disappear
        // under the success tab.
        waitUntil { StubServer.last("/MD/Live/GetSignLog")!!.str("signState") == "1" && rows(rv) == 1 && !shows(a, "不在签到范围内") }
        clickText(a.window.decorView, "全部签到")
        waitUntil { StubServer.last("/MD/Live/GetSignLog")!!.str("signState") == "-1" && rows(rv) == 2 }
    }

    @Test
    fun l12_homeworkOpensFromItsIntent() {
        // The homework screen opens with no extras and shows its title.
        assertTrue(shows(start(LiveHomeworkActivity::class.java), "我的作业"))
    }
}
