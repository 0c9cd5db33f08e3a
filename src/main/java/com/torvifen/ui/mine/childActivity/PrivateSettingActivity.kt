/*
 * Shows the privacy settings screen, with two switches whose states live in DataBeanUtils flags.
 * initView first moves the header below any display cutout. It then sets both switches from the
 * stored flags and attaches listeners that write changes back. The push switch also re-registers
 * with the server through FirstPageViewModel.RegisterCid, sending "-1" when push is off.
 */
package com.torvifen.ui.mine.childActivity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.firstPage.entity.RegisterCidRequest
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.utils.DataBeanUtils

class PrivateSettingActivity:BaseActivity<FirstPageViewModel, ViewDataBinding>(),View.OnClickListener{

    /**
     * 绑定初始化的id
     */
    override fun layoutId(): Int {
        return R.layout.activity_private_setting
    }

    /**
     * 初始化布局
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initSwitch()
    }

    fun initHead(){
        // The cast throws unless the parent is a FrameLayout; the cutout height adds to the margin
        // the layout already gives, so a margin of 0 and a cutout of 80 give 80.
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params

        (findViewById<AppCompatTextView>(R.id.toolbar_title)).text = "隐私设置"
        (findViewById<AppCompatImageView>(R.id.iv_back)).setImageResource(R.mipmap.ic_fold_line_left_black)
        (findViewById<AppCompatImageView>(R.id.iv_back)).setOnClickListener{
            this.finish()
        }
    }

    fun initSwitch(){
        findViewById<SwitchCompat>(R.id.switch_push).isChecked = DataBeanUtils.pushFlag
        findViewById<SwitchCompat>(R.id.switch_recommend).isChecked = DataBeanUtils.recommendFlag
        // While push stays off, "-1" is sent again every time this screen opens.
        if(!DataBeanUtils.pushFlag){
            viewModel.RegisterCid(RegisterCidRequest("-1"))
        }

        // The listeners are attached only after isChecked is set above, so loading the stored
        // values fires no callback and sends no request.
        findViewById<SwitchCompat>(R.id.switch_push).setOnCheckedChangeListener { buttonView, isChecked ->
            DataBeanUtils.pushFlag = isChecked
            // On: this device's id registers again (as BaseApplication.initGetuiPush gives it); off: "-1".
            viewModel.RegisterCid(RegisterCidRequest(if (isChecked) android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: "" else "-1"))
        }

        // Only the local flag changes here; no request is made.
        findViewById<SwitchCompat>(R.id.switch_recommend).setOnCheckedChangeListener { buttonView, isChecked ->
            DataBeanUtils.recommendFlag = isChecked
        }

    }



    /**
     * 初始化数据
     */
    override fun initData() {

    }

    /**
     *  监听点击
     */
    override fun onClick(v: View?) {
    }
}
