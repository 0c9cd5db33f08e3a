package com.torvifen.qa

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
        waitUntil { tabs.all { it.adapter?.data?.isNotEmpty() == true } }
        assertEquals(listOf("EQ3", "EQ2", "EQ1"), tabs[0].adapter!!.data.map { it.eqId })
        assertEquals(listOf("EQ1"), tabs[1].adapter!!.data.map { it.eqId })
        assertEquals(listOf("EQ3", "EQ2"), tabs[2].adapter!!.data.map { it.eqId })
        assertEquals(listOf("全部(3)", "待解答(1)", "已解答(2)"), a.tabList.map { it.title })

        val rv = tabs[1].requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals("待解答", rv.getChildAt(0).findViewById<TextView>(R.id.tv_state).text.toString())
        rv.getChildAt(0).performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/examQuestions/exquestionsAnalysis?personToken=P1001&eqId=EQ1",
            started.getStringExtra(WebViewActivity.EXTRAS_URL))
        assertFalse(Robolectric.buildActivity(QaDetailsActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun searchFindsByKeywordAndAnEmptyKeywordListsAll() {
        loginStudent("P1001")
        val a = Robolectric.buildActivity(QaSearchActivity::class.java).setup().get()
        val et = a.findViewById<EditText>(R.id.et_seach)
        et.setText("会计")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { a.adapter!!.data.isNotEmpty() }
        assertEquals(listOf("EQ3", "EQ1"), a.adapter!!.data.map { it.eqId })
        assertEquals("会计", StubServer.last("/MD/ExamQuestions/MyExamQuestionsList").str("keyword"))

        et.setText("")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { a.adapter!!.data.size == 3 }
    }
}
