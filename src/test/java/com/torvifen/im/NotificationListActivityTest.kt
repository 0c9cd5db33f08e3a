/*
 * Robolectric tests for NotificationListActivity against the stub messages table. The first test
 * derives the expected list from P1001's rows, latest sendTime first, and compares titles and the
 * tapped row's redirectURL. The second removes every row for P1002 before the activity starts, so
 * the list has to fall back to its empty view.
 */
package com.torvifen.im

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.im.system_notification.NotificationListActivity
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationListActivityTest {

    @Before
    fun setUp() = startServer()

    /**
     * Reads tv_title from each attached row. A row without that view yields the string "null",
     * because toString is called on a null text.
     */
    private fun texts(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text.toString() }

    @Test
    fun listsOnlyTheStudentsMessagesAndOpensTheTappedLink() {
        loginStudent("P1001")
        val activity = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Expected order is the student's rows with the latest sendTime first.
        val mine = StubServer.rows("messages").filter { it["personId"].asString == "P1001" }
            .sortedByDescending { it["sendTime"].asString }
        waitUntil { activity.listAdapter!!.data.isNotEmpty() }
        // The layout gives the RecyclerView attached children to read and click.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        assertEquals(mine.map { it["MessageTitle"].asString }, activity.listAdapter!!.data.map { it.messageTitle })
        assertEquals(mine[0]["MessageTitle"].asString, texts(rv)[0])

        // Tapping the top row starts an ACTION_VIEW for that message's redirectURL.
        rv.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(mine[0]["redirectURL"].asString, started.dataString)
    }

    @Test
    fun aStudentWithoutMessagesSeesTheEmptyView() {
        loginStudent("P1002")
        val it = StubServer.table("messages").iterator()
        // Removes the rows through the iterator so the table can change while it is walked. This
        // has to happen before the activity requests its list.
        while (it.hasNext()) if (it.next().asJsonObject["personId"].asString == "P1002") it.remove()
        val activity = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        // Waits for the list request first, so the empty view checked next comes from the server's
        // answer.
        waitUntil { StubServer.requests().any { it.path == "/MD/MessageInfo/GetMessageList" } }
        waitUntil { activity.listAdapter!!.hasEmptyView() }
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // With the empty view set, child 0 is the empty layout, read through tv_title1.
        assertEquals("暂无消息", rv.getChildAt(0).findViewById<TextView>(R.id.tv_title1).text.toString())
    }
}
