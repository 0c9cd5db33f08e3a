/*
 * Robolectric test of the major picker. After login it checks both columns: the left entries, and
 * the majors of the selected entry on the right. It then checks that choosing a major stores the
 * major and version in DataBeanUtils, posts on the event_Major_Change bus and closes the screen,
 * and that the first-visit guide is hidden on the next opening.
 */
package com.torvifen.selectMajor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cody.bus.ElegantBus
import cody.bus.ObserverWrapper
import com.torvifen.R
import com.torvifen.common.utils.Event
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.utils.DataBeanUtils
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectMajorTest {

    @Before
    fun setUp() = startServer()

    /**
     * Lays the list out at a fixed size on each call so its children are bound; calling it again
     * after a click picks up the new rows.
     */
    private fun rows(a: SelectMajorActivity, id: Int): RecyclerView = a.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    /**
     * Reads the tv text of each bound row, in screen order.
     */
    private fun texts(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv).text.toString() }

    @Test
    fun pickingAMajorStoresAndAnnouncesIt() {
        loginStudent("P1001")
        val a = Robolectric.buildActivity(SelectMajorActivity::class.java).setup().get()
        // The guide overlay shows on the first opening.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.guide1).visibility)
        waitUntil { a.leftAdapter.list.isNotEmpty() }
        assertEquals(listOf("2023年自考", "2024年成考"), texts(rows(a, R.id.recycler_left)))
        assertEquals(listOf("会计学", "工商管理"), texts(rows(a, R.id.recycler_right)))

        // Choosing the second left entry replaces the right column with that entry's majors.
        rows(a, R.id.recycler_left).getChildAt(1).performClick()
        assertEquals(listOf("计算机应用", "电子商务"), texts(rows(a, R.id.recycler_right)))

        val posted = mutableListOf<Any>()
        // Values posted on this bus are Long times here. Only values from this moment on count, so
        // a value posted earlier and then delivered to the new observer cannot end the wait.
        val since = System.currentTimeMillis()
        ElegantBus.getDefault(Event.event_Major_Change).observe(a, object : ObserverWrapper<Any>() {
            override fun onChanged(t: Any) { posted += t }
        })
        rows(a, R.id.recycler_right).getChildAt(1).performClick()
        waitUntil { posted.any { it as Long >= since } }
        // The second major of the second entry stores major 402 of type "2" with version 12 of
        // type 2, and the screen finishes.
        assertEquals(402, DataBeanUtils.majorData.major_Id)
        assertEquals("2", DataBeanUtils.majorData.type)
        assertEquals(12, DataBeanUtils.versionData.version_Id)
        assertEquals(2, DataBeanUtils.versionData.type)
        assertTrue(a.isFinishing)

        val again = Robolectric.buildActivity(SelectMajorActivity::class.java).setup().get()
        // A second opening hides the guide, so the first opening recorded that it was seen.
        assertEquals(View.GONE, again.findViewById<View>(R.id.guide1).visibility)
    }
}
