/*
 * Shows the about screen: a toolbar pushed below the display cutout, the installed app version,
 * links that open WebViewActivity for the privacy and user agreements, and an update check. The
 * privacy address arrives asynchronously from LoginViewModel through liveDataPrivacyRuleUrl and is
 * cached in privateUrl. Until it arrives, or if it is empty, a built-in page opens instead.
 * initData registers the observer before calling getPrivacyUrl so that the result is captured.
 */
package com.torvifen.ui.mine.childActivity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseViewModel
import com.torvifen.common.update.UpdateApp
import com.torvifen.ui.login.net.LoginViewModel

/**
 * 关于我们
 */
class AboutActivity : BaseActivity<LoginViewModel, ViewDataBinding>(), View.OnClickListener {
    val TAG = "AboutActivity"
    /**
     * Stays empty until the view model emits; an empty value makes the privacy link fall back to
     * the default page.
     */
    var privateUrl = ""
    override fun layoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
    }


    fun initHead() {
        // The cast needs the container's parent to be a FrameLayout, or it throws
        // ClassCastException; each call adds the cutout height again, so this must run only once
        // per screen.
        var params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params.topMargin =
            params.topMargin + ConfigUtils.displayCutoutHeight
        // Assigning the params back is what makes the new margin take effect in the next layout
        // pass.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "关于我们"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val packageManager = packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            val versionCode = packageInfo.versionCode
            findViewById<TextView>(R.id.text_version).text = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // The lookup of this app's own package normally succeeds; on failure the version text
            // keeps its layout default.
            e.printStackTrace()
        }
    }

    override fun initData() {
        viewModel.liveDataPrivacyRuleUrl.observe(this) {
            privateUrl = it
        }
        viewModel.getPrivacyUrl()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_privace_rule -> {
                Log.e(TAG, "onClick: " + privateUrl)
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRAS_TITLE, "用户隐私协议")
                if (privateUrl.isNullOrEmpty()) {
                    intent.putExtra(
                        WebViewActivity.EXTRAS_URL,
                        "https://api.example/html/Privacy.html"
                    )
                } else {
                    intent.putExtra(WebViewActivity.EXTRAS_URL, privateUrl)
                }
                startActivity(intent)
            }
            R.id.tv_agree -> {
                Log.e(TAG, "onClick: " + privateUrl)
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRAS_TITLE, "用户使用协议")
                // The server gives only the privacy URL, so the agreement always opens its own page.
                intent.putExtra(
                    WebViewActivity.EXTRAS_URL,
                    "https://api.example/html/UserAgreement.html"
                )
                startActivity(intent)
            }
            R.id.viewClick -> {
                // The generic cast is unchecked because type arguments are erased, so it succeeds
                // at runtime for this activity.
                UpdateApp(this as BaseActivity<BaseViewModel, ViewDataBinding>).checkUpdate(true)
            }
        }
    }


}
