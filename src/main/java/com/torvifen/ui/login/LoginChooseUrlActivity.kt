/*
 * Acts as a login step where an organization is chosen, which sets the base URL before the user
 * signs in. Credentials come from intent extras, and loginName is used to request the organization
 * list. The first entry in that list is applied automatically, and the anchored popup lets the
 * user pick another one. A successful login stores the session in DataBeanUtils and MMKV, then
 * resets and reloads the version and major selection, opens MainActivity and closes this screen.
 * Login errors show a toast and can trigger an app update check.
 */
package com.torvifen.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.jaeger.library.StatusBarUtil
import com.torvifen.ConfigUtils
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.network.ResponseThrowable
import com.torvifen.common.update.UpdateApp
import com.torvifen.common.utils.ScreenUtils
import com.torvifen.ui.login.net.LoginViewModel
import com.torvifen.ui.login.net.entity.GetStudentListResult
import com.torvifen.ui.login.net.entity.LoginRequest
import com.torvifen.ui.login.net.entity.LoginResult
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import com.torvifen.widget.popupwindow.popListChange.anchor.PopListChange4Anchor
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

import razerdp.basepopup.BasePopupWindow

class    LoginChooseUrlActivity : BaseActivity<LoginViewModel, ViewDataBinding>(), View.OnClickListener {

    var pop: PopListChange4Anchor? = null
    var loginName = ""
    var password = ""
    var code = ""
    /**
     * These calls run before the base class's onCreate, so the full-screen and light status bar
     * settings are applied before anything the base class sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenUtils.fullScreen(this)
        StatusBarUtil.setLightMode(this)
        super.onCreate(savedInstanceState)

    }

    override fun layoutId(): Int {
        return R.layout.activity_login_choose_url
    }

    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initPop()
    }

    fun initIntent() {


        // The !! operators make this screen crash if any of the three extras is missing. Callers
        // must pass all three, and an empty password later selects code login.
        loginName = intent.getStringExtra("LOGIN_LOGIN_NAME")!!
        password = intent.getStringExtra("LOGIN_PASS_WORD")!!
        code = intent.getStringExtra("LOGIN_CODE")!!

        val request = BaseRequest()
        request.personId = loginName

        viewModel.getStudentList(request)

    }

    override fun initData() {
        // Only the first entry is applied on load. A later pick from the popup overwrites both the
        // displayed name and the base URL.
        viewModel.liveDataGetStudentList.observe(this){
            if (it.isNullOrEmpty()) return@observe
            findViewById<AppCompatTextView>(R.id.tv_url_name).text=it[0].ozName
            ConfigUtils.setBaseUrl(it[0].domainName)

        }
        viewModel.loginLiveData.observe(this, Observer<LoginResult> {
            // Both a null result and a missing personId count as a failed login.
            if (it?.personId.isNullOrEmpty()){
                ToastHelper.showToast("登录失败")
                return@Observer
            }
            DataBeanUtils.personId = it.personId!!
            DataBeanUtils.token = it.token
            // userTypeRegister is true only when userType is exactly "2".
            DataBeanUtils.userTypeRegister = it.userType=="2"
            DataBeanUtils.userType = it.userType!!
            MMKV.defaultMMKV().encode("LONGIN_NAME", loginName)
            MMKV.defaultMMKV().encode("LONGIN_PASSWORD", password)

            //清空已选专业与版本，再获取版本专业列表
            DataBeanUtils.majorData = TMajorApp("", "", "", 0, "", 0, "")
            DataBeanUtils.versionData = VersionAndMajor(arrayListOf(), 0, "", 0)
            viewModel.getVersionAndMajorList()
        })
        viewModel.liveDataVersionAndMajor.observe(this, Observer {
            // Each assignment happens only while the stored name is still empty. For example, with
            // versions A (no majors), B (majors m1, m2) and C (m3), and non-empty names, the
            // result is version B and major m1.
            for (versionAndMajor in it) {
                if (versionAndMajor.majorList_App.isNullOrEmpty().not()) {
                    for (tMajorApp in versionAndMajor.majorList_App!!) {
                        if (DataBeanUtils.versionData.versionName.isNullOrEmpty()) {
                            DataBeanUtils.versionData = versionAndMajor
                        }
                        if (DataBeanUtils.majorData.majorName.isNullOrEmpty()) {
                            DataBeanUtils.majorData = tMajorApp
                        }
                    }

                }
            }
            // Navigation happens even when no version has majors, which leaves the empty
            // placeholders in place.
            val intent = Intent(this@LoginChooseUrlActivity, MainActivity::class.java)
            startActivity(intent)
            // Subscribers to this event get a chance to close before this activity finishes.
            EventBus.getDefault().post(BaseEvent("LOGIN_ACTIVITY_FINISH", ""))
            finish()
        })

        viewModel.loginErrorLiveData.observe(this, Observer<ResponseThrowable>{
            ToastHelper.showToast(it.errMsg)
            if (it.statusCode == UPDATA_VERSION) {
                UpdateApp(this).checkUpdate(true)
            }
        })
    }

    fun initPop() {
        pop = PopListChange4Anchor(this, object : PopListChange4Anchor.CallBack {
            override fun clickItem(item: PopListChangeData, index: Int) {
                // The cast holds because the popup is only shown with liveDataGetStudentList
                // items.
                item as GetStudentListResult

                findViewById<AppCompatTextView>(R.id.tv_url_name).text=item.ozName
                ConfigUtils.setBaseUrl(item.domainName)
            }

        })
        // The popup is placed below the anchor view, centered horizontally, with a transparent
        // background.
        pop!!.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        pop!!.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        pop!!.setBackgroundColor(Color.TRANSPARENT)

    }

 override fun onClick(v: View?) {

     when (v?.id) {
        com.edu.jgxl.R.id.tv_url_name->{
            // Tapping the name does nothing until a non-empty list has arrived.
            if (viewModel.liveDataGetStudentList.value.isNullOrEmpty()) return
            pop?.run {
                showPop(viewModel.liveDataGetStudentList.value!!, this@LoginChooseUrlActivity.findViewById(R.id.tv_url_name))
            }
        }

        R.id.bg_login->{
            // An empty password sends code login, with loginName and code in the third and fourth
            // fields and "2" as the last argument. Otherwise the name and password are sent with
            // "1".
            if (password.isEmpty()){
                viewModel.login(LoginRequest("", "", loginName, code, "2"))
            }else{
                viewModel.login(LoginRequest(loginName, password, "", "", "1"))

            }
        }
        // Either back view closes the screen without logging in.
        R.id.text_back,com.edu.jgxl.R.id.iv_back -> finish()

    }

 }

}
