/*
 * Robolectric tests that drive the newai screens against a local stub server and check both what
 * the screens show and what the server recorded. setUp must run first: it starts the server, logs
 * a student in and stores global major data and AI settings that the screens read. Each test
 * builds an activity and waits with waitUntil for the asynchronous loads. It then clicks views and
 * checks the next started intent through the activity shadow, or it reads requests
 * (StubServer.last) and stored rows (StubServer.find). Some screens debounce taps against the wall
 * clock, so a few tests sleep for real time instead of advancing the looper.
 */
package com.torvifen.newai

import com.torvifen.widget.KDTabLayout.KDTabLayout
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.home.entity.AiSetResult
import com.torvifen.ui.newai.ModifyPlanActivity
import com.torvifen.ui.newai.NewCourseActivity
import com.torvifen.ui.newai.NewCourseHistoryActivity
import com.torvifen.ui.newai.NewLiveActivity
import com.torvifen.ui.qrcode.ScannerActivity
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.GetExamFilingPeriodListRequest
import com.torvifen.ui.newai.bean.PlanCourseBean
import com.torvifen.ui.newai.bean.GetCourseInfoBean
import com.torvifen.ui.newai.pdfList.HomePagePdfListActivity
import com.torvifen.ui.newai.popup.ConfirmPopup
import com.torvifen.ui.newai.subpage.CourseInfoDetailsBean
import com.torvifen.ui.newai.subpage.NewExamVideoActivity
import com.torvifen.ui.newai.subpage.ShikekParamNew
import com.torvifen.ui.study.ExamListActivity
import com.lxj.xpopup.XPopup
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NewaiTest {
    /**
     * A getter rather than a stored value, so the application context is fetched on each use,
     * after Robolectric has set up the test application.
     */
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        startServer()
        loginStudent()
        // Global major data with id 301 and 会计学. The arrears test replaces it with 302 and 工商管理 to
        // make the chooser refuse a paid resource.
        DataBeanUtils.setMajorData(TMajorApp("10001", "专升本", "会计学", 301, "1", 11, "2023-09-01"))
        DataBeanUtils.setAiSetResult(AiSetResult(1, 1))
    }

    /** Lets the refresh layout's delayed start and animations run. */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    /**
     * Forces a 1080×5000 layout so the RecyclerView creates view holders. Without a size it lays
     * out no children, and findViewHolderForAdapterPosition returns null.
     */
    private fun rv(a: android.app.Activity, id: Int) = a.findViewById<RecyclerView>(id).also { it.measure(0, 0); it.layout(0, 0, 1080, 5000) }

    /**
     * Builds NewCourseActivity for one course: the bean's third and fourth arguments carry the
     * code and name, and planType is 0. setup() runs create, start and resume, but the course data
     * arrives later, so callers must wait.
     */
    private fun course(code: String, name: String) = NewCourseActivity::class.java.let {
        Robolectric.buildActivity(it, Intent(ctx, it).putExtra("data", PlanCourseBean(null, null, code, name, "", "", "", 1, "", 1, 0, null)).putExtra("planType", 0)).setup().get()
    }

    @Test
    fun n1_courseShowsRevisionGridAndChapters() {
        val a = course("KJ001", "会计学原理")
        // Fourteen chapter rows means the KJ001 course data has finished loading, so the header
        // and grid checks below are stable.
        waitUntil { a.newCourseAdapter.data.size == 14 }
        assertEquals("会计学原理", a.findViewById<TextView>(R.id.tv_major).text.toString())
        assertEquals("2023版", a.findViewById<TextView>(R.id.tv_school).text.toString())
        assertEquals("2025-04考期", a.findViewById<TextView>(R.id.tv_kq).text.toString())
        // An unexpired course shows six grid items; the expired course below shows only three.
        assertEquals(6, a.topItemAdapter.data.size)
        // the knowledge-graph item opens its H5 page
        rv(a, R.id.recyclerView_top).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The knowledge-graph URL must carry the logged-in student's personToken and the AI-
        // prefixed course code.
        assertTrue(shadowOf(a).nextStartedActivity.getStringExtra(WebViewActivity.EXTRAS_URL)!!.contains("knowledgeGraph?personToken=P1001&dailyResourceCode=AI-KJ001"))
    }

    @Test
    fun n1_pickedExamPeriodShowsInTheHeader() {
        val a = course("KJ001", "会计学原理")
        waitUntil { a.newCourseAdapter.data.size == 14 }
        // Tapping the exam-period label creates the popup kept in mDatePop.
        a.findViewById<View>(R.id.tv_kq).performClick()
        val pop = a.mDatePop!!
        // Calls the popup's item listener directly for position 1, so no popup layout is needed,
        // then confirms; position 1 is the 2024-10 period.
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, pop.recyclerView, 1)
        pop.btn_confirm.performClick()
        assertEquals("2024-10考期", a.findViewById<TextView>(R.id.tv_kq).text.toString())
    }

    @Test
    fun n1_reportAndAntiForgettingRowOpenTheirOwnPages() {
        val a = course("KJ001", "会计学原理")
        waitUntil { a.newCourseAdapter.data.size == 14 }
        // Grid position 5 is the study report; its URL must carry the course name and the BG-
        // prefixed code.
        rv(a, R.id.recyclerView_top).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val report = shadowOf(a).nextStartedActivity.getStringExtra(WebViewActivity.EXTRAS_URL)!!
        assertTrue(report, report.contains("/StudyReportList?personToken=P1001&coursename=会计学原理&coursewareCode=BG-KJ001"))
        // the anti-forgetting row, after a grid item was tapped
        rv(a, R.id.recyclerView).findViewHolderForAdapterPosition(a.newCourseAdapter.headerLayoutCount)!!.itemView.findViewById<View>(R.id.iv_status).performClick()
        // The anti-forgetting page opens only after a server reply. peek waits without consuming
        // the intent, which the next line still reads.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val page = shadowOf(a).nextStartedActivity.getStringExtra(WebViewActivity.EXTRAS_URL)!!
        assertTrue(page, page.contains("antiForgetting?personToken=P1001&course_Id=501&dailyResourceCode=KD-KJ001&"))
        // Confirms the parameters were fetched with the KD- prefixed code before the page opened.
        assertEquals("KD-KJ001", StubServer.last("/api/DailyClassroom/GetDailyClassParameter")!!.str("dailyResourceCode"))
    }

    @Test
    fun n1_expiredCourseIsGreyed() {
        val a = course("CW002", "财务管理")
        // Waits on both the expired flag and the reduced three-item grid, so the colour check sees
        // the final state.
        waitUntil { a.newCourseAdapter.expired && a.topItemAdapter.data.size == 3 }
        assertEquals(Color.parseColor("#999999"), a.findViewById<TextView>(R.id.tv_kq).currentTextColor)
        rv(a, R.id.recyclerView_top).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // In an expired course a grid tap starts nothing, so the shadow has no next intent.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun n2_modifyPlanSavesWhatTheServerReturns() {
        // examDate and courseWareCode select which stored plan the editor loads.
        val i = Intent(ctx, ModifyPlanActivity::class.java).putExtra("examDate", "2025-04").putExtra("courseWareCode", "AI-KJ001")
        val a = Robolectric.buildActivity(ModifyPlanActivity::class.java, i).setup().get()
        // A count of 3 in tv_ge means the plan has loaded; the overwrite test later relies on that
        // stored value staying 3.
        waitUntil { a.findViewById<TextView>(R.id.tv_ge).text.toString() == "3" }
        // iv_jia raises the count from 3 to 4, and cb2 toggles one weekday, giving the saved list
        // asserted below.
        a.findViewById<View>(R.id.iv_jia).performClick()
        a.findViewById<View>(R.id.cb2).performClick()
        a.findViewById<View>(R.id.btn_ok).performClick()
        // The activity finishes only after the save round trip, so checking isFinishing orders the
        // server read after the request.
        waitUntil { a.isFinishing }
        val plan = StubServer.find("studyPlans", "id", 1)
        assertEquals(4, plan.get("studyPoint").asInt)
        assertEquals("1,3,4,5,6,0", plan.get("weekStudyDate").asString)
    }

    @Test
    fun n2_planWithoutWeekdaysSavesOnlyThePickedDay() {
        // Clears the stored weekdays before the editor loads, so the plan starts with none and
        // only cb1's day is saved.
        StubServer.find("studyPlans", "id", 1).addProperty("weekStudyDate", "")
        val i = Intent(ctx, ModifyPlanActivity::class.java).putExtra("examDate", "2025-04").putExtra("courseWareCode", "AI-KJ001")
        val a = Robolectric.buildActivity(ModifyPlanActivity::class.java, i).setup().get()
        waitUntil { a.studyPlan != null }
        a.findViewById<View>(R.id.cb1).performClick()
        a.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { a.isFinishing }
        assertEquals("1", StubServer.find("studyPlans", "id", 1).get("weekStudyDate").asString)
    }

    @Test
    fun n2_anotherStudentsPlanIsNotOverwritten() {
        val i = Intent(ctx, ModifyPlanActivity::class.java).putExtra("examDate", "2025-04").putExtra("courseWareCode", "AI-KJ001")
        val a = Robolectric.buildActivity(ModifyPlanActivity::class.java, i).setup().get()
        waitUntil { a.findViewById<TextView>(R.id.tv_ge).text.toString() == "3" }
        // Moves the plan to another user after it has loaded, so the later save is rejected with
        // 学习计划不存在 and studyPoint stays 3.
        StubServer.find("studyPlans", "id", 1).addProperty("userId", "P1002")
        a.findViewById<View>(R.id.iv_jia).performClick()
        a.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "学习计划不存在" }
        assertEquals(3, StubServer.find("studyPlans", "id", 1).get("studyPoint").asInt)
    }

    @Test
    fun n2_durationModeWithoutMinutesIsRefused() {
        val i = Intent(ctx, ModifyPlanActivity::class.java).putExtra("examDate", "2025-04").putExtra("courseWareCode", "AI-KJ001")
        val a = Robolectric.buildActivity(ModifyPlanActivity::class.java, i).setup().get()
        waitUntil { a.studyPlan != null }
        // checkbox2 switches to duration mode. With no minutes entered, the refusal happens at
        // once on the click, so no wait is needed and no SetCourseConfig request is recorded.
        a.findViewById<View>(R.id.checkbox2).performClick()
        a.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("请输入每日学习时长", ShadowToast.getTextOfLatestToast())
        assertNull(StubServer.last("/api/StuPersonalizedConfig/SetCourseConfig"))
    }

    @Test
    fun n3_historyShowsPagedSortedChapters() {
        val req = GetExamFilingPeriodListRequest().apply { courseName = "会计学原理"; courseWareCode = "AI-KJ001"; revision = "2023" }
        // Two exam plans for the period picker; the second, 2024-10, is the one picked at the end.
        val plans = arrayListOf(ExamPlanBean("2025-04", "北京", 11, "", "", "2025-04-12T09:00:00", 30, 1, 1, 0.25, 1, 1),
            ExamPlanBean("2024-10", "北京", 11, "", "", "2024-10-20T09:00:00", 0, 1, 2, 0.8, 2, 2))
        val a = Robolectric.buildActivity(NewCourseHistoryActivity::class.java, Intent(ctx, NewCourseHistoryActivity::class.java)
            .putExtra("data", req).putExtra("examPlanList", plans)).setup().get()
        idle()
        // The first page holds ten rows, and the top row's importance weight is 9.
        waitUntil { a.newCourseAdapter.data.size == 10 }
        assertEquals("12", a.findViewById<TextView>(R.id.tv1).text.toString())
        assertEquals("9", a.newCourseAdapter.data[0].importantLevelWeight)
        idle()
        // Tapping layout1 changes the sort order. The wait needs a request whose orderByValue is
        // 0: the -1 default keeps a missing field from matching, and the re-sorted first row must
        // show frequency weight 9.
        a.findViewById<View>(R.id.layout1).performClick()
        idle()
        waitUntil { StubServer.last("/api/ExamPeriod/GetPlanDataLog")!!.num("orderByValue", -1) == 0 && a.newCourseAdapter.data[0].examFrequencyWeight == "9" }
        // Loads page 2 straight through the view model; its two rows are appended, giving 12.
        a.getPlanDataRequestBean.pageIndex = 2
        a.getViewModel().GetPlanDataLog(a.getPlanDataRequestBean)
        waitUntil { a.newCourseAdapter.data.size == 12 }

        // an earlier exam period shows its own analysis
        a.findViewById<View>(R.id.tv_kq).performClick()
        val pop = a.mDatePop!!
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, pop.recyclerView, 1)
        pop.btn_confirm.performClick()
        idle()
        waitUntil { a.findViewById<TextView>(R.id.tv1).text == "3" && a.newCourseAdapter.data.size == 3 }
        assertEquals("2024-10", StubServer.last("/api/ExamPeriod/GetPlanDataLog")!!.str("examPeriod"))
        // tv2 to tv5 show the 2024-10 breakdown, whose counts of 1 and 2 sum to the tv1 total of
        // 3.
        assertEquals(listOf("1", "2", "0", "0"), listOf(R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5).map { a.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun n5_materialsByTabOpenTheFile() {
        // newType true together with netCourseId 9001 makes the list load tabbed materials.
        val a = Robolectric.buildActivity(HomePagePdfListActivity::class.java, Intent(ctx, HomePagePdfListActivity::class.java)
            .putExtra("netCourseId", "9001").putExtra("newType", true)).setup().get()
        waitUntil { a.adapter!!.data.size == 2 }
        assertEquals(listOf("教材", "讲义"), a.tabList.map { it.title })
        val tabs = a.findViewById<KDTabLayout>(R.id.tabLayout)
        // Tab 1 (讲义) filters the list down to one handout, and tab 0 brings back both files.
        tabs.getTabAt(1).performClick()
        assertEquals(1 to listOf("第一章讲义.docx"), tabs.currentItem to a.adapter!!.data.map { it.fileName })
        tabs.getTabAt(0).performClick()
        assertEquals(0 to 2, tabs.currentItem to a.adapter!!.data.size)
        val row = rv(a, R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        // The stub's file size is shown formatted to two decimals with an mb suffix.
        assertEquals("1.20mb", row.findViewById<TextView>(R.id.tv_size).text.toString())
        row.performClick()
        val open = shadowOf(a).nextStartedActivity
        // A file row is opened with ACTION_VIEW on its URL, not inside the app.
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://api-new.example/files/kj001-exercise.pdf", open.dataString)
    }

    @Test
    fun n4_liveListAndScanAsksPermissionsThenOpensScanner() {
        val a = Robolectric.buildActivity(NewLiveActivity::class.java).setup().get()
        // Fifteen items means the live list has loaded.
        waitUntil { a.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 15 }
        // layout23 is the scan entry. With no permissions granted, the first tap only requests
        // them.
        a.findViewById<View>(R.id.layout23).performClick()
        // no permissions yet: the system is asked for them (RxPermissions' headless fragment)
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        // The permission request is a started activity whose extra lists the requested
        // permissions, which must include CAMERA.
        val asked = shadowOf(a).nextStartedActivity.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertTrue(asked.contains(android.Manifest.permission.CAMERA))
        shadowOf(ctx).grantPermissions(*asked)
        // Grants what was asked and enables GPS so the second tap passes both checks.
        shadowOf(ctx.getSystemService(android.location.LocationManager::class.java)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // The real sleep is needed because the click debounce uses the wall clock, not the looper,
        // so advancing the looper would not help.
        Thread.sleep(510) // ClickUtils
        a.findViewById<View>(R.id.layout23).performClick()
        // With permissions and location in place, the tap starts ScannerActivity for a result.
        assertEquals(ScannerActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * type and url go into the bean; the url is wrapped in ShikekParamNew and is what a tapped row
     * opens.
     */
    private fun detail(name: String, code: String, type: Int, url: String) = CourseInfoDetailsBean(name, code, "", "2023", type, "", "", null, ShikekParamNew(url), null)
    /**
     * Two chooser rows: 精讲 (type 0, mooc/1) and 串讲 (type 1, mooc/2). contentId is the only input
     * that varies between tests.
     */
    private fun chooser(contentId: Int) = Robolectric.buildActivity(NewExamVideoActivity::class.java, Intent(ctx, NewExamVideoActivity::class.java)
        .putExtra("list", arrayListOf(detail("精讲", "V-KJ001", 0, "https://api-new.example/mooc/1"), detail("串讲", "V-KJ001-2", 1, "https://api-new.example/mooc/2")))
        .putExtra("data", GetCourseInfoBean(contentId, "课程视频", 0, "", "", 0, 0, 1, "V-KJ001", 501, 0, 0))).setup().get()
        .also { Thread.sleep(600) } // ClickUtils refuses a tap within 500 ms (wall clock) of the last one

    @Test
    fun n6_chooserOpensResourceOrExamList() {
        // With contentId 0, the first row opens its own URL in the WebView.
        val a = chooser(0)
        rv(a, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://api-new.example/mooc/1", shadowOf(a).nextStartedActivity.getStringExtra(WebViewActivity.EXTRAS_URL))
        // With contentId 2, the same row instead leads, after a request, to ExamListActivity; its
        // intent is then built to check the loaded exam title.
        val b = chooser(2)
        rv(b, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { shadowOf(b).peekNextStartedActivity() != null }
        val list = shadowOf(b).nextStartedActivity
        assertEquals(ExamListActivity::class.java.name, list.component!!.className)
        val exams = Robolectric.buildActivity(ExamListActivity::class.java, list).setup().get()
        waitUntil { exams.examListAdapter.data.isNotEmpty() }
        assertEquals(listOf("会计学原理 章节测验"), exams.examListAdapter.data.map { it.examTitle })
    }

    @Test
    fun n6_arrearsBlockPaidResource() {
        // Switches to major 302, for which the stub reports 1200 in arrears, so the paid resource
        // in row 1 is refused with a toast and nothing starts.
        DataBeanUtils.setMajorData(TMajorApp("10001", "专升本", "工商管理", 302, "1", 11, "2023-09-01"))
        val a = chooser(0)
        rv(a, R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "您有欠费1200元，请缴费后学习" }
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun n7_confirmPopupStoresBaseConfig() {
        // A bare AppCompatActivity only hosts the popup; ConfirmPopup loads its own four options.
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val p = XPopup.Builder(a).asCustom(ConfirmPopup(a)).show() as ConfirmPopup
        waitUntil { p.adapter.data.size == 4 }
        p.findViewById<View>(R.id.btn).performClick()
        // Step 1 with no weekday chosen is refused with 请选择学习时间.
        p.findViewById<View>(R.id.btn_step1).performClick()
        assertEquals("请选择学习时间", ShadowToast.getTextOfLatestToast())
        // item1 and item3 are saved as weekdays "1,3", and tv_ws as the period 晚上.
        p.findViewById<View>(R.id.item1).performClick()
        p.findViewById<View>(R.id.item3).performClick()
        p.findViewById<View>(R.id.btn_step1).performClick()
        p.findViewById<View>(R.id.tv_ws).performClick()
        p.findViewById<View>(R.id.btn_step2).performClick()
        // The popup closes after the save, so the stored config can be read afterwards.
        waitUntil { !p.isShow }
        val c = StubServer.find("baseConfigs", "personId", "P1001")
        assertEquals("1,3", c.get("weekStudyDate").asString)
        assertEquals("晚上", c.get("studyTimePeriod").asString)
    }

    @Test
    fun n7_gifShowsThenSelfStudyPlanLoads() {
        val a = course("KJ001", "会计学原理")
        waitUntil { a.newCourseAdapter.data.size == 14 }
        a.showGif()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Advancing the main looper 3.9 s lets the GIF dialog's timer dismiss it. After that, the
        // plan request with selfStudy 1 is expected.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3900, TimeUnit.MILLISECONDS)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        waitUntil { StubServer.last("/api/ExamPeriod/GetPreparationPlan")!!.num("selfStudy", 0) == 1 }
    }
}
