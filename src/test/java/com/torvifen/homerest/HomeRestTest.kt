/*
 * Robolectric tests for home-area screens: the study reports and their history, the message and H5
 * popups, and older screens still present in the code. Each test starts an activity through
 * start(), which packs string extras into the launch Intent. It then waits on adapters filled from
 * the stub server and fires item clicks through click(). Results are read from the next started
 * Intent, the latest toast, or stub rows and recorded requests.
 */
package com.torvifen.homerest

import com.torvifen.widget.KDTabLayout.KDTabLayout
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.home.Page1Fragment
import com.torvifen.ui.home.cwsList.CwsListActivity
import com.torvifen.ui.home.entity.MessageResult
import com.torvifen.ui.home.errorExam.ErrorExamListActivity
import com.torvifen.ui.home.newlist.NewExamListActivity
import com.torvifen.ui.home.newlist.NewListActivity
import com.torvifen.ui.home.studyReport.StudyReportActivity
import com.torvifen.ui.home.studyReport.StudyReportHistoryActivity
import com.torvifen.ui.home.studyReport.StudyReportHistoryListActivity
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils
import com.torvifen.ui.home.popup.H5Popup
import com.torvifen.ui.home.popup.MessagePopup
import com.torvifen.ui.home.studyReport2.StudyReportHistoryListActivity2
import com.torvifen.ui.home.studyReport2.StudyReportInfoActivity
import com.torvifen.ui.home.studyReport2.StudyReportListActivity2
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeRestTest {

    @Before
    fun setUp() {
        startServer()
        loginStudent("P1001")
        Thread.sleep(500) // ClickUtils drops a tap within 500 ms of the one before, in any test
    }

    /**
     * Every extra is added as a String pair. setup() drives the activity through create, start and
     * resume before it is returned, so its first loads are already requested.
     */
    private fun <T : AppCompatActivity> start(c: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(c, Intent().apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Calls the registered item click listener directly, with a new empty View and the given
     * position, so no layout is needed. The !! throws when the adapter has no listener.
     */
    private fun click(a: BaseQuickAdapter<*, *>, pos: Int) = a.getOnItemClickListener()!!.onItemClick(a, View(a.context), pos)

    /**
     * Reads a TextView's text by id. A missing id or a view that is not a TextView fails the test.
     */
    private fun text(a: AppCompatActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The study report list opens a course's detail; a tap on courseware inside its window plays it and is counted. */
    @Test
    fun h3_reportCourseOpensDetailAndCoursewareInsideWindowPlays() {
        val a = start(StudyReportListActivity2::class.java)
        // The list holds two courses. Tab 1 filters it to the rows of type "3", and tab 0 restores
        // both.
        waitUntil { a.adapter!!.data.size == 2 }
        assertEquals("本周学习进度良好，请继续保持", text(a, R.id.tv_tip))
        assertEquals(listOf("会计学原理(基础)", "管理学"), a.adapter!!.data.map { it.courseNameShow })
        a.onClick(a.findViewById(R.id.text_history_tip))
        assertEquals(StudyReportHistoryListActivity2::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val tabs = a.findViewById<KDTabLayout>(R.id.tabLayout)
        tabs.getTabAt(1).performClick()
        assertEquals(1 to listOf("3"), tabs.currentItem to a.adapter!!.data.map { it.type })
        tabs.getTabAt(0).performClick()
        assertEquals(0 to 2, tabs.currentItem to a.adapter!!.data.size)

        // Clicking the first course starts StudyReportInfoActivity. The test builds that activity
        // from the same Intent so the detail reads the passed extras.
        click(a.adapter!!, 0)
        val info = Robolectric.buildActivity(StudyReportInfoActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals("课件学习报告", text(info, R.id.toolbar_title))
        waitUntil { info.mLiveAdapter!!.data.size == 2 }
        assertEquals("会计学原理", text(info, R.id.tv_title))
        // The first courseware row is inside its time window. The click posts ChangeWatchVideoNum
        // and starts an ACTION_VIEW for the mp4 URL, and afterwards the stub row for SC1 shows
        // studiesNumber 13.
        click(info.mLiveAdapter!!, 0)
        waitUntil { StubServer.last("/MD/StuInfo/ChangeWatchVideoNum") != null }
        val played = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, played.action)
        assertEquals("https://cdn.example/cws/c1-1.mp4", played.dataString)
        assertEquals(13, StubServer.find("learnReportKj", "studentCourseID", "SC1").get("studiesNumber").asInt)
    }

    /**
     * The second course's single courseware lies outside its window. The click shows the toast,
     * starts nothing and sends no ChangeWatchVideoNum request.
     */
    @Test
    fun h3_coursewareOutsideItsWindowSaysSo() {
        val a = start(StudyReportListActivity2::class.java)
        waitUntil { a.adapter!!.data.size == 2 }
        click(a.adapter!!, 1)
        val info = Robolectric.buildActivity(StudyReportInfoActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        waitUntil { info.mLiveAdapter!!.data.size == 1 }
        click(info.mLiveAdapter!!, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "课件学习不在时间范围内" }
        assertEquals(null, shadowOf(info).nextStartedActivity)
        assertEquals(null, StubServer.last("/MD/StuInfo/ChangeWatchVideoNum"))
    }

    /** The history screen shows the newest date's report; picking another date reloads that date's report. */
    @Test
    fun h3_historyPicksADateAndReloadsItsReport() {
        val a = start(StudyReportHistoryListActivity2::class.java)
        // onResume also asks for the current report (""): wait for both answers before picking
        waitUntil { text(a, R.id.tv_tip) == "2024-06-01" && StubServer.requests().count { it.path == "/MD/StuInfo/getLearnReport" } == 2 }
        // Pauses after both requests are seen, so their answers are applied before the date picker
        // is used.
        Thread.sleep(300)
        waitUntil { a.adapter!!.data.isNotEmpty() }
        // iv_change opens poplist. Choosing row 1 and confirming asks getLearnReport for
        // 2024-03-01, after which the list reloads with one course and the tip shows that date.
        a.onClick(a.findViewById(R.id.iv_change))
        click(a.poplist.adapter, 1)
        a.poplist.btn_confirm.performClick()
        waitUntil { a.adapter!!.data.map { it.courseName } == listOf("英语二") }
        assertEquals("2024-03-01", text(a, R.id.tv_tip))
        assertEquals("2024-03-01", StubServer.last("/MD/StuInfo/getLearnReport").str("createDate"))
        // The tab list still holds two entries after the reload.
        assertEquals(2, a.mTabList.size)
    }

    /**
     * Depth-first search for the first WebView under a view. Returns null when there is none.
     */
    private fun webViewIn(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

    /**
     * A plain message shows its title. A message with dataType 2 that carries an image URL hides
     * both iv_ok and layout. H5Popup loads its URL into a WebView nested under layout.
     */
    @Test
    fun h6_messageAndH5PopupsShowTheirContent() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rich = MessageResult().apply { messageTitle = "放假通知"; messageContent = "<p>国庆放假</p>" }
        // show() returns the popup itself, hence the cast. The wait on isShow lets the popup
        // finish showing before its views are read.
        val m = XPopup.Builder(host).asCustom(MessagePopup(host, rich)).show() as MessagePopup
        waitUntil { m.isShow }
        assertEquals("放假通知", m.findViewById<TextView>(R.id.tv_title).text.toString())
        val pic = MessageResult().apply { dataType = 2; messageContent = "https://cdn.example/img/p.png" }
        val p = XPopup.Builder(host).asCustom(MessagePopup(host, pic)).show() as MessagePopup
        waitUntil { p.isShow }
        assertEquals(View.GONE, p.findViewById<View>(R.id.iv_ok).visibility)
        assertEquals(View.GONE, p.findViewById<View>(R.id.layout).visibility)

        val h = XPopup.Builder(host).asCustom(H5Popup(host, "https://api.example/h5/qr")).show() as H5Popup
        waitUntil { h.isShow }
        assertEquals("https://api.example/h5/qr", shadowOf(webViewIn(h.findViewById(R.id.layout))!!).lastLoadedUrl)
    }

    /** The older screens that nothing starts open from their Intents and show their server data. */
    @Test
    fun h7_olderScreensShowTheirServerData() {
        // The four extras shared by CwsListActivity and NewExamListActivity, spread into both
        // start() calls.
        val course = arrayOf("COURSE_ID" to "C1", "COURSE_NAME" to "会计学原理", "COURSE_CODE" to "00041", "CWS_LIST_TITLE" to "会计学原理")
        val e = start(ErrorExamListActivity::class.java, "TITLE" to "错题集", "COURSE_ID" to "C1")
        waitUntil { e.mAdapter!!.data.size == 2 }
        // The wrong-question list sends the course id in the dataId field.
        assertEquals("C1", StubServer.last("/MD/StuCourse/GetWrongQuestionSetForAPP").str("dataId"))
        val c = start(CwsListActivity::class.java, *course)
        waitUntil { c.adapter.data.map { it.courseName } == listOf("会计学原理") }
        // The stored major is set before NewListActivity and Page1Fragment are started.
        DataBeanUtils.setMajorData(TMajorApp("10001", "专升本", "会计学", 301, "1", 11, "2023-09-01"))
        val l = start(NewListActivity::class.java, "type" to "1", "title" to "课程")
        waitUntil { l.homePageAdapter.data.size == 2 && l.yesterdayAdapter!!.data.size == 1 }
        assertEquals(listOf("会计学原理"), l.nowadayAdapter!!.data.map { it.courseName })
        val p = Page1Fragment()
        // Page1Fragment is added to a bare activity with commitNow, so its view exists and its
        // loads begin at once.
        start(AppCompatActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, p).commitNow()
        waitUntil { p.homePageAdapter.data.map { it.courseName } == listOf("会计学原理", "管理学") && p.yesterdayAdapter!!.data.size == 1 }
        val x = start(NewExamListActivity::class.java, *course, "studentCourseID" to "SC1", "ExamCourseType" to "3")
        waitUntil { x.adapter.data.size == 1 }
        // Clicking the one exam row starts ExamListActivity with a TExamCourse serialized under
        // "data".
        click(x.adapter, 0)
        val exam = shadowOf(x).nextStartedActivity
        assertEquals(ExamListActivity::class.java.name, exam.component!!.className)
        assertEquals("会计学原理模拟考试", (exam.getSerializableExtra("data") as TExamCourse).courseName)

        // StudyReportActivity puts the student name in the toolbar title and shows the empty view
        // for the second statistic.
        val r = start(StudyReportActivity::class.java)
        waitUntil { text(r, R.id.toolbar_title) == "张三" }
        assertEquals("累计学习320分钟", text(r, R.id.tv_statistics1))
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.text_statistics2_empty).visibility)
        // Both history screens take their date through STUDY_REPORT_HISTORY_CREATE_DATE. The list
        // screen exposes a choose flag per row, "0" then "1".
        val h = start(StudyReportHistoryActivity::class.java, "STUDY_REPORT_HISTORY_CREATE_DATE" to "2024-06-01")
        waitUntil { h.studyAdapter.data.map { it.courseName } == listOf("经济法") }
        val d = start(StudyReportHistoryListActivity::class.java, "STUDY_REPORT_HISTORY_CREATE_DATE" to "2024-03-01")
        waitUntil { d.adapter.data.size == 2 }
        assertEquals(listOf("0", "1"), d.adapter.data.map { it.choose })
    }
}
