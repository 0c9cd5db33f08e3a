/*
 * Tests the "mine" screens in a tall w411dp-h2000dp window so long lists lay out enough rows.
 * Private helpers start activities from an optional intent, read visible text, find the list item
 * that holds a text, and look up stub student files by id. An intent captured from one screen is
 * passed to start for the next screen, so that screen gets exactly the extras the app built.
 * Checks go both through the UI and through stub rows and recorded request parameters.
 */
package com.torvifen.mine

import com.torvifen.pickImage
import com.torvifen.widget.banner.BannerPager2
import com.torvifen.widget.KDTabLayout.KDTabLayout
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.torvifen.R
import com.torvifen.fetch
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.mine.MessageListActivity
import com.torvifen.ui.mine.MyInfoActivity
import com.torvifen.ui.mine.api.entity.StudentFileResult
import com.torvifen.ui.mine.childActivity.CustomerServiceActivity
import com.torvifen.ui.mine.childActivity.PrivateSettingActivity
import com.torvifen.ui.mine.registrationFormDownload.RegistrationFormDownloadActivity
import com.torvifen.ui.mine.registrationFormDownload.RegistrationFormDownloadInfoActivity
import com.torvifen.ui.mine.share.ShareActivity
import androidx.appcompat.widget.SwitchCompat
import com.torvifen.ui.mine.classTeacherCard.ClassTeacherCardActivity
import com.torvifen.ui.mine.studentFile.StudentFileInfoActivity
import com.torvifen.ui.mine.studentFile.StudentFileListActivity
import com.torvifen.ui.mine.studentFile.StudentFileListTypeActivity
import com.torvifen.waitUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MineTest {
    @Before
    fun setUp() {
        startServer()
        loginStudent()
    }

    /**
     * setClass retargets the given intent and keeps its extras, so an intent captured from
     * shadowOf(...).nextStartedActivity can be replayed. The default is an empty Intent.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent = Intent()): T =
        Robolectric.buildActivity(c, i.setClass(ApplicationProvider.getApplicationContext(), c)).setup().get()

    /**
     * A hidden view drops its whole subtree. Otherwise it adds the view's own text if it is a
     * TextView, then descends into the children if it is a ViewGroup.
     */
    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
        listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(a: Activity, text: String) = texts(a.window.decorView).contains(text)
    /**
     * Takes the first view whose text contains the given text (substring, ignoring case), then
     * climbs to the ancestor whose parent is a RecyclerView, which is the list item view. It
     * throws when nothing matches.
     */
    private fun row(a: Activity, text: String): View =
        generateSequence(ArrayList<View>().also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()) { it.parent as? View }
            .first { it.parent is RecyclerView }
    /**
     * Scans the studentFiles stub table for the row whose "id" equals the given id.
     */
    private fun file(id: String) = StubServer.rows("studentFiles").first { it["id"].asString == id }

    @Test
    fun m3_contactsDialAndCopyEmail() {
        StubServer.table("contacts").apply {
            add(Gson().toJsonTree(mapOf("kind" to "t_ContactDetails", "value" to "400-800-1234", "title" to "")))
            add(Gson().toJsonTree(mapOf("kind" to "t_ContactEmail", "value" to "help@school.example", "title" to "")))
        }
        // Phones are counted after the extra contact is added. The heading is "联系方式" with one
        // phone and "联系方式" plus the count otherwise, so two phones give "联系方式2".
        val phones = StubServer.rows("contacts").count { it["kind"].asString == "t_ContactDetails" }
        val a = start(CustomerServiceActivity::class.java)
        waitUntil { shows(a, "help@school.example") && shows(a, "400-800-1234") }
        assertTrue(shows(a, if (phones == 1) "联系方式" else "联系方式$phones"))
        row(a, "400-800-1234").performClick()
        val dial = shadowOf(a).nextStartedActivity
        // Tapping a phone row opens the dialer with ACTION_DIAL and a tel: URI for the number,
        // instead of placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-800-1234", dial.data.toString())
        // Waits out the click debounce between the two row clicks, as tap does with 510 ms.
        Thread.sleep(600)
        row(a, "help@school.example").performClick()
        // Tapping the email row copies the address to the clipboard and shows the "已复制邮箱" toast.
        assertEquals("help@school.example", (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
        assertEquals("已复制邮箱", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun m7_classTeacherCards() {
        val a = start(ClassTeacherCardActivity::class.java)
        waitUntil { shows(a, "张老师") && shows(a, "赵老师") }
        assertTrue(shows(a, "zhang@school.example") && shows(a, "2024年自考"))
        // One seeded teacher card must not be shown.
        assertFalse(shows(a, "钱老师"))
    }

    @Test
    fun m9_studentFilesByMajorTypeUploadAndConfirm() {
        val list = start(StudentFileListActivity::class.java)
        waitUntil { shows(list, "入学资料(2)") && shows(list, "毕业资料(1)") }
        // The list loads for major 301, as recorded in major_id. The counts in the group titles
        // come from that major's files.
        assertEquals("301", StubServer.last("/MD/StuInfo/GetFileTypeInfo").str("major_id"))
        row(list, "入学资料(2)").performClick()
        val toType = shadowOf(list).nextStartedActivity
        // The file type is passed on as the text without its count.
        assertEquals("入学资料", toType.getStringExtra("STUDENT_FILE_TYPE_TEXT"))
        val type = start(StudentFileListTypeActivity::class.java, toType)
        waitUntil { shows(type, "身份证正面") && shows(type, "学历证书") }
        assertTrue(shows(type, "入学资料") && shows(type, "未上传") && shows(type, "未确认"))
        assertEquals("301", StubServer.last("/MD/StuInfo/GetFileTypeList").str("major_id"))
        row(type, "学历证书").performClick()
        val toInfo = shadowOf(type).nextStartedActivity
        val info = start(StudentFileInfoActivity::class.java, toInfo)
        assertEquals("学历证书确认", info.findViewById<TextView>(R.id.toolbar_title).text.toString())
        info.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { info.isFinishing }
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast())
        // Confirming the file finishes the info screen and sets F2's studentstatus to 1 in the
        // stub.
        assertEquals(1, file("F2")["studentstatus"].asInt)

        // Tapping the toolbar title opens mMajorPop. Calling the adapter's item listener at
        // position 1 selects the second major, and btn_confirm applies it. The list then reloads
        // with major_id "302" and the title shows that major.
        list.findViewById<View>(R.id.toolbar_title).performClick()
        val pop = list.mMajorPop!!
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, pop.recyclerView, 1)
        pop.btn_confirm.performClick()
        waitUntil { list.findViewById<TextView>(R.id.toolbar_title).text == "工商管理" && shows(list, "入学资料(1)") }
        assertEquals("302", StubServer.last("/MD/StuInfo/GetFileTypeInfo").str("major_id"))
        assertTrue(shows(list, "已驳回") && !shows(list, "毕业资料(1)"))
    }

    @Test
    fun m9_majorWithoutFilesClearsTheList() {
        val type = start(StudentFileListTypeActivity::class.java, Intent().putExtra("STUDENT_FILE_TYPE_TEXT", "入学资料"))
        waitUntil { shows(type, "身份证正面") }
        // Removes every file of major 302 before switching to it, so the type list for 302 comes
        // back empty. The screen must show "找不到类型" and drop the rows of the previous major.
        StubServer.table("studentFiles").removeAll { it.asJsonObject["major_id"].asString == "302" }
        type.findViewById<View>(R.id.toolbar_title).performClick()
        val pop = type.mMajorPop!!
        pop.adapter.getOnItemClickListener()!!.onItemClick(pop.adapter, pop.recyclerView, 1)
        pop.btn_confirm.performClick()
        waitUntil { shows(type, "找不到类型") }
        assertFalse(shows(type, "身份证正面"))
    }

    @Test
    fun m9_uploadStoresImageAndListShowsIt() {
        // The info screen gets file F1 as a StudentFileResult built from its stub row. The stored
        // student-file major is set first to one with id 301.
        val f = Gson().fromJson(file("F1"), StudentFileResult::class.java)
        com.torvifen.utils.DataBeanUtils.setStudentFileMajor(com.torvifen.ui.mine.api.entity.GetAllMajorListResult("", "", "", "会计学", 301, 1, 11))
        val info = start(StudentFileInfoActivity::class.java, Intent().putExtra("STUDENT_IMG_FILE", f))
        assertEquals("上传图片", info.findViewById<TextView>(R.id.tv_up).text.toString())
        info.findViewById<View>(R.id.tv_up).performClick()
        // The upload button opens a picker activity in the com.luck.picture package. pickImage
        // then returns an 8×8 PNG as the picked image.
        assertTrue(shadowOf(info).nextStartedActivity.component!!.className.startsWith("com.luck.picture"))
        val png = java.io.File.createTempFile("file", ".png")
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png.outputStream())
        pickImage(png)
        waitUntil { info.isFinishing }
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, file("F1")["status"].asInt)
        // The upload sets F1's status to 1 and stores an image address that serves back exactly
        // the written PNG bytes.
        assertArrayEquals(png.readBytes(), fetch(file("F1")["imgurl"].asString))
        val type = start(StudentFileListTypeActivity::class.java, Intent().putExtra("STUDENT_FILE_TYPE_TEXT", "入学资料"))
        waitUntil { shows(type, "身份证正面") && !shows(type, "未上传") }
    }

    @Test
    fun m6_pushSwitchSendsRegisterCidAsSet() {
        // pushFlag starts false. Opening the screen sends RegisterCid, storing phonecid "-1" for
        // the user.
        com.torvifen.utils.DataBeanUtils.pushFlag = false
        val a = start(PrivateSettingActivity::class.java)
        waitUntil { StubServer.last("/MD/LoginInfo/RegisterCid") != null }
        assertEquals("-1", StubServer.find("users", "personId", "P1001")["phonecid"].asString)
        a.findViewById<SwitchCompat>(R.id.switch_push).performClick()
        // Switching push on stores a phonecid other than "-1" and sets pushFlag. Switching it off
        // stores "-1" again.
        waitUntil { StubServer.find("users", "personId", "P1001")["phonecid"].asString != "-1" }
        assertTrue(com.torvifen.utils.DataBeanUtils.pushFlag)
        a.findViewById<SwitchCompat>(R.id.switch_push).performClick()
        waitUntil { StubServer.find("users", "personId", "P1001")["phonecid"].asString == "-1" }
    }

    @Test
    fun m8_formsOpenFilesAndSplitReceipts() {
        val a = start(RegistrationFormDownloadActivity::class.java)
        waitUntil { shows(a, "示例大学-会计学") && shows(a, "示例大学-工商管理") }
        assertTrue(shows(a, "2023年自考") && shows(a, "报名协议"))
        // performClick returns true only when a click listener ran, so the wait repeats until the
        // download view in the row has its listener.
        waitUntil { row(a, "示例大学-会计学").findViewById<View>(R.id.text_download).performClick() }
        // The first form opens its file address directly. The second form opens the info screen,
        // which lists its receipts.
        assertEquals("https://api.example/MD/files/form-1.pdf", shadowOf(a).nextStartedActivity.data.toString())
        row(a, "示例大学-工商管理").findViewById<View>(R.id.text_download).performClick()
        val toInfo = shadowOf(a).nextStartedActivity
        val info = start(RegistrationFormDownloadInfoActivity::class.java, toInfo)
        waitUntil { shows(info, "ORD-R1") && shows(info, "ORD-R2") }
        assertEquals("下载报名表单", info.findViewById<TextView>(R.id.btn_receiptt).text.toString())
        info.findViewById<View>(R.id.btn_receiptt).performClick()
        // The info screen's button opens the second form's file.
        assertEquals("https://api.example/MD/files/form-2.pdf", shadowOf(info).nextStartedActivity.data.toString())
    }

    @Test
    fun m11_unstartedScreensOpenFromTheirIntents() {
        val msg = start(MessageListActivity::class.java)
        waitUntil { shows(msg, "期末考试报名开始") }
        assertEquals("我的消息", msg.findViewById<TextView>(R.id.toolbar_title).text.toString())
        msg.findViewById<View>(R.id.button_read).performClick()
        // Marking messages read sets the view model's read value to "3" and shows no toast.
        waitUntil { msg.viewModel.liveDataMessageRead.value == "3" }
        assertNull(ShadowToast.getTextOfLatestToast())
        val share = start(ShareActivity::class.java)
        assertEquals("分享", share.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The share screen's banner has 5 items.
        assertEquals(5, share.bannerAdapter.itemCount)
        val tabs = share.findViewById<KDTabLayout>(R.id.tabLayout)
        // Tabs 4, 2 and 0 are clicked in turn. After each click the banner page and the selected
        // tab must both equal that index, compared as one Pair.
        listOf(4, 2, 0).forEach { tabs.getTabAt(it).performClick(); assertEquals(it to it, share.findViewById<BannerPager2>(R.id.banner).currentItem to tabs.currentItem) }
        val info = start(MyInfoActivity::class.java)
        assertEquals("个人信息", info.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }
}
