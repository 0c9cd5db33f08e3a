/*
 * Shows the general settings screen. It shows the image cache size from GlideCacheUtil and can
 * clear it, toggles the face-check sound flag in MyFaceConfig, opens the change-password and
 * privacy screens, and logs out. initView sets up the header, cache text and switch in that order,
 * and onClick routes clicks by view id. Logout calls MyViewModel.aPPQuite, waits briefly, then
 * clears session state in DataBeanUtils and ConfigUtils before starting login.
 */
package com.torvifen.ui.mine.childActivity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.baidu.face.myConfig.MyFaceConfig
import com.torvifen.ui.mine.ChangePasswordActivity
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.image.GlideCacheUtil

import org.greenrobot.eventbus.EventBus

class SetActivity : BaseActivity<MyViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "SetActivity"


    override fun layoutId(): Int {
        return R.layout.activity_set
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initCache()
        initSwitch()
    }


    fun initCache(){
        // The size is computed once for this log line and again for the text view below.
        Log.e(TAG, "initView: "+GlideCacheUtil.getInstance()!!.getCacheSize(this) )
        try {
            // If reading the size throws, the text view keeps the text the layout gives it.
            findViewById<AppCompatTextView>(R.id.tv_cache).text = GlideCacheUtil.getInstance()!!.getCacheSize(this)
        }catch (e:Exception){

        }

    }

    fun initHead(){
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params

        (findViewById<AppCompatTextView>(R.id.toolbar_title)).text = "通用设置"
        (findViewById<AppCompatImageView>(R.id.iv_back)).setImageResource(R.mipmap.ic_fold_line_left_black)
        (findViewById<AppCompatImageView>(R.id.iv_back)).setOnClickListener{
            this.finish()
        }

        // Users with userTypeRegister true get no change-password row; linear1 turns INVISIBLE,
        // not GONE, so it still takes its space in the layout.
        if(DataBeanUtils.userTypeRegister == true){
            (findViewById<LinearLayoutCompat>(R.id.ll_change_pwd)).visibility = View.GONE
            findViewById<View>(R.id.linear1).visibility = View.INVISIBLE
        }

    }

    override fun initData() {
        viewModel.liveDataAppQuite.observe(this){
            if(this.isFinishing){

            }
        }
    }

    fun initSwitch(){
        // Comparing with true leaves the switch off unless the flag is exactly true; the listener
        // comes after, so this first value is not written back.
        findViewById<SwitchCompat>(R.id.switch4).isChecked = MyFaceConfig.isOpenSound == true
        findViewById<SwitchCompat>(R.id.switch4).setOnCheckedChangeListener { buttonView, isChecked ->
            MyFaceConfig.isOpenSound = isChecked
        }
    }

    override fun onClick(v: View?) {
        // Each case matches one clickable row; v must be non-null here.
        when(v!!.id){
            R.id.ll_cache ->{
                // After clearing, the size is read again so the text shows what is left; if
                // clearing throws, the size is still re-read and a failure toast appears.
                try {
                    //清除成功
                    GlideCacheUtil.getInstance()!!.clearImageAllCache(this)
                    (findViewById<AppCompatTextView>(R.id.tv_cache)).text = GlideCacheUtil.getInstance()!!.getCacheSize(this)
                    ToastUtils.showToast("清除成功")
                } catch (e: Exception) {
                    //清除失败
                    (findViewById<AppCompatTextView>(R.id.tv_cache)).text = GlideCacheUtil.getInstance()!!.getCacheSize(this)
                    ToastUtils.showToast("清除失败")
                }


            }
            // This case matches the id from com.edu.jgxl.R, not from this module's R.
            com.edu.jgxl.R.id.ll_change_pwd ->{
                val intent = Intent(this, ChangePasswordActivity::class.java)
                startActivity(intent)
            }
            R.id.ll_private ->{
                val intent = Intent(this, PrivateSettingActivity::class.java)
                startActivity(intent)
            }
            // The quit request starts first; 100 ms later, on the looper of the thread that built
            // the Handler, the local session is reset, unless the activity is already finishing.
            R.id.text_out ->{
                viewModel.aPPQuite()
                Handler().postDelayed({
                    if(this.isFinishing){

                    }else{
                        // Person id and base URL are emptied and both selection records replaced
                        // with empty values before startLogin, and SIGN_OUT is posted only after
                        // that, so subscribers see the cleared state; finish then closes this
                        // screen.
                        DataBeanUtils.personId = ""
                        ConfigUtils.setBaseUrl("")
                        DataBeanUtils.versionData = VersionAndMajor(ArrayList(),0,"",0)//专业选择清空
                        DataBeanUtils.majorData  = TMajorApp("","","",0,"",0,"")
                        startLogin()
                        EventBus.getDefault().post(BaseEvent("SIGN_OUT", ""))
                        finish()
                    }
                },100)

            }
        }
    }
}
