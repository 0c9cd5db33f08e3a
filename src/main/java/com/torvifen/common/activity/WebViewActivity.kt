/*
 * Shows a web page in AgentWeb with a toolbar chosen by title, and gives the app token only to
 * pages on the starting URL's origin. initView reads the extras, builds the web view with a
 * middleware client and registers a JavaScript object named AppInterface. The client records each
 * page URL, switches the toolbar on courseware pages, and fires a tokenReady event once a
 * same-origin page finishes loading. getAuthToken applies the same origin check to the last
 * recorded URL.
 */
package com.torvifen.common.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.MiddlewareWebClientBase
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel
import com.torvifen.utils.DataBeanUtils

class WebViewActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    val TAG = "WebViewActivity"
    private var mAgentWeb: AgentWeb? = null
    private var title: String? = null
    private var url: String? = null
    /**
     * Written from the web client callbacks and read from JavaScript bridge calls, which WebView
     * runs on its own background thread; volatile makes the latest value visible across threads.
     */
    @Volatile
    private var currentPageUrl: String? = null
    override fun layoutId(): Int {
        Log.e(TAG, "layoutId: 2222", )
        return R.layout.activity_webview
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Blocks screenshots and keeps this window off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        url = intent.getStringExtra(EXTRAS_URL)
        title = intent.getStringExtra(EXTRAS_TITLE)
        initTitleBar()
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayoutCompat>(R.id.layout)!!,
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl()
            .useMiddlewareWebClient(NewDefaultWebClient())
            .createAgentWeb()
            .ready()
            .go(url)
        // Exposes the bridge to page scripts as window.AppInterface.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("AppInterface", AndroidInterface(mAgentWeb!!, this@WebViewActivity))
    }

    fun initTitleBar() {
        // The first title literal gets a back arrow that steps back through web history and
        // finishes only when there is no history left. The second literal hides the toolbar and
        // recolours the background. Any other title uses the base class title and back handling.
        if (title == "我的答疑") {
            findViewById<Toolbar>(R.id.toolbar).contentInsetStartWithNavigation = 0
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.ic_fold_line_left_white)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                if (mAgentWeb?.back() == false) {
                    finish()
                }
            }
            findViewById<AppCompatTextView>(R.id.toolbar_title).setText(title)
        }else if (title == "AI考点精准学") {
            findViewById<Toolbar>(R.id.toolbar).visibility= View.GONE
            findViewById<View>(R.id.view_bg).setBackgroundResource(R.color.colorefefef)
        }else{

            setTitleAndBack(title)
        }

    }

    private fun isTrustedUrl(pageUrl: String?): Boolean {
        val page = Uri.parse(pageUrl ?: return false)
        val home = Uri.parse(url ?: return false)
        return page.host != null && page.scheme == home.scheme &&
                page.host == home.host && page.port == home.port
    }

    /**
     * Used on courseware pages; it also makes the toolbar visible again after the second title
     * branch hid it.
     */
    fun showTitleBar() {
        findViewById<Toolbar>(R.id.toolbar).visibility= View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar).contentInsetStartWithNavigation = 0
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.ic_fold_line_left_white)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            if (mAgentWeb?.back() == false) {
                finish()
            }
        }
        findViewById<AppCompatTextView>(R.id.toolbar_title).setText(title)
    }

    /**
     * 自定义的获取webviewclient的客户端。由于agent.go()会生成一个默认的webviewclient,而后续又需添加自定义的webviewclient
     * 所以我们使用一个委托的模式来接入
     */
    inner class NewDefaultWebClient : MiddlewareWebClientBase() {
        /**
         * Every page start re-evaluates the toolbar, so leaving a courseware page restores the
         * title-based layout through initTitleBar.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            currentPageUrl = url
            // Matches either of the two courseware address prefixes.
            if ((url != null && url.startsWith("https://cwstest.courseware.example")) ||
                (url != null && url.startsWith("https://cws.courseware.example"))
            ) {
                showTitleBar()
            }else{
                initTitleBar()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            currentPageUrl = url
            // The token is embedded in the script as a quoted literal and dispatched as a window
            // event, so page code can listen for tokenReady.
            if (isTrustedUrl(url)) {
                mAgentWeb!!.jsAccessEntrace.quickCallJs(
                    "window.dispatchEvent(new CustomEvent('tokenReady', {" +
                            "detail: {token: '${DataBeanUtils.token}'}" +
                            "}))"
                )
            }
        }
    }

    inner class AndroidInterface(
        agent: AgentWeb,
        context: Context
    ) {

        @JavascriptInterface
        fun getAuthToken(): String {
            // Returns an empty string instead of the token when the last recorded page is not on
            // the starting origin.
            return if (isTrustedUrl(currentPageUrl)) DataBeanUtils.token else ""
        }
        @JavascriptInterface
        fun  closeWindow()  {
            // Lets page script close this screen.
            finish()
        }
    }


    private fun startActivity(url: String) {
        try {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        // Each lifecycle forward updates the web view before the base class runs and needs
        // mAgentWeb to have been created in initView.
        mAgentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }


    companion object {
        /**
         * The launcher must use these keys for the URL and title extras.
         */
        val EXTRAS_URL = "url"
        val EXTRAS_TITLE = "title"
    }


}
