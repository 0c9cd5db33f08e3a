/*
 * Shows a web page full-screen inside a centered popup. onCreate builds an AgentWeb view inside
 * the layout's LinearLayout, starts loading url, clears the backgrounds of the web view and its
 * parent, and exposes an object to page scripts so a page can close the popup. onShow resumes and
 * onDismiss pauses the web view's lifecycle, so both depend on onCreate having set mAgentWeb
 * first.
 */
package com.torvifen.ui.home.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torvifen.R

class H5Popup: CenterPopupView {
    private var mAgentWeb: AgentWeb? = null
    var url: String
    var act: Activity

    constructor(act: Activity, url: String) : super(act) {
        this.act = act
        this.url = url
    }

    override fun getImplLayoutId() = R.layout.popup_h5


    @SuppressLint("JavascriptInterface")
    override fun onCreate() {
        super.onCreate()
        // The web view is attached with match-parent size (-1, -1), so it fills the popup's
        // container, and go(url) starts loading as soon as it is built.
        mAgentWeb = AgentWeb.with(activity)
                .setAgentWebParent(findViewById<LinearLayout>(R.id.layout), LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url)
        //设置背景透明
        setViewTouMing(mAgentWeb?.webCreator?.webView!!)
        setViewTouMing(mAgentWeb?.webCreator?.webParentLayout!!)
        // The object is registered under the name AppInterface, which is the name page scripts
        // must use.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("AppInterface", AndroidInterface(mAgentWeb!!,activity))

    }

    //在JS中调用window.AppInterface.closeWindow执行
    inner class AndroidInterface(agentWeb: AgentWeb, context: Context) {
        @JavascriptInterface
        fun closeWindow() {
            // JavascriptInterface methods are called on a background thread, so the dismissal is
            // posted to the view's thread.
            post { smartDismiss() }
        }
    }
    /**
     * The !! throws if onCreate has not yet assigned mAgentWeb.
     */
    override fun onShow() {
        super.onShow()
        // 恢复
        mAgentWeb!!.webLifeCycle.onResume()

    }

    override fun onDismiss() {
        super.onDismiss()
        mAgentWeb!!.webLifeCycle.onPause() //暂停WebView
    }

    // 设置弹窗的宽度
    override fun getPopupWidth(): Int {
        // The width and height both equal the screen size, so the popup covers the whole screen.
        return XPopupUtils.getScreenWidth(context) * 1
    }


    override fun getMaxWidth(): Int {
        return XPopupUtils.getScreenWidth(context) * 1
    }

    /**
     * Called on both the web view and its parent so the popup's own background shows through.
     */
    private fun setViewTouMing(vew :View){
        vew.setBackgroundColor(Color.TRANSPARENT)
        vew.setBackgroundColor(Color.TRANSPARENT)
    }


    // 设置弹窗的高度
    override fun getPopupHeight(): Int {
        return XPopupUtils.getScreenHeight(context) * 1
    }
}
