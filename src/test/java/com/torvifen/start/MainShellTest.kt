/*
 * Robolectric tests of MainActivity: the tab count and page mapping for unregistered P1001 and
 * registered P1002, unread popups shown once each, and QR sign-in. The sign-in tests move the
 * classroom near a chosen WGS84 point, feed a scanner result and confirm the face-to-face popup.
 * They then simulate a GPS fix and read the sign-in record StubServer wrote. scanAndConfirm is the
 * shared first half, and scanAndSignIn adds the location and waits for the request.
 */
package com.torvifen.start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.event.ActivityResultConstant
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.qrcode.ScannerActivity
import com.torvifen.utils.CoordinateTransferUtils
import com.torvifen.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() = startServer()

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun pager(a: Activity) = a.findViewById<ViewPager2>(R.id.viewPager2)

    /**
     * Clicks through onClick directly and returns the page the pager moved to.
     */
    private fun tab(a: MainActivity, id: Int): Int {
        a.onClick(a.findViewById(id))
        return pager(a).currentItem
    }

    @Test
    fun s7_unregisteredStudentHasFourTabsAndSeesEachUnreadPopupOnce() {
        loginStudent("P1001")
        val a = main()
        waitUntil { pager(a).adapter?.itemCount == 4 }
        // ll50, ll30, ll20 and ll10 map to pages 3, 2, 1 and 0; visiting them in that order makes
        // each click change the page.
        assertEquals(listOf(3, 2, 1, 0), listOf(R.id.ll50, R.id.ll30, R.id.ll20, R.id.ll10).map { tab(a, it) })

        // the self message (PM1) first, then the student message (PM2); the home tab's first-run ConfirmPopup
        // may show beside them: each popup is told by its close buttons
        val popup = { qa: Boolean -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.iv_close) != null && (it.findViewById<View>(R.id.iv_close_all) != null) == qa } }
        // PM1's popup, the one without a close-all button, comes first.
        waitUntil { popup(false) != null }
        popup(false)!!.findViewById<View>(R.id.iv_close).performClick()
        // Closing it records P1001 in PM1's checkedBy on the server.
        waitUntil { StubServer.find("popupMessages", "ID", "PM1")["checkedBy"].toString().contains("P1001") }
        waitUntil { popup(true) != null }

        // Clearing the shown-dialog list keeps the first screen's popups out of the second check.
        ShadowDialog.reset()
        val again = main()
        waitUntil { popup(true) != null }
        // On a new main screen only the unread PM2 shows again, and PM1 stays hidden once checked.
        assertNull(popup(false))
        again.finish()
    }

    @Test
    fun s7_registeredStudentHasThreeTabs() {
        loginStudent("P1002")
        val a = main()
        // For a registered student there are three pages with ll30 hidden, so ll50 is now page 2
        // and ll20 page 1.
        waitUntil { pager(a).adapter?.itemCount == 3 }
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll30).visibility)
        assertEquals(2, tab(a, R.id.ll50))
        assertEquals(1, tab(a, R.id.ll20))
    }

    /** Scans the lesson's QR code on MainActivity and stands at [lon],[lat] (WGS84) when asked. */
    private fun scanAndSignIn(lon: Double, lat: Double): MainActivity {
        val a = scanAndConfirm()
        // The GPS fix is simulated after the confirm click, with the current time, and the test
        // then waits until the sign-in request was sent.
        shadowOf(a.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { longitude = lon; latitude = lat; time = System.currentTimeMillis() })
        waitUntil { StubServer.requests().any { it.path == "/MD/Live/SignIn" } }
        return a
    }

    private fun scanAndConfirm(): MainActivity {
        loginStudent("P1001")
        // Permissions are granted up front so no permission request interrupts the scan.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val a = main()
        a.startScan()
        // startScan must open ScannerActivity for a result, and its intent is reused to deliver
        // that result.
        val scan = shadowOf(a).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scan.intent.component!!.className)
        // The payload names meal M2, which links to the classroom row that classroomAt moves.
        val code = """{"ClassBeginDate":"2024-05-08","ClassBeginTime":"09:00","MealGuid":"M2","Type":"1"}"""
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(ActivityResultConstant.SCANNER_ACTIVITY_RESULT, code))
        waitUntil { a.face2FacePop?.isShowing == true }
        assertTrue(a.face2FacePop!!.tv_classroom.text.contains("201教室"))
        a.face2FacePop!!.btn_confirm.performClick()
        return a
    }

    /** Puts the classroom where a student standing at [lon],[lat] (WGS84) is, in the server's (BD09) terms. */
    private fun classroomAt(lon: Double, lat: Double) {
        // Removes earlier sign-in records for lesson L3, so the record the tests read last is the
        // one this sign-in wrote.
        val logs = StubServer.table("liveSignLogs").iterator()
        while (logs.hasNext()) if (logs.next().asJsonObject["ClassGuid"].asString == "L3") logs.remove()
        // WGS84 goes to GCJ-02 and then to BD-09; Gcj02ToBd09 takes latitude first, and both
        // return lat and lon keys.
        val gcj = CoordinateTransferUtils.wgs84ToGcj02(lon, lat)
        val bd = CoordinateTransferUtils.Gcj02ToBd09(gcj["lat"]!!, gcj["lon"]!!)
        StubServer.find("signInClassrooms", "MealGuid", "M2").apply { addProperty("Longitude", bd["lon"]); addProperty("Latitude", bd["lat"]) }
    }

    @Test
    fun s8_qrSignInWithinRangeIsRecorded() {
        // The student stands 0.0001° north and east of the classroom, about 11 m north and under
        // 10 m east, which counts as inside the range.
        classroomAt(116.39, 39.90)
        scanAndSignIn(116.3901, 39.9001)
        val log = StubServer.rows("liveSignLogs").last()
        assertEquals(listOf("P1001", "L3", "1"), listOf(log["personId"].asString, log["ClassGuid"].asString, log["SignState"].asString))
    }

    @Test
    fun s8_qrSignInOutOfRangeIsRefused() {
        classroomAt(116.39, 39.90)
        // 0.01° each way is over a kilometre north, so the record gets SignState 2 with an
        // out-of-range remark and the popup shows its error view.
        val a = scanAndSignIn(116.40, 39.91)
        val log = StubServer.rows("liveSignLogs").last()
        assertEquals("2", log["SignState"].asString)
        assertTrue(log["Remark"].asString.contains("超出打卡范围"))
        waitUntil { a.face2FacePop!!.cl_error.visibility == View.VISIBLE }
    }

    @Test
    fun s8_qrSignInWithoutStepsIsNotRecorded() {
        classroomAt(116.39, 39.90)
        // An empty SignInType stops the flow before any sign-in request: a toast appears and the
        // dialog is closed.
        StubServer.find("signInClassrooms", "MealGuid", "M2").addProperty("SignInType", "")
        scanAndConfirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == "未配置签到步骤" }
        assertTrue(StubServer.requests().none { it.path == "/MD/Live/SignIn" })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
