/*
 * Robolectric tests for the first-page screens run against the stub server. Each test hosts a
 * fragment in a bare FragmentActivity and waits with waitUntil for the asynchronous loads to land.
 * It then taps views and checks the Intent that the host activity records as started. The helpers
 * share the lateinit host controller, so host() must run before started() or the pause and resume
 * calls. The last test checks FirstPageViewModel on its own, including how many requests
 * StubServer saw.
 */
package com.torvifen.firstpage

import androidx.viewpager2.widget.ViewPager2
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.loginStudent
import com.torvifen.startServer
import com.torvifen.ui.firstPage.BigImageActivity
import com.torvifen.ui.firstPage.FirstPageFragment
import com.torvifen.ui.firstPage.FirstPageFragment2
import com.torvifen.ui.firstPage.FirstPageVPFragment
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.firstPage.entity.RegisterCidRequest
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.utils.config.ConfigMinIntervalManager
import com.torvifen.utils.config.ConfigOzUtils
import com.tencent.mmkv.MMKV
import com.torvifen.ui.im.system_notification.NotificationListActivity
import com.torvifen.utils.DataBeanUtils
import com.torvifen.waitUntil
import com.torvifen.widget.KDTabLayout.KDTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FirstPageTest {
    /**
     * Set by host(). started() and the pause and resume calls read it, so it is valid only after a
     * fragment has been hosted in the current test.
     */
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun setUp() { startServer(); loginStudent("P1001") }

    /**
     * Builds and sets up a fresh activity, then adds the fragment with commitNow so its view
     * exists on return and requireView works at once.
     */
    private fun <F : Fragment> host(f: F): F {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }
    /**
     * Without a measure and a layout into a 1080 by 5000 frame, the RecyclerView has no attached
     * children. The tall frame lets every row of these short lists be laid out, and the returned
     * views are in order from the top.
     */
    private fun rows(rv: RecyclerView): List<View> = rv.run { measure(0, 0); layout(0, 0, 1080, 5000); (0 until childCount).map { getChildAt(it) } }
    private fun tap(v: View) { Thread.sleep(510); v.performClick() } // ClickUtils lets one click through per 500 ms
    /**
     * nextStartedActivity consumes the recorded Intent, so each call returns the next one started
     * since the previous call, or null when none is left.
     */
    private fun started() = shadowOf(host.get()).nextStartedActivity
    /**
     * Searches the view tree depth-first for the first WebView. Returns null when the view is
     * neither a WebView nor a group that contains one.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /**
     * Checks the unread badge and the index logo URL cached in DataBeanUtils. It then checks the
     * message tap: it opens NotificationListActivity, every stub message row for P1001 ends with
     * statusID "1", the read live data holds "3", and no toast is shown.
     */
    @Test
    fun f1_unreadCountAndLogo_tapMarksAllReadAndOpensNotifications() {
        val f = host(FirstPageFragment())
        val v = f.requireView()
        val point = v.findViewById<TextView>(R.id.tv_msg_point)
        waitUntil { point.visibility == View.VISIBLE }
        assertEquals("2", point.text.toString())
        waitUntil { DataBeanUtils.indexLogoUrl == "https://service-main.example/img/logo-index.png" }
        tap(v.findViewById(R.id.iv_message))
        assertEquals(NotificationListActivity::class.java.name, started().component!!.className)
        waitUntil { StubServer.rows("messages").filter { it["personId"].asString == "P1001" }.all { it["statusID"].asString == "1" } }
        waitUntil { f.viewModel.liveDataMessageRead.value == "3" }
        assertNull(ShadowToast.getTextOfLatestToast())
        // Cycling the host through pause and resume must leave the badge INVISIBLE, now that every
        // message for P1001 is read.
        host.pause().resume()
        waitUntil { point.visibility == View.INVISIBLE }
    }

    /**
     * Tabs are matched by content description. The first tab's page lists two items: the first
     * opens BigImageActivity with the big image URL, and the second opens WebViewActivity with its
     * link.
     */
    @Test
    fun f1_settingTabsListTheirItems_imageItemOpensBigImage_webItemOpensWebView() {
        val f = host(FirstPageFragment())
        val tabs = f.requireView().findViewById<KDTabLayout>(R.id.tabLayout)
        waitUntil { f.settingList != null }
        assertEquals(listOf("学校新闻", "通知公告"), (0..1).map { tabs.getTabAt(it).contentDescription }) // S9 is another version's
        lateinit var page: FirstPageVPFragment
        // The page is a child fragment that appears later. The predicate stores it in page as soon
        // as it exists and keeps polling until its adapter has data.
        waitUntil { f.childFragmentManager.fragments.filterIsInstance<FirstPageVPFragment>().firstOrNull()?.also { page = it }?.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("校园开放日海报", "新学期开学安排"), page.adapter.data.map { it.name })
        val items = rows(page.requireView().findViewById(R.id.recyclerView))
        items[0].performClick()
        val big = started()
        assertEquals(BigImageActivity::class.java.name to "https://service-main.example/img/101-big.png", big.component!!.className to big.getStringExtra(BigImageActivity.EXTRAS_URL))
        // Starts BigImageActivity from the captured Intent, so it reads exactly the extras the
        // first row passed.
        val image = Robolectric.buildActivity(BigImageActivity::class.java, big).setup().get()
        assertEquals("校园开放日海报", image.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // For an image item, the picture view is shown and the view with id layout is hidden.
        assertEquals(View.VISIBLE to View.GONE, image.findViewById<View>(R.id.iv).visibility to image.findViewById<View>(R.id.layout).visibility)
        items[1].performClick()
        val web = started()
        assertEquals(WebViewActivity::class.java.name to "https://service-main.example/news/102", web.component!!.className to web.getStringExtra(WebViewActivity.EXTRAS_URL))
        // Tapping tab 1 and then tab 0 must move the ViewPager2 to the same index each time, so
        // tabs and pages stay in step in both directions.
        listOf(1, 0).forEach { tabs.getTabAt(it).performClick(); assertEquals(it, f.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem) }
    }

    /**
     * Opens the service popup and checks that a tap on a row dials that row's number.
     */
    @Test
    fun f1_servicePhonePopupDialsTheChosenNumber() {
        val f = host(FirstPageFragment())
        val service = f.requireView().findViewById<View>(R.id.iv_service)
        // The service icon becomes visible only after its data loads, so tapping earlier would hit
        // an invisible view.
        waitUntil { service.visibility == View.VISIBLE }
        tap(service)
        // mServicePop is created by the tap. The !! fails the test if the click was dropped or no
        // popup was built.
        val phones = rows(f.mServicePop!!.contentView.findViewById(R.id.recycler))
        assertEquals(listOf("4001234567", "4007654321"), phones.map { it.findViewById<TextView>(R.id.tv).text.toString() })
        // Taps the second row, so the test proves the chosen number is dialled rather than the
        // first one.
        phones[1].performClick()
        val dial = started()
        assertEquals(Intent.ACTION_DIAL to "tel:4007654321", dial.action to dial.dataString)
    }

    @Test
    fun f2_loadsTheOnlineSchoolWithThePersonToken_bridgeGivesTheTokenToItsOwnOriginOnly() {
        // The fragment is given a path and true. The loaded URL is the api host plus that path,
        // with the person id appended and notShowMessage=1 added.
        val f = host(FirstPageFragment2.instance("/h5onlineschool/#/?personToken=", true))
        val web = webView(f.requireView().findViewById(R.id.layout))!!
        val url = "https://api.example/h5onlineschool/#/?personToken=P1001&notShowMessage=1"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The bridge is registered under the name "android". getAuthToken returns tok-P1001 while
        // the last started page is on the api.example origin, and an empty string after a page
        // from another host starts.
        val bridge = shadowOf(web).getJavascriptInterface("android") as FirstPageFragment2.AndroidInterface
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        assertEquals("tok-P1001", bridge.getAuthToken())
        shadowOf(web).webViewClient.onPageStarted(web, "https://service-main.example/other", null)
        assertEquals("", bridge.getAuthToken())
        // Finishing a page whose hash route is the H5 login path starts LoginActivity.
        shadowOf(web).webViewClient.onPageFinished(web, "https://api.example/h5onlineschool/#/pages/my/login/login")
        assertEquals("com.torvifen.ui.login.LoginActivity", started().component!!.className) // the H5 login route signs in again
    }

    @Test
    fun viewModel_registersThePushIdAndCachesTheOrgsConfigFlags() {
        // The view model is built directly, with no fragment or activity around it.
        val vm = FirstPageViewModel()
        vm.RegisterCid(RegisterCidRequest("cid-42"))
        // Resets the interval gate so the first GetOzConfigureList goes out even if an earlier
        // call already fetched it.
        ConfigMinIntervalManager.clearInterval()
        vm.GetOzConfigureList()
        waitUntil { vm.liveDataRegisterCid.value != null && vm.liveDataGetOzConfigureList.value != null }
        assertEquals("cid-42", StubServer.find("users", "personId", "P1001")["phonecid"].asString)
        // The result is kept both in ConfigOzUtils memory and in MMKV under "OZ_CONFIG". Both
        // copies must show dailyClassUnlock "3".
        assertEquals("3" to "0", ConfigOzUtils.mOzConfigureListResult.run { dailyClassUnlock to appDisplayH5OnlineSchool })
        assertEquals("3", MMKV.defaultMMKV().decodeParcelable("OZ_CONFIG", GetOzConfigureListResult::class.java)!!.dailyClassUnlock)
        vm.GetOzConfigureList() // within the hour: no second request
        waitUntil { true }
        // The request count stays at 1, so the second call was answered without reaching the
        // server.
        assertEquals(1, StubServer.requests().count { it.path == "/MD/IndexInfo/GetOzConfigureList" })
    }
}
