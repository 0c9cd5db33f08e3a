/*
 * Drives the major-change and refund-confirmation screens under Robolectric against StubServer's
 * seeded rows, then checks both what the screens show and what the server tables hold afterwards.
 * Each test opens an activity with the Intent that the previous screen's tap started, waits on the
 * main looper until text loaded from the server appears, then acts through list rows, buttons and
 * the opinion popup. setUp re-seeds the server and stores the logged-in student before every test,
 * so table edits made in one test are gone in the next. The helpers share one pattern: wait for a
 * count or a text, then idle the looper before reading views.
 */
package com.torvifen.changeOrderMajor

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.changeOrderMajor.changeMajor.*
import com.torvifen.ui.changeOrderMajor.changeOrder.ChangeOrderInfoActivity
import com.torvifen.ui.changeOrderMajor.changeOrder.ChangeOrderListActivity
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ChangeOrderMajorTest {
    /**
     * startServer runs first because loginStudent reads the users table that reset has just
     * re-seeded; it also clears the click guard so the first tap of a test is not dropped.
     */
    @Before fun setUp() { startServer(); loginStudent() }

    /**
     * setClass points any Intent at cls, so a blank Intent or one taken from nextStartedActivity
     * both work; setup() then takes the activity through create, start and resume before it is
     * returned.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, (intent ?: Intent()).setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The list row at [pos], once the list holds [count] rows. */
    private fun row(a: Activity, pos: Int, count: Int): android.view.View {
        // The rows arrive from the server asynchronously, so the count is awaited before any
        // holder is looked up.
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.adapter!!.itemCount == count }
        // Scrolling and then idling lets the list bind the holder at pos; without it
        // findViewHolderForAdapterPosition gives null for an unbound row and the !! throws.
        rv.scrollToPosition(pos)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps the button of that row; returns the Intent it started. */
    private fun tapRow(a: Activity, pos: Int, count: Int): Intent {
        row(a, pos, count).findViewById<TextView>(R.id.tv_btn).performClick()
        // nextStartedActivity removes the Intent it returns, so a second call in the same test
        // gives the next one or null.
        return shadowOf(a).nextStartedActivity
    }

    /** Types into the open opinion popup and presses its button. */
    private fun answerPopup(text: String) {
        // The popup is found as the last one shown on the application, so this only works while
        // the opinion popup is the most recent.
        val v = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        v.findViewById<EditText>(R.id.et).setText(text)
        // The button id comes from com.edu.jgxl.R, not the app's R.
        v.findViewById<TextView>(com.edu.jgxl.R.id.btn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Reads the current server row, so it reflects what the screens have sent so far.
     */
    private fun stop(id: Int) = StubServer.find("stopStudies", "stopStudyId", id)

    @Test fun c1_majorChangeListOldNewRefundConfirm() {
        val list = open(ChangeMajorListActivity::class.java)
        // Row 0 of the three seeded records leads to the old-major screen and carries its id as
        // the String extra "301".
        val toOld = tapRow(list, 0, 3)
        assertEquals(ChangeMajorInfoOldActivity::class.java.name, toOld.component!!.className)
        assertEquals("301", toOld.getStringExtra("STOP_STUDY_ID"))

        val old = open(ChangeMajorInfoOldActivity::class.java, toOld)
        // The price is awaited because it only appears once the server answers.
        waitUntil { old.text(R.id.tv_price) == "￥3300.00" }
        assertEquals("会计学", old.text(R.id.tv_major_old))
        old.findViewById<TextView>(R.id.btn_next).performClick()
        val toNew = shadowOf(old).nextStartedActivity
        // The old screen passes IS_REFOUND as 1 to the new-major screen.
        assertEquals(1, toNew.getIntExtra("IS_REFOUND", 0))

        val new = open(ChangeMajorInfoNewActivity::class.java, toNew)
        waitUntil { new.text(R.id.tv_return) == "￥500.00" }
        assertEquals("工商管理", new.text(R.id.tv_major_new))
        new.findViewById<TextView>(R.id.btn_next).performClick()
        val toRefund = shadowOf(new).nextStartedActivity
        assertEquals(ChangeMajorRefundActivity::class.java.name, toRefund.component!!.className)

        val refund = open(ChangeMajorRefundActivity::class.java, toRefund)
        // The bank number is filled in from the server; only the bank name is typed before
        // confirming.
        waitUntil { refund.text(R.id.et_bank_no) == "6222000011112222" }
        refund.findViewById<EditText>(R.id.et_bank_name).setText("农业银行")
        refund.findViewById<TextView>(R.id.btn_confirm).performClick()
        answerPopup("同意转专业")
        // peek leaves the Intent queued, so the nextStartedActivity call below can still check
        // where it leads.
        waitUntil { shadowOf(refund).peekNextStartedActivity() != null }
        assertEquals(1, stop(301).get("reviewStatus").asInt)
        assertEquals("农业银行", stop(301).get("khh").asString)
        assertEquals("同意转专业", stop(301).get("rejectremark").asString)
        assertEquals(ChangeMajorListActivity::class.java.name, shadowOf(refund).nextStartedActivity.component!!.className)

        // A freshly opened list fetches again, so row 0 now shows the confirmed status stored
        // above.
        val again = row(open(ChangeMajorListActivity::class.java), 0, 3)
        assertEquals("已确认", again.findViewById<TextView>(R.id.tv_check_type).text.toString())
    }

    @Test fun c1_reviewedRecordOpensInfo() {
        val list = open(ChangeMajorListActivity::class.java)
        // Row 2 is an already reviewed record and opens the read-only info screen instead of the
        // old-major screen.
        val toInfo = tapRow(list, 2, 3)
        assertEquals(ChangeMajorInfoActivity::class.java.name, toInfo.component!!.className)
        val info = open(ChangeMajorInfoActivity::class.java, toInfo)
        waitUntil { info.text(R.id.tv_major_new) == "会计学（本科）" }
        assertEquals("审核通过", info.text(R.id.tv_review))
        info.findViewById<TextView>(R.id.btn_new_msg).performClick()
        assertEquals("303", shadowOf(info).nextStartedActivity.getStringExtra("STOP_STUDY_ID"))
    }

    @Test fun c1_rejectNeedsRemark() {
        // REVIEW_STATUS is passed as a String, as the list would send it.
        val i = Intent().putExtra("STOP_STUDY_ID", "302").putExtra("STOP_TYPE_ID", "8001").putExtra("REVIEW_STATUS", "0")
        val old = open(ChangeMajorInfoOldActivity::class.java, i)
        waitUntil { old.text(R.id.tv_major_old) == "计算机科学与技术" }
        old.findViewById<TextView>(R.id.btn_reject).performClick()
        // An empty remark is refused by a toast, and StubServer.last stays null because no reject
        // request was sent.
        answerPopup("")
        assertEquals("请填写驳回意见", ShadowToast.getTextOfLatestToast())
        assertNull(StubServer.last("/MD/StopStudy/stuStopConfirmOrReject"))
        answerPopup("暂不停学")
        // A reject stores reviewStatus 2 with the typed text as rejectremark, and the popup is
        // closed afterwards.
        waitUntil { stop(302).get("reviewStatus").asInt == 2 }
        assertEquals("暂不停学", stop(302).get("rejectremark").asString)
        assertFalse(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test fun c2_refundListInfoConfirm() {
        val list = open(ChangeOrderListActivity::class.java)
        val toInfo = tapRow(list, 0, 2)
        assertEquals("501", toInfo.getStringExtra("REFUND_ID"))

        val info = open(ChangeOrderInfoActivity::class.java, toInfo)
        waitUntil { info.text(R.id.tv_total) == "合计退费金额：2000" }
        assertEquals(2, info.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Clearing the bank number still opens the popup; the check happens when the popup's
        // button is pressed.
        info.findViewById<EditText>(R.id.et_bank_no).setText("")
        info.findViewById<TextView>(R.id.btn_confirm).performClick()
        answerPopup("")
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        assertNull(StubServer.last("/MD/StuInfo/stuRefundConfirmOrReject"))
        // The popup stays open after the refusal, so the second answerPopup presses the same popup
        // once the number is filled.
        info.findViewById<EditText>(R.id.et_bank_no).setText("6217000055556666")
        answerPopup("")
        waitUntil { info.isFinishing }
        val r = StubServer.find("refunds", "id", 501)
        assertEquals(1, r.get("reviewStatus").asInt)
        assertEquals("6217000055556666", r.get("khsk").asString)
    }
}
