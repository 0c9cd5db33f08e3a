/*
 * Hosts an AgentWeb page inside an activity. The URL and title arrive as intent extras, and the
 * title is put on the toolbar only when it is non-empty. The web view fills the layout container
 * and loads the URL once, during initView. The pause, resume and destroy overrides forward to the
 * web view before the base class handles them, so they need initView to have run.
 */
package com.torvifen.common.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.just.agentweb.AgentWeb
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel

class MoocWebActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    val TAG = "MoocWebActivity"
    private var mAgentWeb: AgentWeb? = null
    private var title: String? = null
    private var url: String? = null
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        url = intent.getStringExtra(MoocWebActivity.EXTRAS_URL)
        title = intent.getStringExtra(MoocWebActivity.EXTRAS_TITLE)
        // Lets the device choose the orientation instead of holding a fixed one.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        if (!title.isNullOrEmpty()) {
            findViewById<Toolbar>(R.id.toolbar).title = title
        }
        // Both -1 values are MATCH_PARENT, so the web view fills the container in both directions.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<LinearLayoutCompat>(R.id.layout)!!, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun layoutId(): Int {
        return R.layout.activity_mooc_webview
    }

    override fun onPause() {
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
          * Callers must use these extra keys when they put the URL and title into the launching
          * intent.
          */
         val EXTRAS_URL = "url"
         val EXTRAS_TITLE = "title"
    }
}
