/*
 * Robolectric tests for the order flow: payable list, creating and confirming an order, order
 * detail, QR payment, proof upload, and the receipt, invoice and proof viewers. setUp starts the
 * stub server, logs in, and sets the global config whose third flag hides the standard-fee tab.
 * Tests find views by their visible text: texts walks the view tree, and row climbs from a text up
 * to its RecyclerView item. Results are checked both on screen and in the stub's stored orders.
 * The tall qualifier makes lists lay out enough rows for those text lookups.
 */
package com.torvifen.order

import com.torvifen.pickImage
import com.torvifen.widget.KDTabLayout.KDTabLayout
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.order.OrderListActivity
import com.torvifen.ui.order.allOrder.*
import com.torvifen.ui.order.bean.ConfirmOrderResult
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.orderInfo.OrderInfoActivity
import com.torvifen.ui.order.qrPay.QrPayActivity
import com.torvifen.ui.order.qrPay.QrPayUploadImageActivity
import com.torvifen.ui.order.studentCreateOrder.StudentCreateOrderActivity
import com.torvifen.ui.order.studentCreateOrderConfirm.StudentCreateOrderConfirmActivity
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.waitUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OrderTest {
    @Before
    fun setUp() {
        startServer()
        loginStudent()
        // The third flag "0" keeps 标准明细 visible. o1 later sets it to "1" to show the tab being
        // hidden.
        ConfigOzUtils.mOzConfigureListResult = GetOzConfigureListResult("1", "1", "0")
    }

    private fun <T : Activity> start(c: Class<T>, vararg extras: Pair<String, Any?>): T {
        val i = Intent(ApplicationProvider.getApplicationContext(), c)
        // Non-String extras are cast to Parcelable, so a null or non-Parcelable value throws when
        // the intent is built.
        extras.forEach { (k, v) -> if (v is String) i.putExtra(k, v) else i.putExtra(k, v as android.os.Parcelable) }
        return Robolectric.buildActivity(c, i).setup().get()
    }

    /**
     * Each level checks its own visibility, so any hidden ancestor removes its whole subtree.
     * shows() therefore matches only visible text, plus content descriptions.
     */
    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
        listOfNotNull((v as? TextView)?.text?.toString(), v.contentDescription?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(a: Activity, text: String) = texts(a.window.decorView).contains(text)
    /**
     * Climbs from the exact-text view to the ancestor whose parent is a RecyclerView, which is the
     * list item. It throws if the text is not inside a list.
     */
    private fun row(a: Activity, text: String): View =
        generateSequence(a.window.decorView.findViewWithText(text)) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
    /**
     * FIND_VIEWS_WITH_TEXT can match text that merely contains t, so the filter keeps only views
     * whose text equals t.
     */
    private fun View.findViewWithText(t: String): View = ArrayList<View>().also { findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == t }
    /**
     * Null once the order is deleted, which o1 waits for.
     */
    private fun order(num: String) = StubServer.rows("orders").firstOrNull { it["orderNum"].asString == num }
    private val file = "https://api.example/MD/StuPayInfo/file/"
    /**
     * A fully paid order with proof, receipt and invoice URLs; the viewer tests open these URLs
     * directly.
     */
    private val paidWhole = PaidDetailsResult("2024级 会计学 专升本", "2024-09-01 10:00:00", "1000.0", "2024-09-02 12:00:00", "第一学年学费",
        "DD202409010001", 2, "1000.0", file + "proof-1.png", file + "receipt-1.png", file + "invoice-1.png", "1", "0", "E1001")
    /**
     * Two fee names joined by a comma and no single receipt URL. The split receipt list gets one
     * row per fee from the server.
     */
    private val paidSplit = PaidDetailsResult("2024级 会计学 专升本", "2024-11-20 14:00:00", "1400.0", "2024-11-21 08:00:00", "教材费,第一学年学费",
        "DD202411200003", 2, "1400.0", null, null, null, "1", "1", "E1001")
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); waitUntil { true } }

    @Test
    fun o1_orderListShowsPayablesAndOrdersAndDeletes() {
        val a = start(OrderListActivity::class.java)
        // Waits until the payable header, the ￥6400.00 total and the 1400.00 figure are shown
        // before checking details.
        waitUntil { shows(a, "2024级 会计学 专升本") && shows(a, "￥6400.00") && shows(a, "1400.00") }
        assertTrue(shows(a, "标准明细") && shows(a, "其他服务") && shows(a, "全部订单"))
        assertTrue(shows(a, "￥6000.00") && shows(a, "￥1000.00"))
        // The second-year fee row is unpaid: ￥3000.00 owed and ￥0.00 paid.
        row(a, "第二学年学费").apply {
            assertEquals("￥3000.00", findViewById<TextView>(R.id.tv_fee).text.toString())
            assertEquals("￥0.00", findViewById<TextView>(R.id.tv_pay_money).text.toString())
        }
        val tabs = a.findViewById<KDTabLayout>(R.id.tabLayout)
        // Tabs are tapped out of order to check that each tap moves the ViewPager2 to that same
        // index.
        listOf(1, 0, 2).forEach { tabs.getTabAt(it).performClick(); assertEquals(it, a.findViewById<ViewPager2>(R.id.viewPager2).currentItem) }
        waitUntil { shows(a, "DD202410150002") && shows(a, "DD202409010001") }
        // DD202409050004 exists in the stub's orders but is not listed.
        assertFalse(shows(a, "DD202409050004"))
        // Deleting must remove both the stored order and its row on screen.
        row(a, "DD202410150002").findViewById<View>(R.id.btn_del).performClick()
        waitUntil { order("DD202410150002") == null && !shows(a, "DD202410150002") }

        // With the third flag "1", the standard-fee tab is gone but the all-orders tab remains.
        ConfigOzUtils.mOzConfigureListResult = GetOzConfigureListResult("1", "1", "1")
        val hidden = start(OrderListActivity::class.java)
        waitUntil { shows(hidden, "DD202409010001") }
        assertTrue(shows(hidden, "全部订单"))
        assertFalse(shows(hidden, "标准明细"))
    }

    @Test
    fun o2_o3_chosenItemsBecomeAnOrder() {
        val a = start(StudentCreateOrderActivity::class.java, "ORDER_LIST_TYPE" to "0")
        waitUntil { shows(a, "第二学年学费") }
        // Paying with nothing chosen is refused with a toast and starts nothing.
        click(a, R.id.tv_pay)
        assertEquals("请选择缴费条目", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        row(a, "第二学年学费").performClick()
        click(a, R.id.tv_pay)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(StudentCreateOrderConfirmActivity::class.java.name, next.component!!.className)
        // The confirm screen receives the major id M01 from the chosen item.
        assertEquals("M01", next.getStringExtra("MAJOR_ID"))

        val c = Robolectric.buildActivity(StudentCreateOrderConfirmActivity::class.java, next).setup().get()
        // Waits for the default payment mode and type (银联) to load before editing amounts.
        waitUntil { c.findViewById<TextView>(R.id.tv_pay_mode).text == "银联支付" && c.findViewById<TextView>(R.id.tv_pay_type).text == "银联在线" }
        assertEquals("￥3000.00", c.findViewById<TextView>(R.id.tv_all_price).text.toString())
        // Paying part of an item: entering 1200 updates the total to pay.
        row(c, "第二学年学费").findViewById<EditText>(R.id.et_pay_money).setText("1200")
        waitUntil { c.findViewById<TextView>(R.id.tv_pay_price).text == "￥1200.00" }
        click(c, R.id.tv_pay)
        // Loops until the order detail starts; each pass consumes the next intent and checks that
        // its ORDER_ID is a stored order.
        waitUntil { shadowOf(c).nextStartedActivity?.also { assertEquals(OrderInfoActivity::class.java.name, it.component!!.className); assertNotNull(order(it.getStringExtra("ORDER_ID")!!)) } != null }
        val made = StubServer.rows("orders").last()
        // The saved order carries the edited 1200 fee, not the 3000 owed, and payMode_id 1.
        assertEquals(1200.0, made.getAsJsonArray("items")[0].asJsonObject["fee"].asDouble, 0.0)
        assertEquals(1, made["payMode_id"].asInt)
    }

    @Test
    fun o4_orderInfoCopiesAndPays() {
        val a = start(OrderInfoActivity::class.java, "ORDER_ID" to "DD202410150002")
        waitUntil { a.findViewById<TextView>(R.id.tv_order_no).text == "DD202410150002" }
        assertEquals("￥1500.00", a.findViewById<TextView>(R.id.tv_payable_count).text.toString())
        assertTrue(shows(a, "第二学年学费"))
        // tv_copy puts the order number on the clipboard.
        click(a, R.id.tv_copy)
        val cm = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("DD202410150002", cm.text.toString())
        click(a, R.id.tv_pay)
        // With no payMode_id stored, paying goes to the QR payment screen.
        assertEquals(QrPayActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Adds payMode_id 1 and a payUrl, then rebuilds the screen so it reloads the order; paying
        // then opens the cashier URL with ACTION_VIEW.
        order("DD202410150002")!!.apply { addProperty("payMode_id", 1); addProperty("payUrl", "https://api.example/cashier/1") }
        Robolectric.buildActivity(OrderInfoActivity::class.java, a.intent).setup().get().also { b ->
            waitUntil { b.findViewById<TextView>(R.id.tv_order_no).text == "DD202410150002" }
            click(b, R.id.tv_pay)
            assertEquals(Intent.ACTION_VIEW, shadowOf(b).nextStartedActivity.action)
        }
    }

    @Test
    fun o5_qrPayShowsCodeAndReportsPaid() {
        val a = start(QrPayActivity::class.java, "ORDER_ID" to "DD202410150002")
        waitUntil { a.findViewById<TextView>(R.id.tv_code_name).text == "微信扫码" }
        assertEquals("1500.00", a.findViewById<TextView>(R.id.tv_pay_count).text.toString())
        assertEquals("第二学年学费", a.findViewById<TextView>(R.id.tv_order_title).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_content).visibility)
        // Reporting payment passes the order on as CONFIRM_ORDER and marks it orderStatus 1 on the
        // server.
        click(a, R.id.tv_pay)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(QrPayUploadImageActivity::class.java.name, next.component!!.className)
        assertEquals("DD202410150002", next.getParcelableExtra<ConfirmOrderResult>("CONFIRM_ORDER")!!.orderNum)
        waitUntil { order("DD202410150002")!!["orderStatus"].asInt == 1 }
    }

    @Test
    fun o6_pickedProofImageIsUploaded() {
        val confirm = ConfirmOrderResult("第二学年学费", "2024-10-15 09:30:00", 1500.0, "DD202410150002", "微信扫码", "", "1")
        val a = start(QrPayUploadImageActivity::class.java, "ORDER_ID" to "DD202410150002", "CONFIRM_ORDER" to confirm)
        assertEquals("1500.00", a.findViewById<TextView>(R.id.tv_paycount).text.toString())
        // Uploading before picking an image is refused with 请选择图片.
        click(a, R.id.tv_upload)
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())
        click(a, R.id.iv_pay_img)
        // Tapping the image slot opens the picture selector library's activity.
        assertTrue(shadowOf(a).nextStartedActivity.component!!.className.startsWith("com.luck.picture"))
        // A 300-byte temp file, whose size must reappear as the stored FileSize.
        val img = File.createTempFile("proof", ".jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        pickImage(img)
        // iv_add being hidden means the picked image has been accepted.
        waitUntil { a.findViewById<View>(R.id.iv_add).visibility == View.GONE }
        click(a, R.id.tv_upload)
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        // A successful upload returns to the order list.
        assertEquals(OrderListActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val files = order("DD202410150002")!!.getAsJsonObject("proofs").getAsJsonArray("fileList")
        assertEquals("300", files[0].asJsonObject["FileSize"].asString)
    }

    @Test
    fun o7_splitReceiptsListAndOpen() {
        val a = start(ReceiptListActivity::class.java, "ORDER_ITEM" to paidSplit)
        waitUntil { shows(a, "教材费") && shows(a, "第一学年学费") }
        // Each fee in a split payment has its own receipt button; 教材费 opens ReceiptInfoActivity.
        row(a, "教材费").findViewById<View>(R.id.btn_receipt).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ReceiptInfoActivity::class.java.name, next.component!!.className)
        val b = Robolectric.buildActivity(ReceiptInfoActivity::class.java, next).setup().get()
        click(b, R.id.tv_download)
        // Download opens exactly the URL passed in the URL extra, which is the 3a receipt.
        assertEquals(next.getStringExtra("URL"), shadowOf(b).nextStartedActivity.dataString)
        assertTrue(next.getStringExtra("URL")!!.endsWith("receipt-3a.png"))
    }

    @Test
    fun o8_invoiceOpensItsUrl() {
        val a = start(InvoiceActivity::class.java, "ORDER_ITEM" to paidWhole)
        assertTrue(shows(a, "发票凭证"))
        click(a, R.id.tv_download)
        // The invoice screen opens paidWhole's invoiceurl.
        assertEquals(paidWhole.invoiceurl, shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun o9_proofShowsNoteAndImages() {
        // Type 2 opens the proof for an already paid order, so the note and the one image are
        // loaded and btn_confirm is hidden.
        val a = start(ProofActivity2::class.java, "STUDENT_FEE_TYPE" to "2", "ENROLL_ID" to "E1001", "ORDER_NUM" to "DD202409010001", "type" to "2")
        waitUntil { a.findViewById<EditText>(R.id.et_note).text.toString() == "已通过支付宝付款" }
        assertEquals(1, a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_confirm).visibility)
        assertTrue(shows(a, "查看缴费凭证"))
    }

    @Test
    fun o10_proofAndReceiptViewers() {
        val p = start(ProofActivity::class.java, "ORDER_ITEM" to paidWhole)
        assertTrue(shows(p, "交易凭证") && shows(p, "下载交易凭证"))
        val r = start(ReceiptActivity::class.java, "ORDER_ITEM" to paidWhole)
        assertTrue(shows(r, "收款凭证"))
        click(r, R.id.tv_download)
        // The receipt screen downloads by opening paidWhole's receiptUrl.
        assertEquals(paidWhole.receiptUrl, shadowOf(r).nextStartedActivity.dataString)
    }
}
