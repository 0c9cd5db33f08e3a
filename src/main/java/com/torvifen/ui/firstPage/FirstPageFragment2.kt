/*
 * Hosts a page from the app's base URL inside an AgentWeb view, with an optional customer service
 * button. instance stores urlPath and showService in the arguments, and initView reads them back.
 * initView then registers on EventBus, sets up the service button when requested, moves the header
 * below the cutout and creates the WebView. The page URL embeds the current personId, which is
 * recorded so that onResume reloads only when that id has changed. The WebView client tracks the
 * current url and hands off to startLogin when a visible login route finishes. For pages on the
 * base URL's origin it dispatches a tokenReady event, and the JS bridge likewise returns the token
 * only to that origin.
 */
package com.torvifen.ui.firstPage

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseFragment
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.ui.firstPage.popwindow.PopFirstServicePhone
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.InputPopupWindow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FirstPageFragment2 : BaseFragment<FirstPageViewModel, ViewDataBinding>() {
    private var mAgentWeb: AgentWeb? = null
    val TAG = "FirstPageFragment"
    var showService = false
    var urlPath: String = ""

    companion object {
        /**
         * Both values are kept in instance fields and in the arguments Bundle.
         */
        fun instance(urlPath: String,showService:Boolean = false) =
            FirstPageFragment2().apply {
                // The arguments Bundle is what the framework restores with the fragment, while the
                // fields set below only seed this first instance.
                val args = Bundle()
                args.putString("urlPath", urlPath)
                args.putBoolean("showService", showService)
                this.urlPath = urlPath
                this.showService=showService
                this.arguments = args
            }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_first_page2
    }

    var inputPopupWindow: InputPopupWindow?=null
    var mLastPersonId: String = ""//标记上次加载页面时的personId，用于判断是否需要重新加载
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Arguments take precedence, and the current field values act as defaults for missing
            // keys.
            urlPath = it.getString("urlPath", urlPath)
            showService = it.getBoolean("showService", showService)
        }

        // This registration pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        if (showService == true) {
            initPopup() //初始化popupwindow
            initData()
            initClick()
        }
        initHead()
        initWebView()
    }

    private fun initHead() {
        var layout=(requireView().findViewById<LinearLayoutCompat>(R.id.layout).layoutParams)
        val lay2=(layout as ConstraintLayout.LayoutParams)
        // Adds the cutout height to the top margin from the layout, then reassigns the params so
        // the new margin takes effect.
        lay2.topMargin+= ConfigUtils.displayCutoutHeight
        requireView().findViewById<LinearLayoutCompat>(R.id.layout).layoutParams=lay2
    }

    /**
     * 接收gt的cid
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<String>) {
        // Only events tagged "GTUI_CID" are handled, and they are only logged.
        if (baseEvent.TAG == "GTUI_CID") {
            Log.e(TAG, "onMessageEvent: gtcid=" + baseEvent.data)
        }

    }

    override fun onDestroy() {
        mAgentWeb!!.webLifeCycle.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    fun getData() {
        // The result arrives through liveDataGetContactDetailsList, which initData observes.
        getViewModel().GetContactDetailsList()
    }

    /**
     * 初始化数据并显示客服按钮
     */
    fun initData() {
        // The observer is attached before getData runs. Each result hides the service icon when
        // t_ComplaintNumber is null or empty and shows it otherwise.
        getViewModel().liveDataGetContactDetailsList.observe(this) {
            if ( it.t_ComplaintNumber.isNullOrEmpty()){
                requireView().findViewById<AppCompatImageView>(R.id.iv_service).visibility = View.GONE
            }else{
                requireView().findViewById<AppCompatImageView>(R.id.iv_service).visibility = View.VISIBLE
            }

        }
        getData()



    }


    /**
     * 初始化输入弹窗
     */
    fun initPopup() {
        inputPopupWindow = InputPopupWindow(object : InputPopupWindow.CallBack {
            override fun clickBtn(etString: String?, title: String) {
                // Confirming the input only shows its text as a toast.
                ToastHelper.showToast(etString)
            }

            override fun onDismissCallback() {
            }

        })


    }



    fun initClick() {
        //客服电话选择窗口
        requireView().findViewById<AppCompatImageView>(R.id.iv_service).setOnClickListener {
            // A tap is dropped when ClickUtils.canClick returns false, and also while no contact
            // details have loaded yet.
            if (!ClickUtils.canClick()){
                return@setOnClickListener
            }
            if( getViewModel().liveDataGetContactDetailsList.value==null){
                return@setOnClickListener
            }else{
                // The popup is created on the first tap and reused after that.
                if (mServicePop == null) {
                    mServicePop = PopFirstServicePhone(requireContext())

                }
                mServicePop!!.showPop(getViewModel().liveDataGetContactDetailsList.value!!.t_ComplaintNumber)

            }

        }
    }

    var mServicePop: PopFirstServicePhone? = null

    /**
     * This field is written by WebViewClient callbacks on the UI thread and read by
     * JavascriptInterface methods, which run on a separate thread.
     */
    @Volatile
    private var mCurrentUrl: String? = null

    /**
     * Returns true only when the scheme and host match the base URL, ignoring case, and the ports
     * are equal. A null url or a base without a host gives false. An explicit default port does
     * not match an omitted one, because getPort returns -1 when no port is written.
     */
    private fun isAppOrigin(url: String?): Boolean {
        if (url == null) return false
        val target = Uri.parse(url)
        val base = Uri.parse(ConfigUtils.getBaseUrl())
        if (base.host.isNullOrEmpty()) return false
        return target.scheme.equals(base.scheme, true) &&
                target.host.equals(base.host, true) &&
                target.port == base.port
    }

    fun initWebView() {
        mAgentWeb = AgentWeb.with(this) //传入Activity or Fragment
            .setAgentWebParent(
                requireView().findViewById(R.id.layout),
                LinearLayout.LayoutParams(
                    -1,
                    -1
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                    // Recording the url at start means getAuthToken checks the page that is now
                    // loading, not the previous one.
                    mCurrentUrl = p1
                    super.onPageStarted(p0, p1, p2)
                }

                override fun onPageFinished(p0: WebView?, p1: String?) {
                    mCurrentUrl = p1
                    // Only a visible WebView whose finished url contains the login route calls
                    // startLogin. The return then skips both the token dispatch and the super call
                    // for that page.
                    if (p1 != null && p0?.visibility == View.VISIBLE && p1.contains("/h5onlineschool/#/pages/my/login/login")) {//可见才认为是真正的登录
                        Log.e("test", "url:" + p1)
                        startLogin()
                        return
                    }
                    if (isAppOrigin(p1)) {
                        // A same-origin page receives the token as a tokenReady CustomEvent on
                        // window. Pages on other origins get neither this event nor the token from
                        // the bridge.
                        mAgentWeb!!.jsAccessEntrace.quickCallJs("window.dispatchEvent(new CustomEvent('tokenReady', {detail: {token: '${DataBeanUtils.token}'}}))")
                    }
                    super.onPageFinished(p0, p1)
                }
            })
            .createAgentWeb()
            .ready()
            .go(
                createUrl()
            )
        // Page scripts reach AndroidInterface through the name "android".
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", context?.let { AndroidInterface(mAgentWeb!!, it) })//给H5提供接口
    }

    fun backWeb() {
        Log.e(TAG, "backWeb: ")
        mAgentWeb?.back()
    }

    fun loadWeb() {
        Log.e(TAG, "backWeb: ")
        // createUrl also records the personId it embeds, so the next onResume compares against the
        // id of this load.
        mAgentWeb!!.urlLoader.loadUrl(createUrl())

    }

    override fun onPause() {
        mAgentWeb!!.webLifeCycle.onPause() //暂停应用内所有WebView ， 调用mWebView.resumeTimers（）/mAgentWeb.getWebLifeCycle().onResume() 恢复WebView。
        super.onPause()
    }

    override fun onResume() {
        super.onResume()


        mAgentWeb!!.webLifeCycle.onResume() //恢复WebView
        // When the personId still equals the one recorded by createUrl, the page already shown is
        // kept. For example, a different user signing in causes a reload here.
        if (mLastPersonId != DataBeanUtils.personId)
            loadWeb()

    }

    fun createUrl(): String {
        // The id is recorded before the string is built, so mLastPersonId always equals the id
        // placed in the URL.
        mLastPersonId=DataBeanUtils.personId
        // urlPath must end where personId belongs. For example, base "B" + "p?id=" + "42" gives
        // "Bp?id=42&notShowMessage=1".
        var s = ConfigUtils.getBaseUrl() + urlPath + DataBeanUtils.personId + "&notShowMessage=1"
        Log.e("test","s:"+s)
        return s
    }

    /**
     * Page JavaScript calls these methods, and the constructor arguments are not stored.
     */
    inner class AndroidInterface(agentWeb: AgentWeb, context: Context) {
        @JavascriptInterface
        fun login() {
        }

        @JavascriptInterface
        fun getAuthToken(): String {
            // Uses the url tracked by the client callbacks, so a page that has moved off the base
            // origin receives an empty string.
            if (!isAppOrigin(mCurrentUrl)) {
                return ""
            }
            return DataBeanUtils.token
        }
    }


}
