/*
 * Robolectric tests of launch and sign-in. They cover splash routing, the guide flag, password
 * login, choosing an organisation, face login, two password resets and the update check, plus a
 * scan that every app activity is registered. Preferences live in MMKV and server data in
 * StubServer, which startServer sets up before each test. Server-bound steps are polled with
 * waitUntil, and next takes the next started activity off Robolectric's queue, so repeated calls
 * see successive starts.
 */
package com.torvifen.start

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.hello.GuideActivity
import com.torvifen.ui.hello.SplashActivity
import com.torvifen.ui.login.LoginActivity
import com.torvifen.ui.login.LoginChooseUrlActivity
import com.torvifen.ui.login.LoginFaceActivity
import com.torvifen.ui.login.RestPasswordActivity
import com.torvifen.ui.login.RestPasswordActivity2
import com.torvifen.ui.login.net.entity.FaceMatchInfo
import com.torvifen.utils.DataBeanUtils
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() = startServer()

    /**
     * Gives null when the activity started nothing.
     */
    private fun next(a: android.app.Activity) = shadowOf(a).nextStartedActivity?.component?.className

    private fun splashTarget(): String? {
        val a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling 700 ms of looper time runs the splash screen's delayed routing, and the result is
        // whatever activity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        return next(a)
    }

    @Test
    fun s1_launchRoutesByGuideAndLogin() {
        // With no guide flag the splash screen goes to the guide, with the flag to login, and once
        // a student is logged in to the main screen.
        assertEquals(GuideActivity::class.java.name, splashTarget())
        MMKV.defaultMMKV().encode("GUIDE", true)
        assertEquals(LoginActivity::class.java.name, splashTarget())
        loginStudent()
        assertEquals(MainActivity::class.java.name, splashTarget())
    }

    /** Each screen of the app is registered, so an Intent that names it resolves on a phone too. */
    @Test
    fun s1_everyActivityOfTheAppResolves() {
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        // From com/torvifen/MainActivity.class, three parent steps reach the root of the app's
        // class directory; this needs classes as files, since a jar entry URI cannot become a
        // File.
        val root = java.io.File(javaClass.classLoader!!.getResource("com/torvifen/MainActivity.class")!!.toURI()).parentFile.parentFile.parentFile
        // Names with $ are nested or synthetic classes and are skipped, and paths become class
        // names by swapping separators for dots. Classes load with initialize false, so no static
        // initialiser runs. Of the activities, only concrete ones that no other found activity
        // extends are kept, which also drops a concrete screen that has a subclass.
        val activities = root.walk().filter { it.name.endsWith(".class") && '$' !in it.name }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(java.io.File.separatorChar, '.') }
            .filter { it.startsWith("com.torvifen.") }
            .map { Class.forName(it, false, javaClass.classLoader) }
            .filter { android.app.Activity::class.java.isAssignableFrom(it) }.toList()
            .let { all -> all.filter { c -> !java.lang.reflect.Modifier.isAbstract(c.modifiers) && all.none { it.superclass == c } } } // base classes are no screens
        // Requiring one known screen keeps an empty scan from passing vacuously.
        assertTrue(activities.any { it == RestPasswordActivity2::class.java })
        // A failure lists each class the package manager cannot resolve, so an empty list means
        // every kept class is declared.
        assertEquals(emptyList<String>(), activities.filter { ctx.packageManager.resolveActivity(Intent(ctx, it), 0) == null }.map { it.name })
    }

    @Test
    fun s2_guideEnterAndSkipSetTheFlag() {
        for (id in listOf(R.id.btn_guide_enter, R.id.tv_guide_skip)) {
            // The flag is reset on each pass, so the second button must set it itself.
            MMKV.defaultMMKV().encode("GUIDE", false)
            val a = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
            a.findViewById<android.view.View>(id).performClick()
            assertTrue(MMKV.defaultMMKV().decodeBool("GUIDE"))
            assertEquals(LoginActivity::class.java.name, next(a))
        }
    }

    /**
     * Credentials are written to MMKV before the screen is built, for the screen to read when it
     * starts.
     */
    private fun loginScreen(name: String, password: String): LoginActivity {
        MMKV.defaultMMKV().encode("LONGIN_NAME", name)
        MMKV.defaultMMKV().encode("LONGIN_PASSWORD", password)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun s3_loginNeedsConsentAndFieldsThenStoresTheStudent() {
        val a = loginScreen("20230001", "wrong")
        // Without consent the button starts disabled, so onClick is called directly to reach the
        // consent toast.
        assertFalse(a.findViewById<android.view.View>(R.id.btn_login).isEnabled)
        a.onClick(a.findViewById(R.id.btn_login))
        assertEquals("请阅读并勾选用户隐私协议", ShadowToast.getTextOfLatestToast())

        a.findViewById<android.widget.CheckBox>(R.id.checkBox).performClick()
        a.findViewById<EditText>(R.id.et_password).setText("")
        // Sleeps in real time, not looper time, before the next click; the same pause precedes
        // each later click in this file.
        Thread.sleep(600)
        a.findViewById<android.view.View>(R.id.btn_login).performClick()
        assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast())

        a.findViewById<EditText>(R.id.et_password).setText("wrong")
        Thread.sleep(600)
        a.findViewById<android.view.View>(R.id.btn_login).performClick()
        // A wrong password reaches the server, and its error arrives as a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }

        a.findViewById<EditText>(R.id.et_password).setText("Pass1234")
        Thread.sleep(600)
        a.findViewById<android.view.View>(R.id.btn_login).performClick()
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, next(a))
        // Success stores the person id, a token built from it and the face flag, and keeps the
        // typed password.
        assertEquals("P1001", DataBeanUtils.personId)
        assertEquals("tok-P1001", DataBeanUtils.token)
        assertTrue(DataBeanUtils.isLoginFaceOK())
        assertEquals("Pass1234", MMKV.defaultMMKV().decodeString("LONGIN_PASSWORD"))
    }

    @Test
    fun s4_chooseOrganisationThenLogin() {
        // An empty LOGIN_CODE extra travels with the name and password.
        val intent = Intent(ctx, LoginChooseUrlActivity::class.java).putExtra("LOGIN_LOGIN_NAME", "20230002")
            .putExtra("LOGIN_PASS_WORD", "Pass5678").putExtra("LOGIN_CODE", "")
        val a = Robolectric.buildActivity(LoginChooseUrlActivity::class.java, intent).setup().get()
        val name = a.findViewById<TextView>(R.id.tv_url_name)
        waitUntil { name.text.isNotEmpty() }
        assertEquals("继续教育学院", name.text.toString())
        // Loading the organisation also switches ConfigUtils's base URL to that organisation's.
        assertEquals("https://api.example", com.torvifen.ConfigUtils.getBaseUrl())
        a.onClick(a.findViewById(R.id.bg_login))
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, next(a))
        assertEquals("P1002", DataBeanUtils.personId)
        // P1002 logs in as a registered user.
        assertTrue(DataBeanUtils.getUserTypeRegister())
    }

    @Test
    fun s5_faceLoginStopsAtTheSdkLicence() {
        loginStudent()
        val intent = Intent(ctx, LoginFaceActivity::class.java).putExtra("faceMatchInfo", FaceMatchInfo(0, false))
        val a = Robolectric.buildActivity(LoginFaceActivity::class.java, intent).setup().get()
        // The screen finishes itself when the face SDK fails to initialise, leaving a toast whose
        // text begins with failure code 1.
        waitUntil { a.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = 1"))
    }

    /**
     * Takes the last row, so a second request reads the newest code.
     */
    private fun smsCode() = StubServer.rows("smsCodes").last()["code"].asString

    @Test
    fun s6_resetPasswordThenLoginWithTheNewOne() {
        val a = Robolectric.buildActivity(RestPasswordActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_username).setText("13800000001")
        Thread.sleep(600)
        a.findViewById<android.view.View>(R.id.btn_get_code).performClick()
        // Sending a code adds a row to smsCodes, which the test reads back instead of a message.
        waitUntil { StubServer.rows("smsCodes").isNotEmpty() }
        a.findViewById<EditText>(R.id.et_code).setText(smsCode())
        a.findViewById<EditText>(R.id.et_password).setText("NewPass88")
        a.findViewById<EditText>(R.id.et_password_re).setText("NewPass88")
        Thread.sleep(600)
        a.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        waitUntil { a.isFinishing }
        // The new password lands on P1001's users row, the account behind the phone number used.
        assertEquals("NewPass88", StubServer.find("users", "personId", "P1001")["password"].asString)

        val b = Robolectric.buildActivity(RestPasswordActivity2::class.java).setup().get()
        b.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        b.findViewById<EditText>(R.id.et_id).setText("110101199001011234")
        b.findViewById<EditText>(R.id.et_new_pwd).setText("Second99")
        b.findViewById<EditText>(R.id.et_new_pwd2).setText("Second99")
        // Next takes phone, id number and both passwords, then reveals layout2 with the code
        // field; the code is read only after that.
        b.findViewById<android.view.View>(R.id.btn_next).performClick()
        waitUntil { b.findViewById<android.view.View>(R.id.layout2).visibility == android.view.View.VISIBLE }
        b.findViewById<EditText>(R.id.et_code).setText(smsCode())
        b.findViewById<android.view.View>(R.id.btn_set).performClick()
        waitUntil { b.isFinishing }

        // Logging in with the second password shows the later reset replaced the first.
        val login = loginScreen("20230001", "Second99")
        login.findViewById<android.widget.CheckBox>(R.id.checkBox).performClick()
        Thread.sleep(600)
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, next(login))
    }

    @Test
    fun s9_updateCheckPromptsOnlyForANewerVersion() {
        loginStudent()
        // The login screen only hosts UpdateApp here.
        val about = loginScreen("20230001", "x")
        com.torvifen.common.update.UpdateApp(about).checkUpdate(true)
        // With the seeded version, the check reports the app is current.
        waitUntil { ShadowToast.getTextOfLatestToast() == "恭喜您，已经是最新版本！" }
        // Raising the seeded version to 48 with label 7.3.0 makes the same check show a dialog
        // titled with that label.
        StubServer.rows("update")[0].addProperty("version", 48)
        StubServer.rows("update")[0].addProperty("versionLabel", "7.3.0")
        com.torvifen.common.update.UpdateApp(about).checkUpdate(true)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("发现新版本：7.3.0", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
