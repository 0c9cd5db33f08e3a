/*
 * Shows the launch screen, stores the display size in ConfigUtils and, after a short delay, opens
 * the guide, login or main screen. initView runs initConfig first and then posts toActivity 600 ms
 * later. toActivity chooses the next screen from the GUIDE flag in MMKV and the stored login
 * state, then calls finish so back does not return to the splash.
 */
package com.torvifen.ui.hello

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import androidx.databinding.ViewDataBinding
import com.jaeger.library.StatusBarUtil
import com.torvifen.ConfigUtils
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel
import com.torvifen.common.utils.ScreenUtils
import com.torvifen.ui.login.LoginActivity
import com.torvifen.utils.DataBeanUtils
import com.tencent.mmkv.MMKV

class SplashActivity : BaseActivity<NoViewModel, ViewDataBinding>() {


    override fun layoutId(): Int = R.layout.activity_splash

    val TAG: String = "SplashActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenUtils.fullScreen(this)
        StatusBarUtil.setLightMode(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        // A Handler with no argument uses the current thread's looper, here the main thread, so
        // toActivity runs on the UI thread.
        Handler().postDelayed(Runnable {
            toActivity()
        }, 600)
    }


    fun initConfig() {
        val metrics = DisplayMetrics()
        // The sizes are in pixels for the default display.
        windowManager.defaultDisplay.getMetrics(metrics)
        ConfigUtils.displayWidth = metrics.widthPixels
        ConfigUtils.displayHeight = metrics.heightPixels
    }

    fun toActivity() {

        // decodeBool returns false when the key is missing, so a first launch goes to
        // GuideActivity.
        if (MMKV.defaultMMKV().decodeBool("GUIDE")) {
            // Login is needed if there is no personId or if isLoginFaceOK returns false.
            if (DataBeanUtils.personId.isNullOrEmpty() || !DataBeanUtils.isLoginFaceOK())
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            else
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
            finish()
        }
    }

    override fun initData() {

    }
}
