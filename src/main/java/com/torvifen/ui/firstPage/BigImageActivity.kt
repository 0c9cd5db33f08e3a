/*
 * Shows one image in one of two modes: directly in an image view, or inside an AgentWeb page built
 * from inline HTML. initView reads url, title and A_TYPE from the launching Intent and sets the
 * title bar. It then picks image mode when the type is "1" and web mode otherwise. Both modes
 * toggle the visibility of the same layout container and image view. The WebView is created only
 * in web mode, and the null-safe lifecycle calls in onPause, onResume and onDestroy do nothing in
 * image mode.
 */
package com.torvifen.ui.firstPage

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding

import com.just.agentweb.AgentWeb
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel
import com.torvifen.utils.DpUtils
import com.torvifen.utils.image.ImageLoadUtils

class BigImageActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    private var mAgentWeb: AgentWeb? = null

    /**
     * Intent extra keys; BannerAdapter fills all three when it launches this screen.
     */
    companion object{
        val EXTRAS_URL="url"
        val EXTRAS_TITLE="title"
        val A_TYPE="A_TYPE"
    }

    override fun layoutId(): Int {
        Log.e(TAG, "layoutId: 2222" )
        return R.layout.activity_big_image
    }

    val TAG = "WebViewActivity"
    private var title: String? = null
    private var url: String? = null
    var aType:String=""

    override fun initView(savedInstanceState: Bundle?) {
        url=intent.getStringExtra(EXTRAS_URL)
        title=intent.getStringExtra(EXTRAS_TITLE)
        // The caller must supply A_TYPE, because a launch without it fails this assertion.
        aType=intent.getStringExtra(A_TYPE)!!
        setTitleAndBack(title)
        if (aType=="1"){
            initImg()
        }else{
            initWeb()
        }
    }

    override fun initData() {
    }

    private fun initImg() {
        // Image mode hides the web container and shows the image view, and initWeb does the
        // reverse.
        findViewById<LinearLayoutCompat>(R.id.layout).visibility=View.GONE
        findViewById<AppCompatImageView>(R.id.iv).visibility=View.VISIBLE

        ImageLoadUtils.loadBigImg(this,url,findViewById(R.id.iv))
    }

    private fun initWeb() {
        findViewById<LinearLayoutCompat>(R.id.layout).visibility=View.VISIBLE
        findViewById<AppCompatImageView>(R.id.iv).visibility=View.GONE

        // The img width attribute is the display width passed through DpUtils.px2dp, and the body
        // margin of 0 removes the default gap around the picture.
        var width=DpUtils.px2dp(ConfigUtils.displayWidth.toFloat())
        var html = "<html><body> " +
                "  <style type=\"text/css\">" +
                "    body{" +
                "     margin:0px;" +
                "    }" +
                "    </style>"
        html+= "  <img id=\"img\" src=\"$url\" width=\"${width}\"/>"+
                "</body></html>"

        // The agent starts with an empty url, and loadData then replaces the content, so the page
        // comes only from the HTML string built above.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById(R.id.layout),
                LinearLayout.LayoutParams(
                    -1,
                    -1
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(
                ""
            )
        mAgentWeb!!.urlLoader.loadData(html,"text/html","utf-8")

    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause() //暂停应用内所有WebView ， 调用mWebView.resumeTimers（）/mAgentWeb.getWebLifeCycle().onResume() 恢复WebView。
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume() //恢复WebView
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()//销毁webView
        super.onDestroy()
    }


}
