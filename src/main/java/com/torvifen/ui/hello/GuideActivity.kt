/*
 * Shows a full-screen onboarding banner of three images. When the user taps enter or skip, it
 * records that the guide was seen and opens the login or main screen. onCreate applies the
 * full-screen and light status bar settings, initView sets up the BGABanner, and toActivity is the
 * only way out of this screen.
 */
package com.torvifen.ui.hello

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGALocalImageSize
import com.jaeger.library.StatusBarUtil
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel
import com.torvifen.common.utils.ScreenUtils
import com.torvifen.ui.login.LoginActivity
import com.torvifen.utils.DataBeanUtils
import com.tencent.mmkv.MMKV

class GuideActivity : BaseActivity<NoViewModel, ViewDataBinding>() {


    override fun layoutId(): Int = R.layout.activity_guide

    override fun onCreate(savedInstanceState: Bundle?) {
        // These run before super.onCreate, so the window is already full-screen when the base
        // class does its setup.
        ScreenUtils.fullScreen(this)
        StatusBarUtil.setLightMode(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<BGABanner>(R.id.banner_guide_background)
            .setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip) {
                toActivity()
            }
        val localImageSize =
            BGALocalImageSize(720, 1280, 320f, 640f)

        findViewById<BGABanner>(R.id.banner_guide_background).setData(
            localImageSize, ImageView.ScaleType.CENTER_CROP,
            R.mipmap.guide1,
            R.mipmap.guide2,
            R.mipmap.guide3
        )
    }

    fun toActivity() {
        // SplashActivity reads this GUIDE flag on later launches to skip the guide.
        MMKV.defaultMMKV().encode("GUIDE", true)
        // A null or empty personId counts as not logged in.
        if (DataBeanUtils.personId.isNullOrEmpty())
            startActivity(Intent(this@GuideActivity, LoginActivity::class.java))
        else
            startActivity(Intent(this@GuideActivity, MainActivity::class.java))
        // finish removes the guide from the back stack, so pressing back does not return to it.
        finish()
    }

    override fun initData() {
    }

}
