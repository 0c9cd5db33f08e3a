/*
 * Robolectric tests of the question-and-answer screens. Each test logs in student P1001 and drives
 * one activity against rows held by StubServer, and startServer runs before every test. Lists load
 * asynchronously, so each test polls with waitUntil before it checks adapter data, tab titles,
 * started intents or the requests StubServer recorded. Together they cover tab filtering and
 * navigation, tab state after recreation, paging with refresh, and keyword search.
 */
package com.torvifen.qa

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.torvifen.widget.KDTabLayout.KDTabLayout
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.qa.QaDetailsActivity
import com.torvifen.ui.qa.QaListActivity
import com.torvifen.ui.qa.QaListFragment
import com.torvifen.ui.qa.QaSearchActivity
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class QaTest {

    @Before
    fun setUp() = startServer()

    @Test
    fun threeTabsListTheQuestionsByStateAndARowOpensItsAnalysis() {
        loginStudent("P1001")
        val a = Robolectric.buildActivity(QaListActivity::class.java).setup().visible().get()
        val tabs = a.mFragmentList.map { it as QaListFragment }
        // Every tab fetches on its own, so the wait covers all three adapters; asserting earlier
        // could see empty or null data.
        waitUntil { tabs.all { it.adapter?.data?.isNotEmpty() == true } }
        // Tab 0 holds all three rows, tab 1 only EQ1 and tab 2 EQ3 and EQ2, which matches the
        // counts 3, 1 and 2 in the titles checked below.
        assertEquals(listOf("EQ3", "EQ2", "EQ1"), tabs[0].adapter!!.data.map { it.eqId })
        assertEquals(listOf("EQ1"), tabs[1].adapter!!.data.map { it.eqId })
        assertEquals(listOf("EQ3", "EQ2"), tabs[2].adapter!!.data.map { it.eqId })
        assertEquals(listOf("全部(3)", "待解答(1)", "已解答(2)"), a.tabList.map { it.title })
        val tabLayout = a.findViewById<KDTabLayout>(R.id.tabLayout)
        // In the order 1, 2, 0, 1 every click changes the page, including a jump back to the first
        // tab, and the pager must follow each one.
        listOf(1, 2, 0, 1).forEach { tabLayout.getTabAt(it).performClick(); assertEquals(it, a.findViewById<ViewPager2>(R.id.viewPager2).currentItem) }

        // A fixed measure and layout make the RecyclerView bind its rows; without it getChildAt(0)
        // would return null.
        val rv = tabs[1].requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals("待解答", rv.getChildAt(0).findViewById<TextView>(R.id.tv_state).text.toString())
        rv.getChildAt(0).performClick()
        // Tapping the pending row opens WebViewActivity, not QaDetailsActivity, with a URL
        // carrying the logged-in student as personToken and the row's eqId.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/examQuestions/exquestionsAnalysis?personToken=P1001&eqId=EQ1",
            started.getStringExtra(WebViewActivity.EXTRAS_URL))
        // Built with no extras, the details screen must not close itself.
        assertFalse(Robolectric.buildActivity(QaDetailsActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun recreatedScreenRestoresEachTabsStatus() {
        loginStudent("P1001")
        val c = Robolectric.buildActivity(QaListActivity::class.java).setup().visible()
        // The answered tab's count in its title shows loading finished before the recreate.
        waitUntil { c.get().tabList[2].title == "已解答(2)" }
        c.recreate()
        // Fragments are read from the recreated activity's fragment manager, because the restored
        // ones are what the new screen shows.
        val restored = c.get().supportFragmentManager.fragments.filterIsInstance<QaListFragment>()
        waitUntil { restored.all { it.adapter?.data?.isNotEmpty() == true } }
        // Distinct sorted statuses 0, 1 and 2 show that each restored fragment kept its own status
        // rather than all falling back to one value.
        assertEquals(listOf(0, 1, 2), restored.map { it.eQStatus }.distinct().sorted())
        assertEquals(listOf("全部(3)", "待解答(1)", "已解答(2)"), c.get().tabList.map { it.title })
    }

    @Test
    fun loadMoreAppendsTheNextPageAndRefreshReplaces() {
        loginStudent("P1001")
        val older = StubServer.find("examQuestions", "eqId", "EQ1")
        // Ten more copies of EQ1, with ids EQ01 to EQ010, give 13 rows, so the first page stops at
        // 10 and the load below brings the other 3.
        for (i in 1..10) StubServer.table("examQuestions").add(older.deepCopy().apply { addProperty("eqId", "EQ0$i"); addProperty("createTime", "2024-04-%02d 08:00:00".format(i)) })
        val a = Robolectric.buildActivity(QaListActivity::class.java).setup().visible().get()
        val all = a.mFragmentList[0] as QaListFragment
        waitUntil { all.adapter!!.data.size == 10 }
        val refresh = all.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        // Each poll advances the main looper by 500 ms so the refresh layout's delayed callbacks
        // run.
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); all.adapter!!.data.size == 13 }
        // The three seeded rows still lead the list, so the second page was appended rather than
        // replacing the first.
        assertEquals(listOf("EQ3", "EQ2", "EQ1"), all.adapter!!.data.take(3).map { it.eqId })
        refresh.autoRefresh()
        // Refresh resets the page counter to 1 and replaces the 13 rows with the first 10.
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); all.page == 1 && all.adapter!!.data.size == 10 }
    }

    @Test
    fun searchFindsByKeywordAndAnEmptyKeywordListsAll() {
        loginStudent("P1001")
        val a = Robolectric.buildActivity(QaSearchActivity::class.java).setup().get()
        val et = a.findViewById<EditText>(R.id.et_seach)
        et.setText("会计")
        // The search action on the keyboard starts the query.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { a.adapter!!.data.isNotEmpty() }
        // Only EQ3 and EQ1 match the keyword, in the same order as on the all tab.
        assertEquals(listOf("EQ3", "EQ1"), a.adapter!!.data.map { it.eqId })
        // The last request to the list endpoint carried the keyword unchanged.
        assertEquals("会计", StubServer.last("/MD/ExamQuestions/MyExamQuestionsList").str("keyword"))

        et.setText("")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // An empty keyword is still sent as a search and brings back all three rows.
        waitUntil { a.adapter!!.data.size == 3 }
    }
}
