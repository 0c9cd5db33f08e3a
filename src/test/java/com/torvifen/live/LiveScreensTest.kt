/*
 * Drives the live-course screens under Robolectric against the stub server. Each test starts an
 * activity or hosts a fragment, waits for seeded rows to render and taps visible text. It then
 * checks which activity was launched next and with which extras, or which parameters the stub
 * recorded for a request. Several tests change stub rows before starting a screen, so the edits
 * must come before the start call for the screen to load them. Since started() consumes one queued
 * intent, every launching click is paired with exactly one read of it.
 */
package com.torvifen.live

import com.torvifen.ui.live.resource.LiveResourceListActivity
import androidx.viewpager2.widget.ViewPager2
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.live.DayTestActivity
import com.torvifen.ui.live.LiveFragment
import com.torvifen.ui.live.LiveFragment2
import com.torvifen.ui.live.course.LiveCourseListActivity
import com.torvifen.ui.live.course.LiveCourseListSearchActivity
import com.torvifen.ui.live.course.LiveLeaveActivity
import com.torvifen.ui.live.playback.LivePlaybackAcitivty
import com.torvifen.ui.live.playback.info.LivePlaybackInfoActivity
import com.torvifen.ui.live.playback.info.replayPop.LiveReplaySuccessActivity
import com.torvifen.ui.live.webview.activity.PolyvWebViewActivity
import com.torvifen.ui.newai.NewLiveActivity
import com.torvifen.waitUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class LiveScreensTest {
    @Before
    fun setUp() { startServer(); loginStudent() }

    /**
     * nextStartedActivity removes and returns the oldest queued intent, or null when none is
     * queued, so a second call after a single click yields null rather than the same intent.
     */
    private fun started(a: android.app.Activity) = shadowOf(a).nextStartedActivity
    /**
     * Makes the refresh layout run a load-more (more = true) or a refresh. A ClassicsFooter is
     * attached first when none is set, so the load-more path has a footer to drive. It then
     * advances the main looper 20 times by 100 ms, two seconds of virtual time, so the layout's
     * delayed callbacks and the request it triggers can run.
     */
    private fun pull(l: SmartRefreshLayout, more: Boolean) {
        if (l.refreshFooter == null) l.setRefreshFooter(ClassicsFooter(l.context))
        if (more) l.autoLoadMore() else l.autoRefresh()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
    /**
     * Adds the fragment to a bare FragmentActivity's content container with commitNow, so the
     * fragment's view exists when host returns and requireView can be called straight away.
     */
    private fun <F : Fragment> host(f: F): F = f.also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun l1_liveListPagesRefreshesAndOpensThePlayer() {
        val a = start(NewLiveActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page renders 15 rows. The load-more below asks for page 2 and the list grows
        // to 18, so the second page adds 3 rows. The refresh after it brings the list back to 15,
        // so the first page replaces the list rather than appending to it.
        waitUntil { rows(rv) == 15 }
        pull(a.findViewById(R.id.refreshLayout), true)
        // Waits on both the recorded pageIndex and the row count, because the request is recorded
        // before its rows reach the adapter.
        waitUntil { StubServer.last("/MD/Live/getLiveList")!!.str("pageIndex") == "2" && rows(rv) == 18 }
        pull(a.findViewById(R.id.refreshLayout), false)
        waitUntil { rows(rv) == 15 }
        // Tapping the lesson title must open the Polyv web player, passing the lesson's room
        // address as the "url" extra.
        clickText(a.window.decorView, "第1讲 会计要素")
        started(a).let {
            assertEquals(PolyvWebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://live.example/room/L1", it.getStringExtra("url"))
        }
    }

    /**
     * The 1200dp-tall window lets more rows be laid out. RecyclerView only creates views for
     * visible items, and shows and clickText only see views that exist.
     */
    @Test @Config(qualifiers = "h1200dp")
    fun l2_mealsAndCalendarMonthDayAndLeaveButton() {
        // START_TYPE_COURSE opens the course-list page. "（2）" is the count of the two seeded
        // courses.
        val c = start(LiveCourseListActivity::class.java, LiveCourseListActivity.START_TYPE to LiveCourseListActivity.START_TYPE_COURSE)
        waitUntil { shows(c, "（2）") && shows(c, "经济法面授班") }
        assertTrue(shows(c, "全部课程"))
        clickText(c.window.decorView, "会计学直播精讲班")
        // Mapping getStringExtra over the key list checks both extras in one assertion: page type
        // "1" and meal guid M1.
        started(c).let { assertEquals(listOf("1", "M1"), listOf("LIVE_PAGE_TYPE", "LIVE_MEAL_GUID").map(it::getStringExtra)) }
        // the calendar opens on today's month: two lessons today, one on another day
        val today = LocalDate.now()
        // Picks a second date in the current month that is never today: the 1st, or the 2nd when
        // today is the 1st. On the 15th this gives the 1st; on the 1st it gives the 2nd.
        val other = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
        // Dates are written into the stub lessons before the live page starts, so its calendar
        // loads them: L1 and L2 on today, and L3 on the other day.
        listOf("L1" to today, "L2" to today, "L3" to other).forEach { (g, d) -> StubServer.find("liveLessons", "ClassGuid", g).addProperty("ClassBeginDate", d.toString()) }
        val a = start(LiveCourseListActivity::class.java, LiveCourseListActivity.START_TYPE to LiveCourseListActivity.START_TYPE_LIVE)
        // "课节(2)" counts today's two lessons. The "2节" and "1节" day badges asserted next come from
        // today and the other day.
        waitUntil { shows(a, "课节(2)") }
        assertTrue(shows(a, "课程日历") && shows(a, "2节") && shows(a, "1节") && shows(a, "第2讲 会计科目"))
        assertTrue(shows(a, "考试"))
        clickText(a.window.decorView, "资料")
        started(a).let { assertEquals(LiveResourceListActivity::class.java.name, it.component!!.className) }
        // Tapping the other day's "1节" badge selects that day, so the lesson list switches to its
        // single lesson.
        clickText(a.window.decorView, "1节")
        waitUntil { shows(a, "课节(1)") && shows(a, "经济法面授一") }
        clickText(a.window.decorView, "请假")
        started(a).let { assertEquals(LiveLeaveActivity::class.java.name, it.component!!.className) }
        // both pages, with their tabs
        val both = start(LiveCourseListActivity::class.java, LiveCourseListActivity.START_TYPE to LiveCourseListActivity.START_TYPE_ALL)
        clickText(both.window.decorView, "全部课程")
        assertEquals(1, both.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        clickText(both.window.decorView, "课程日历")
        assertEquals(0, both.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
    }

    @Test @Config(qualifiers = "h1200dp")
    fun l2_examMenuWithOnlyBrushQuestionsOpensThem() {
        // Puts L1 on today with an empty ExamUrl and a non-empty BrushQuestionsUrl. Tapping "考试"
        // then opens a dialog, read through ShadowDialog.getLatestDialog, whose "刷题模式" entry opens
        // WebViewActivity with that brush address.
        StubServer.find("liveLessons", "ClassGuid", "L1").apply {
            addProperty("ClassBeginDate", LocalDate.now().toString()); addProperty("ExamUrl", ""); addProperty("BrushQuestionsUrl", "https://exam-server.example/brush/A1")
        }
        val a = start(LiveCourseListActivity::class.java, LiveCourseListActivity.START_TYPE to LiveCourseListActivity.START_TYPE_LIVE)
        waitUntil { shows(a, "第1讲 会计要素") }
        clickText(a.window.decorView, "考试")
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "刷题模式")
        started(a).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://exam-server.example/brush/A1", it.getStringExtra(WebViewActivity.EXTRAS_URL))
        }
    }

    @Test
    fun l3_searchByKeyword() {
        val a = start(LiveCourseListSearchActivity::class.java, "LIVE_PAGE_TYPE" to "1")
        waitUntil { shows(a, "会计学直播精讲班") && shows(a, "经济法面授班") }
        // Editor action 3 is EditorInfo.IME_ACTION_SEARCH, so this submits the keyword as the
        // keyboard's search key would.
        a.findViewById<EditText>(R.id.et_seach).run { setText("经济法"); onEditorAction(3) }
        waitUntil { !shows(a, "会计学直播精讲班") }
        // The keyword reaches the server as the keyValue parameter of the meal-list request.
        assertEquals("经济法", StubServer.last("/MD/Live/getOnliveMealList")!!.str("keyValue"))
        clickText(a.window.decorView, "经济法面授班")
        // Opening a found course passes three extras, checked together in order: LIVE_TYPE "3",
        // LIVE_PAGE_TYPE "1" and meal guid M2.
        started(a).let { assertEquals(listOf("3", "1", "M2"), listOf("LIVE_TYPE", "LIVE_PAGE_TYPE", "LIVE_MEAL_GUID").map(it::getStringExtra)) }
    }

    @Test
    fun l4_playbackPracticeAndMockListsByStartType() {
        // The same activity lists different things by START_TYPE. The playback type shows two
        // courses and opens a course with page type "2".
        val p = start(LivePlaybackAcitivty::class.java, LivePlaybackAcitivty.START_TYPE to LivePlaybackAcitivty.START_TYPE_PLAYBACK)
        waitUntil { shows(p, "（2）") && shows(p, "直播回放") }
        clickText(p.window.decorView, "会计学直播精讲班")
        assertEquals("2", started(p).getStringExtra("LIVE_PAGE_TYPE"))
        // The daily-practice and mock-exam types each list one course. Their index i gives the
        // expected "type" extra, so MRYL must send "1" and MNKS "2" to DayTestActivity. Both
        // values are compared as a single Pair.
        listOf(LivePlaybackAcitivty.START_TYPE_MRYL to "会计学每日一练", LivePlaybackAcitivty.START_TYPE_MNKS to "会计学模拟考试").forEachIndexed { i, (type, name) ->
            val a = start(LivePlaybackAcitivty::class.java, LivePlaybackAcitivty.START_TYPE to type)
            waitUntil { shows(a, "（1）") && shows(a, name) }
            clickText(a.window.decorView, name)
            started(a).let { assertEquals(DayTestActivity::class.java.name to "${i + 1}", it.component!!.className to it.getStringExtra("type")) }
        }
    }

    @Test
    fun l5_mealLessonsAndSortToggle() {
        val a = start(LivePlaybackInfoActivity::class.java, "TITLE" to "会计学直播精讲班", "LIVE_PAGE_TYPE" to "2", "LIVE_TYPE" to "1",
            "LIVE_MEAL_GUID" to "M1", "LIVE_CLASS_TYPE_ID" to "CT1")
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The course's first page renders 10 lesson rows, beginning with lesson 1.
        waitUntil { rows(rv) == 10 && shows(a, "第1讲 会计要素") }
        clickText(a.window.decorView, "资料")
        started(a).let { assertEquals(LiveResourceListActivity::class.java.name, it.component!!.className) }
        clickText(a.window.decorView, "回放")
        // Tapping "回放" must send the playback check for lesson L1, which is read from the recorded
        // ClassGuid.
        waitUntil { StubServer.last("/MD/Live/GetIsPlayBackNew")?.str("ClassGuid") == "L1" }
        tap(a.findViewById(R.id.iv_sort))
        // The sort toggle reloads the list with sort "1", and lesson 17 then appears while lesson
        // 1 is no longer shown.
        waitUntil { StubServer.last("/MD/Live/getOnliveMealInfoNew")!!.str("sort") == "1" && shows(a, "第17讲 会计复习17") }
        assertFalse(shows(a, "第1讲 会计要素"))
    }

    @Test
    fun l9_commentIsStoredAndSuccessShown() {
        val a = start(LivePlaybackInfoActivity::class.java, "TITLE" to "会计学直播精讲班", "LIVE_PAGE_TYPE" to "2", "LIVE_TYPE" to "1",
            "LIVE_MEAL_GUID" to "M1", "LIVE_CLASS_TYPE_ID" to "CT1")
        waitUntil { shows(a, "点评") }
        clickText(a.window.decorView, "点评")
        // replayPop is the activity's comment popup. The test sets only the suggestion text, so
        // the three scores of 5 stored below are whatever the popup submits unchanged.
        val pop = a.replayPop!!.contentView
        pop.findViewById<EditText>(R.id.et_contet).setText("很好")
        pop.findViewById<android.view.View>(R.id.btn_commit).performClick()
        // Waits until the stub lesson L1 is marked evaluated before the stored comment object is
        // compared as a JSON string.
        waitUntil { StubServer.find("liveLessons", "ClassGuid", "L1").get("IsEvaluate").asString == "1" }
        assertEquals("{\"SkfgSatisfactionScore\":5,\"SknrSatisfactionScore\":5,\"Suggestion\":\"很好\",\"ZbtySatisfactionScore\":5}",
            StubServer.find("liveLessons", "ClassGuid", "L1").get("comment").toString())
        // The success screen is started later than the store. peekNextStartedActivity waits
        // without consuming the intent, so the started() call below still receives it.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(LiveReplaySuccessActivity::class.java.name, started(a).component!!.className)
        // The success screen is started on its own with no extras. Its confirm button leads back
        // to MainActivity.
        val s = start(LiveReplaySuccessActivity::class.java)
        assertTrue(shows(s, "点评成功"))
        tap(s.findViewById(R.id.btn_confirm))
        assertEquals(MainActivity::class.java.name, started(s).component!!.className)
    }

    @Test
    fun l12_liveFragmentsOpenInAHost() {
        // LiveFragment shows "课程" as soon as it is hosted. LiveFragment2 first loads 15 rows.
        assertTrue(shows(host(LiveFragment()).requireView(), "课程"))
        val f = host(LiveFragment2())
        waitUntil { rows(f.requireView().findViewById(R.id.recyclerView)) == 15 }
        assertTrue(shows(f.requireView(), "教学"))
        tap(f.requireView().findViewById(R.id.layout2))
        shadowOf(f.requireActivity()).nextStartedActivity.let {
            // The start type is read with getIntExtra, defaulting to 0, so it must arrive as an
            // Int extra equal to START_TYPE_LIVE.
            assertEquals(LiveCourseListActivity.START_TYPE_LIVE, it.getIntExtra(LiveCourseListActivity.START_TYPE, 0))
        }
    }
}
