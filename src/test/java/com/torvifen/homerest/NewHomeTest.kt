/*
 * Robolectric tests for NewHomeFragment and the older home fragments. setUp stores a major and a
 * version in DataBeanUtils, and the fragments show these in their headers. Some tests add a
 * baseConfigs row for P1001: with it, rows in the plan list open a course; without it, the list
 * starts in check mode and a confirmed choice is saved to courseConfigs. idle() gives posted work
 * such as refresh and load-more time to finish between steps.
 */
package com.torvifen.homerest

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cody.bus.ElegantBus
import com.google.gson.JsonObject
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvifen.R
import com.torvifen.common.utils.Event
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.home.HomeFragment2
import com.torvifen.ui.home.HomeFragment3
import com.torvifen.ui.home.NewHomeFragment
import com.torvifen.ui.home.Page1Fragment
import com.torvifen.ui.newai.NewCourseActivity
import com.torvifen.ui.newai.bean.PlanCourseBean
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.DataBeanUtils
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewHomeTest {
    @Before
    fun setUp() {
        startServer()
        loginStudent("P1001")
        val major = TMajorApp("10001", "专升本", "会计学", 301, "1", 11, "2023-09-01")
        DataBeanUtils.setMajorData(major)
        DataBeanUtils.setVersionData(VersionAndMajor(listOf(major), 1, "2023年自考", 11))
    }

    /**
     * Adds the fragment with commitNow so requireView works on return. Only the fragment is kept;
     * the activity is reached through requireActivity.
     */
    private fun <F : Fragment> host(f: F): F = f.also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun text(f: Fragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()
    /**
     * Runs the main looper 20 times for 100 ms each, so 2 seconds of simulated time let posted and
     * delayed tasks finish.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun h1_headerPeriodPagedPlanListsAndRowOpensCourse() {
        StubServer.table("baseConfigs").add(JsonObject().apply { addProperty("personId", "P1001") })
        val f = host(NewHomeFragment())
        idle()
        // The first page holds 10 of the 11 plan courses. The load-more below must bring the list
        // to 11.
        waitUntil { text(f, R.id.tv_tab1) == "计划内（11）" && f.planCourseAdapter.data.size == 10 }
        assertEquals(listOf("会计学", "10001", "301"), listOf(R.id.tv_major, R.id.tv_school, R.id.tv_major_id).map { text(f, it) })
        assertEquals("2024年10月考期" to "45", text(f, R.id.tv_kq) to text(f, R.id.tv_day))
        // The day count 45 is drawn in #5475F0. After the other exam period is picked, it must
        // turn #32B723.
        assertEquals(Color.parseColor("#5475F0"), f.requireView().findViewById<TextView>(R.id.tv_day).currentTextColor)
        idle() // the refresh finishes before a load-more is taken
        // Sets a footer when none is present, then calls autoLoadMore to trigger the second page.
        f.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run { if (refreshFooter == null) setRefreshFooter(ClassicsFooter(context)); autoLoadMore() }
        idle()
        waitUntil { f.planCourseAdapter.data.size == 11 }
        // Switching to tab 2 loads the off-plan list, which has 2 rows.
        f.requireView().findViewById<View>(R.id.tv_tab2).performClick()
        waitUntil { text(f, R.id.tv_tab2) == "计划外（2）" && f.planCourseAdapter.data.size == 2 }
        // Row 0 opens NewCourseActivity with that row's PlanCourseBean under "data" and planType
        // 1.
        f.planCourseAdapter.getOnItemClickListener()!!.onItemClick(f.planCourseAdapter, View(f.context), 0)
        shadowOf(f.requireActivity()).nextStartedActivity.let {
            assertEquals(NewCourseActivity::class.java.name, it.component!!.className)
            assertEquals(f.planCourseAdapter.data[0].courseName, (it.getSerializableExtra("data") as PlanCourseBean).courseName)
            assertEquals(1, it.getIntExtra("planType", -1))
        }
        // the picker: another exam period reloads the list for it (once the list has settled)
        idle()
        f.requireView().findViewById<View>(R.id.tv_kq).performClick()
        // Picks row 1 in the period popup and confirms. The next GetOutCourseList request must
        // carry examPeriod 2025年04月, and the tab count drops to 0.
        f.mDatePop!!.run { adapter.getOnItemClickListener()!!.onItemClick(adapter, View(f.context), 1); btn_confirm.performClick() }
        idle()
        waitUntil { StubServer.last("/api/StuCourse/GetOutCourseList")!!.str("examPeriod") == "2025年04月" && text(f, R.id.tv_tab2) == "计划外（0）" }
        assertEquals(Color.parseColor("#32B723"), f.requireView().findViewById<TextView>(R.id.tv_day).currentTextColor)
    }

    /**
     * With major 302 stored, the period view is hidden. Restoring the first major and posting
     * event_Major_Change must bring the period text back and make it VISIBLE.
     */
    @Test
    fun h1_periodShowsAgainWhenTheNewMajorHasOne() {
        StubServer.table("baseConfigs").add(JsonObject().apply { addProperty("personId", "P1001") })
        val accounting = DataBeanUtils.getMajorData()
        DataBeanUtils.setMajorData(TMajorApp("10001", "专升本", "工商管理", 302, "1", 11, "2023-09-01"))
        val f = host(NewHomeFragment())
        val period = f.requireView().findViewById<TextView>(R.id.tv_kq)
        waitUntil { period.visibility == View.GONE }
        DataBeanUtils.setMajorData(accounting)
        ElegantBus.getDefault(Event.event_Major_Change).post(System.currentTimeMillis())
        waitUntil { period.text.toString() == "2024年10月考期" }
        assertEquals(View.VISIBLE, period.visibility)
    }

    /**
     * With no baseConfigs row, the list is in check mode and layout_bottom is shown. Row 1 is
     * refused with a toast. Choosing row 0 and pressing btn_ok saves one courseConfigs row, leaves
     * check mode and hides the bottom bar.
     */
    @Test
    fun h1_withoutBaseConfigCheckedCoursesAreStored() {
        val f = host(NewHomeFragment())
        idle()
        waitUntil { f.planCourseAdapter.checkMode && f.planCourseAdapter.data.size == 10 }
        assertEquals(View.VISIBLE, f.requireView().findViewById<View>(R.id.layout_bottom).visibility)
        val click = { i: Int -> f.planCourseAdapter.getOnItemClickListener()!!.onItemClick(f.planCourseAdapter, View(f.context), i) }
        click(1)
        assertEquals("当前课程已结课，请选择其他课程或跳过备考", ShadowToast.getTextOfLatestToast())
        click(0)
        f.requireView().findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { StubServer.rows("courseConfigs").size == 1 && !f.planCourseAdapter.checkMode }
        assertEquals("会计学原理" to "2024年10月", StubServer.rows("courseConfigs")[0].run { get("courseName").asString to get("examDate").asString })
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.layout_bottom).visibility)
    }

    /** The older home screens (nothing starts them) show the stored major and their server data. */
    @Test
    fun h7_olderHomeFragmentsShowMajorAndCourses() {
        // HomeFragment3 shows the stored major. Its first page is a Page1Fragment listing both
        // courses, and it has two tabs.
        val f3 = host(HomeFragment3())
        waitUntil { text(f3, R.id.tv_major) == "会计学" }
        val page1 = f3.mFragmentList[0] as Page1Fragment
        waitUntil { page1.homePageAdapter.data.map { it.courseName } == listOf("会计学原理", "管理学") }
        assertEquals(2, f3.tabList.size)

        val f2 = host(HomeFragment2())
        waitUntil { f2.homePageAdapter.data.map { it.courseName } == listOf("会计学原理", "管理学") && f2.yesterdayAdapter!!.data.size == 1 }
        // The version label is the version name and the level joined by two spaces.
        assertEquals("2023年自考  专升本", text(f2, R.id.tv_version))
        assertEquals(listOf("会计学原理"), f2.nowadayAdapter!!.data.map { it.courseName })
        assertEquals(2, f2.tabList.size)
    }
}
