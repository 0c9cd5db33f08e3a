package com.torvifen.newai

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.home.entity.AiSetResult
import com.torvifen.ui.newai.ModifyPlanActivity
import com.torvifen.ui.newai.NewCourseActivity
import com.torvifen.ui.newai.NewCourseHistoryActivity
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.GetExamFilingPeriodListRequest
import com.torvifen.ui.newai.bean.PlanCourseBean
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
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        startServer()
        loginStudent()
        DataBeanUtils.setMajorData(TMajorApp("10001", "专升本", "会计学", 301, "1", 11, "2023-09-01"))
        DataBeanUtils.setAiSetResult(AiSetResult(1, 1))
    }

    private fun rv(a: android.app.Activity, id: Int) = a.findViewById<RecyclerView>(id).also { it.measure(0, 0); it.layout(0, 0, 1080, 5000) }

    private fun course(code: String, name: String) = NewCourseActivity::class.java.let {
        Robolectric.buildActivity(it, Intent(ctx, it).putExtra("data", PlanCourseBean(null, null, code, name, "", "", "", 1, "", 1, 0, null)).putExtra("planType", 0)).setup().get()
    }

    @Test
    fun n1_courseShowsRevisionGridAndChapters() {
        val a = course("KJ001", "会计学原理")
        waitUntil { a.newCourseAdapter.data.size == 14 }
        assertEquals("会计学原理", a.findViewById<TextView>(R.id.tv_major).text.toString())
        assertEquals("2023版", a.findViewById<TextView>(R.id.tv_school).text.toString())
        assertEquals("2025-04考期", a.findViewById<TextView>(R.id.tv_kq).text.toString())
        assertEquals(6, a.topItemAdapter.data.size)
        // the knowledge-graph item opens its H5 page
        rv(a, R.id.recyclerView_top).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertTrue(started.getStringExtra("EXTRAS_URL") ?: started.extras.toString(), started.extras.toString().contains("knowledgeGraph"))
    }

    @Test
    fun n1_expiredCourseIsGreyed() {
        val a = course("CW002", "财务管理")
        waitUntil { a.newCourseAdapter.expired && a.topItemAdapter.data.size == 3 }
        assertEquals(Color.parseColor("#999999"), a.findViewById<TextView>(R.id.tv_kq).currentTextColor)
        rv(a, R.id.recyclerView_top).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
