/*
 * Tests the about, settings, password, profile-fragment, avatar and face-collection screens under
 * Robolectric against the stub server. The profile fragment is hosted in a bare FragmentActivity.
 * user() reads the signed-in user's stub row to confirm what logout and password changes stored.
 * Pictures are supplied through pickImage and face results through an EventBus event, and the
 * outcome is checked in the stub tables.
 */
package com.torvifen.minesettings

import com.torvifen.pickImage
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.fetch
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.baidu.face.faceUpload.FaceMiddleActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.mine.ChangePasswordActivity
import com.torvifen.ui.mine.MyFragment2
import com.torvifen.ui.mine.classTeacherCard.ClassTeacherCardActivity
import com.torvifen.ui.order.OrderListActivity
import com.torvifen.utils.config.ConfigOzUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.torvifen.ui.mine.childActivity.AboutActivity
import com.torvifen.ui.mine.childActivity.SetActivity
import com.torvifen.utils.DataBeanUtils
import com.torvifen.waitUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** M1, M2, M4, M5, M10: the screens that wait on the login screen and MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    @Before
    fun setUp() {
        startServer()
        loginStudent()
    }

    /**
     * Starts the activity with a plain intent carrying no extras.
     */
    private fun <T : Activity> start(c: Class<T>): T =
        Robolectric.buildActivity(c, Intent(ApplicationProvider.getApplicationContext(), c)).setup().get()
    /**
     * Looks up the user row again on each call, so a check made after a request sees the stored
     * values.
     */
    private fun user() = StubServer.find("users", "personId", "P1001")

    @Test
    fun m2_aboutShowsVersionAndOpensBothPages() {
        val a = start(AboutActivity::class.java)
        assertEquals("7.2.0", a.findViewById<TextView>(R.id.text_version).text.toString())
        // The privacy address is loaded after start, so the click waits until privateUrl is set.
        waitUntil { a.privateUrl.isNotEmpty() }
        a.findViewById<View>(R.id.tv_privace_rule).performClick()
        assertEquals("https://api.example/html/StudentPrivacy.html", shadowOf(a).nextStartedActivity.getStringExtra(WebViewActivity.EXTRAS_URL))
        a.findViewById<View>(R.id.tv_agree).performClick()
        val agree = shadowOf(a).nextStartedActivity
        assertEquals("用户使用协议", agree.getStringExtra(WebViewActivity.EXTRAS_TITLE))
        assertEquals("https://api.example/html/UserAgreement.html", agree.getStringExtra(WebViewActivity.EXTRAS_URL))
    }

    @Test
    fun m4_settingsCacheChangePasswordAndLogout() {
        val a = start(SetActivity::class.java)
        // The cache size is shown with a byte unit, so it ends in "B".
        assertTrue(a.findViewById<TextView>(R.id.tv_cache).text.endsWith("B"))
        a.findViewById<View>(R.id.ll_cache).performClick()
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.ll_change_pwd).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.findViewById<View>(R.id.text_out).performClick()
        waitUntil { StubServer.last("/MD/ReturnBack/APPQuite") != null }
        // After the quit request, 150 ms of main-looper time lets the delayed logout steps run
        // before finishing, token and person id are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150))
        assertTrue(a.isFinishing)
        assertEquals("", user()["token"].asString)
        assertEquals("", DataBeanUtils.getPersonId())
        // Logout clears the stored token and person id and then opens the login screen.
        assertEquals("com.torvifen.ui.login.LoginActivity", shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun m5_changePasswordChecksOldAndStoresNew() {
        val a = start(ChangePasswordActivity::class.java)
        // Fills the old password into et_phone, the new one into et_id and the repeat into
        // et_new_pwd, then submits.
        fun submit(old: String, new: String, again: String) {
            a.findViewById<EditText>(R.id.et_phone).setText(old)
            a.findViewById<EditText>(R.id.et_id).setText(new)
            a.findViewById<EditText>(R.id.et_new_pwd).setText(again)
            a.findViewById<View>(R.id.button).performClick()
        }
        submit("Pass1234", "New12345", "New00000")
        // The mismatch between the two new passwords is caught without a request, so its toast
        // appears at once.
        assertEquals("两次新密码输入不一致！", ShadowToast.getTextOfLatestToast())
        submit("wrong", "New12345", "New12345")
        // A wrong old password is refused only after the request, so the test waits for the toast.
        // The stored password must stay unchanged.
        waitUntil { ShadowToast.getTextOfLatestToast() == "旧密码错误" }
        assertEquals("Pass1234", user()["password"].asString)
        submit("Pass1234", "New12345", "New12345")
        waitUntil { a.isFinishing }
        assertEquals("New12345", user()["password"].asString)
        assertEquals("com.torvifen.ui.login.LoginActivity", shadowOf(a).nextStartedActivity.component!!.className)
    }

    private fun row(root: View, text: String): View =
        generateSequence(ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()) { it.parent as? View }
            .first { it.parent is RecyclerView }

    @Test
    fun m1_profileBadgeMajorsAndMenuTargets() {
        // The configuration is set before the fragment is created.
        ConfigOzUtils.mOzConfigureListResult = GetOzConfigureListResult("0", "1", "0")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val f = MyFragment2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        val v = host.window.decorView
        // The name and the unread badge "2" load asynchronously, so both are waited for before the
        // masked phone is checked.
        waitUntil { v.findViewById<TextView>(R.id.tv_name).text == "李明" && v.findViewById<TextView>(R.id.tv_msg_point).text == "2" }
        assertEquals("138 **** 0001", v.findViewById<TextView>(R.id.tv_phone).text.toString())
        // The menu, the GetIsQdStu request, the "报名表单" entry and the two banner titles arrive
        // separately, so each is waited for before the menu rows are tapped.
        waitUntil { (v.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 && StubServer.last("/MD/StuInfo/GetIsQdStu") != null }
        waitUntil { ArrayList<View>().also { v.findViewsWithText(it, "报名表单", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        waitUntil { f.bannerAdapter.list.map { it.title } == listOf("学历档案", "职业资格档案") }
        row(v, "班主任").performClick()
        assertEquals(ClassTeacherCardActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        row(v, "缴费明细").performClick()
        assertEquals(OrderListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        row(v, "通用设置").performClick()
        assertEquals(SetActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        v.findViewById<View>(R.id.iv_msg).performClick()
        // Tapping the message icon marks messages read, so the view model holds "3" and no toast
        // is shown.
        waitUntil { f.viewModel.liveDataMessageRead.value == "3" }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun m1_avatarUploadIsStoredAndServedBack() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Camera and storage permissions are granted before the avatar click.
        shadowOf(host.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val f = MyFragment2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        f.requireView().findViewById<View>(R.id.iv_head).performClick()
        // Writes 200 bytes valued 0 to 199. toByte wraps values above 127, so 200 would become -56
        // and 199 becomes -57.
        val img = java.io.File.createTempFile("head", ".png").apply { writeBytes(ByteArray(200) { it.toByte() }) }
        pickImage(img)
        waitUntil { ShadowToast.getTextOfLatestToast() == "头像上传成功" }
        // The uploaded avatar address stored for the student must serve back exactly the written
        // bytes.
        assertArrayEquals(img.readBytes(), fetch(StubServer.find("stuInfo", "personId", "P1001")["ProfileImgUrl"].asString))
    }

    @Test
    fun m10_faceCollectionReachesTheSdkWhoseLicenceRefuses() {
        // Opens face collection from the collection page in the mode where no face data exists yet
        // and must be collected first. FACE_CLASSID is empty.
        val i = Intent(ApplicationProvider.getApplicationContext(), FaceMiddleActivity::class.java)
            .putExtra("FACE_FROM", FaceMiddleActivity.Enum.来自采集页.aName)
            .putExtra("FACE_INIT_UPLOAD", FaceMiddleActivity.Enum.进入时无人脸数据_需要预先采集.aName)
            .putExtra("FACE_CLASSID", "").putExtra("STUDENT_NAME", "确认  李明  本人操作")
        val a = Robolectric.buildActivity(FaceMiddleActivity::class.java, i).setup().get()
        // Face-SDK initialisation fails and reports a toast starting "初始化失败", while the screen
        // still shows the passed name and the "人脸采集" button.
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("初始化失败") == true }
        assertEquals("确认  李明  本人操作", a.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("人脸采集", a.findViewById<TextView>(R.id.btn_confirm).text.toString())
        // Posting a FACE_BASE_IMAGE event with an image id stands in for a captured face. It makes
        // the screen finish and marks the student's face as collected.
        EventBus.getDefault().post(BaseEvent<Any?>("FACE_BASE_IMAGE", "IMG-1"))
        waitUntil { a.isFinishing }
        assertTrue(StubServer.find("stuInfo", "personId", "P1001")["IscollectedFace"].asBoolean)
        // A second screen with the same intent and a new image is refused with the "已经采集过，无法再次采集"
        // toast and stays open.
        val again = Robolectric.buildActivity(FaceMiddleActivity::class.java, i).setup().get()
        EventBus.getDefault().post(BaseEvent<Any?>("FACE_BASE_IMAGE", "IMG-2"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "已经采集过，无法再次采集" }
        assertFalse(again.isFinishing)
    }
}
