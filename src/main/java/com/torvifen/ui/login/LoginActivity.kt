/*
 * Runs the login screen: it keeps the login button behind a privacy-consent checkbox and popup,
 * fills in saved credentials, and drives a chain of ViewModel calls in which each LiveData
 * observer starts the next step. A login click either logs in at once or, when
 * ConfigUtils.isMadapi matches the main service host, first looks up the user's institutions. It
 * then sets the base URL from a single result, or hands off to LoginChooseUrlActivity when there
 * are several. A successful login stores the user's identity and asks for configuration that
 * decides whether a face check in LoginFaceActivity (request 66) comes before the version and
 * major list, which picks defaults and opens MainActivity. The EventBus registration lets another
 * screen close this one with a LOGIN_ACTIVITY_FINISH event.
 */
package com.torvifen.ui.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jaeger.library.StatusBarUtil
import com.torvifen.ConfigUtils
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseApplication
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.network.retrofiturlmanager.RetrofitUrlManager
import com.torvifen.common.update.UpdateApp
import com.torvifen.common.utils.ScreenUtils
import com.torvifen.ui.login.net.LoginViewModel
import com.torvifen.ui.login.net.entity.LoginRequest
import com.torvifen.ui.login.net.entity.LoginResult
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigMinIntervalManager
import com.torvifen.widget.popupwindow.InputPopup2ButtonWindow
import com.torvifen.widget.popupwindow.PopUserPrivate
import com.torvifen.widget.popupwindow.popListChange.ItemValue
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_login.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<LoginViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "LoginActivity"
    /**
     * Filled by the liveDataPrivacyRuleUrl observer; while it is still empty, showUserPrivate
     * falls back to a fixed privacy page.
     */
    var privateUrl: String = ""
    val PRIVATE_POP = "PRIVATE_POP"
    override fun layoutId(): Int {
        return R.layout.activity_login
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Full-screen mode and the light status bar are applied before super.onCreate runs.
        ScreenUtils.fullScreen(this)
        StatusBarUtil.setLightMode(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy; without it onMessageEvent never receives
        // the finish event.
        EventBus.getDefault().register(this)
        initIntent()
        initAuthoritySdkFlag()
        initClick()
        // The consent popup appears each time the screen is created; its agree and disagree
        // buttons set the checkbox and the login button together.
        showPrivatePop()
        // Clears the app-wide major list so a later screen does not reuse one from a previous
        // session.
        BaseApplication.getInstance().setMajorList(null)
    }

    //必须的隐私授权弹窗
    var userPrivatePop: PopUserPrivate? = null

    /**
     * Builds the popup only once and reuses it, so repeated calls show the same instance again.
     */
    fun showPrivatePop() {
        if (userPrivatePop == null)
            userPrivatePop = PopUserPrivate(this, object : PopUserPrivate.CallBack {
                override fun clickDisagreeBtn() {
                    checkBox.isChecked = false
                    btn_login.isEnabled = checkBox.isChecked
                }

                override fun clickAgreeBtn() {
                    checkBox.isChecked = true
                    btn_login.isEnabled = checkBox.isChecked
                }

                override fun clickUserPrivate() {
                    showUserPrivate()
                }

                override fun onDismissCallback() {
                }
            })
        userPrivatePop!!.showPopupWindow()
    }

    //必须的隐私授权弹窗  结束
    /**
     * 接收到分发到事件
     *
     * @param baseEvent 基础事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any?>) {
        // Ignores events that arrive while the activity is already closing, so finish is not
        // called twice.
        if (isFinishing) return
        if (baseEvent.TAG == "LOGIN_ACTIVITY_FINISH") {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun onResume() {
        // Runs on every return to this screen, including after LoginChooseUrlActivity or
        // LoginFaceActivity, so the base URL and ConfigMinIntervalManager intervals are reset each
        // time.
        ConfigUtils.setBaseUrl("")
        ConfigMinIntervalManager.clearInterval()
        super.onResume()
    }

    var domainPop: PopListChange? = null

    private var isOpenEye = false
    fun initIntent() {
        // Resets the shared user, version and major data so that nothing from an earlier login is
        // carried into this one.
        DataBeanUtils.personId = ""
        DataBeanUtils.versionData = VersionAndMajor(arrayListOf(), 0, "", 0)
        DataBeanUtils.majorData = TMajorApp("", "", "", 0, "", 0, "")
        et_password.setTypeface(Typeface.DEFAULT)
        et_password.transformationMethod = PasswordTransformationMethod()
        // Reads back the name and password that the loginLiveData observer saves after a
        // successful login; a first launch shows empty fields.
        et_username.setText(MMKV.defaultMMKV().decodeString("LONGIN_NAME", ""))
        et_password.setText(MMKV.defaultMMKV().decodeString("LONGIN_PASSWORD", ""))

    }

    fun showUserPrivate() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.EXTRAS_TITLE, "用户隐私协议")
        if (privateUrl.isNullOrEmpty()) {
            intent.putExtra(
                WebViewActivity.EXTRAS_URL,
                "https://service-main.example/html/Privacy.html"
            )
        } else {
            intent.putExtra(WebViewActivity.EXTRAS_URL, privateUrl)
        }
        startActivity(intent)
    }

    var loginResult: LoginResult? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code 66 matches the startActivityForResult call in the face-check observer; only an
        // OK result continues to the version and major list.
        if (requestCode == 66 && resultCode == RESULT_OK) {//人脸信息上传
            viewModel.getVersionAndMajorList()
            DataBeanUtils.loginFaceOK()
        }
    }


    override fun initData() {
        viewModel.liveDataGetStudentList.observe(this) {
            // An institution is accepted only when the list is non-empty and its first entry has a
            // domain name; otherwise the user sees "no matching institution". For example, two
            // entries send the credentials to LoginChooseUrlActivity with an empty code, while one
            // entry sets its domain as the base URL and logs in here.
            if (!it.isNullOrEmpty() && !it[0].domainName.isNullOrEmpty()) {
                var userName = et_username.text.toString().trim()
                var passWord = et_password.text.toString().trim()
                if (it.size > 1) {
                    val intent = Intent(this, LoginChooseUrlActivity::class.java)
                    intent.putExtra(
                        "LOGIN_LOGIN_NAME", userName
                    )
                    intent.putExtra(
                        "LOGIN_PASS_WORD", passWord
                    )
                    intent.putExtra("LOGIN_CODE", "")
                    startActivity(intent)
                } else {
                    ConfigUtils.setBaseUrl(it[0].domainName)
                    viewModel.login(
                        LoginRequest(
                            userName = userName,
                            passWord = passWord,
                            "", "", loginType = "1"
                        )
                    )
                }

            } else {
                ToastHelper.showToast("找不到对应的机构")
            }
        }
        viewModel.loginLiveData.observe(this) {
            // Runs for every login response, even when the checks below reject it.
            DataBeanUtils.initLoginFace()
            // A missing personId ends the chain here, so no configuration request follows.
            if (it.personId.isNullOrEmpty()) {
                ToastHelper.showToast("登录失败")
                return@observe
            }
            loginResult = it
            DataBeanUtils.personId = it.personId!!
            DataBeanUtils.token = it.token
            // userTypeRegister is true only for userType "2"; the next line throws if userType is
            // null.
            DataBeanUtils.userTypeRegister = it.userType == "2"
            DataBeanUtils.userType = it.userType!!
            MMKV.defaultMMKV().encode("LONGIN_NAME", et_username.text.toString().trim())
            MMKV.defaultMMKV().encode("LONGIN_PASSWORD", et_password.text.toString().trim())
            // The version and major are reset after login so that the version-list observer below
            // can fill them with fresh defaults.
            DataBeanUtils.majorData = TMajorApp("", "", "", 0, "", 0, "")
            DataBeanUtils.versionData = VersionAndMajor(arrayListOf(), 0, "", 0)
            viewModel.GetOzConfigureList()
        }
        //人脸识别
        viewModel.liveDataGetOzConfigureList.observe(this) {
            // Only "1" turns on the face check; "0", an empty value or a null result skip straight
            // to loading the version and major list.
            if (it?.isFaceRecognitionLogin == "1") {//1:开启，0 或空 关闭
                viewModel.GetFaceMatchOnlyInfo()
            } else {
                viewModel.getVersionAndMajorList()
                DataBeanUtils.loginFaceOK()
            }
        }
        viewModel.liveDataGetFaceMatchOnlyInfo.observe(this) {
            // A null result or a registered student skips the face check. State 1 only shows a
            // "pending review" toast and stops the chain, leaving the user on this screen; any
            // other state opens LoginFaceActivity.
            if (it != null && !it.isRegisterStudent) {
                if (it.state == 1) {
                    ToastHelper.showToast("人脸识别照片已采集，请等待审核”")
                } else {
                    val faceMatchIntent = Intent(this, LoginFaceActivity::class.java)
                    faceMatchIntent.putExtra("faceMatchInfo", it)
                    startActivityForResult(faceMatchIntent, 66)
                }
            } else {
                viewModel.getVersionAndMajorList()
                DataBeanUtils.loginFaceOK()
            }
        }
        viewModel.liveDataVersionAndMajor.observe(this) {
            // Sets versionData and majorData only while their names are still null or empty, so
            // the first version with any majors and that version's first major become the
            // defaults. For example, with versions A (no majors), B (m1, m2) and C (m3), the
            // result is B and m1. The loop depends on the resets in the login observer having left
            // those names empty.
            for (item in it) {
                if (!item.majorList_App.isNullOrEmpty()) {
                    for (item2 in item.majorList_App!!) {
                        if (DataBeanUtils.versionData.versionName.isNullOrEmpty()) {
                            DataBeanUtils.versionData = item
                        }
                        if (DataBeanUtils.majorData.majorName.isNullOrEmpty()) {
                            DataBeanUtils.majorData = item2
                        }
                        Log.e(TAG, "initData: " + item.versionName + item2.majorName)
                    }
                }
            }
            // MainActivity is opened even when no version had majors; in that case the reset
            // placeholder values stay in place.
            val intent = Intent(this, MainActivity::class.java)
            Log.e(TAG, "initData: loginEnd" + System.currentTimeMillis())
            startActivity(intent)
            finish()
        }
        viewModel.loginErrorLiveData.observe(this) {
            ToastHelper.showToast(it.errMsg)
            // Besides the error toast, a statusCode equal to UPDATA_VERSION also starts
            // UpdateApp.checkUpdate with true.
            if (it.statusCode == UPDATA_VERSION) {
                UpdateApp(this).checkUpdate(true)
            }
        }
        viewModel.liveDataPrivacyRuleUrl.observe(this) {
            privateUrl = it
        }
        // The request is sent after its observer is registered, so the URL it returns reaches
        // privateUrl.
        viewModel.getPrivacyUrl()
    }

    var mDomainPop: InputPopup2ButtonWindow? = null
    var whiteNetList: ArrayList<ItemValue> = arrayListOf()
    /**
     * Each entry uses the same text as its label and its value. Entries are appended on every
     * call, so calling this twice lists each domain twice.
     */
    fun initWhiteNetList() {
        whiteNetList.add(ItemValue("https://alpha.example", "https://alpha.example"))
        whiteNetList.add(ItemValue("https://beta.example", "https://beta.example"))
        whiteNetList.add(ItemValue("https://gamma.example", "https://gamma.example"))
        whiteNetList.add(ItemValue("https://delta.example", "https://delta.example"))
        whiteNetList.add(ItemValue("https://epsilon.example", "https://epsilon.example"))
        whiteNetList.add(ItemValue("https://service-main.example", "https://service-main.example"))
        whiteNetList.add(
            ItemValue(
                "https://release.example",
                "https://release.example"
            )
        )
        whiteNetList.add(ItemValue("https://zeta.example", "https://zeta.example"))

        // The label shows the current base URL; a tap opens the list picker and a long press opens
        // free-text input.
        tv_domain.text =
            "当前域名:" + ConfigUtils.getBaseUrl() + "\n" + "点击切换,长按输入"
        tv_domain.visibility = View.VISIBLE
        for (item in whiteNetList) {
            if (item.getValueOrId() == ConfigUtils.getBaseUrl()) {
                Log.e(TAG, "initWhiteNetList: " + ConfigUtils.getBaseUrl())
                tv_domain.text =
                    "当前域名:" + ConfigUtils.getBaseUrl() + "\n" + "点击切换,长按输入"
            }
        }
        tv_domain.setOnClickListener { clickDomain() }
        tv_domain.setOnLongClickListener {
            showDomain()
            true
        }

    }

    fun showDomain() {
        // A new input popup is built on every long press, unlike the list picker, which is created
        // once.
        mDomainPop = InputPopup2ButtonWindow(object : InputPopup2ButtonWindow.CallBack {
            override fun clickBtn(etString: String, title: String) {
                // The typed text becomes the base URL at once. After 1000 ms the loading view and
                // both popups are dismissed, and the label is refreshed from RetrofitUrlManager's
                // global domain rather than from the typed text.
                ConfigUtils.setBaseUrl(etString)
                showLoading()
                val handler = Handler()
                handler.postDelayed({
                    domainPop?.dismiss()
                    dismissLoading()
                    tv_domain.text =
                        "当前域名:" + RetrofitUrlManager.getInstance()
                            .getGlobalDomain() + "\n" + "点击切换,长按输入"
                    mDomainPop?.dismissPop()
                }, 1000)
            }

            override fun onDismissCallback() {
            }
        })
        mDomainPop!!.showPopwindow(
            this,
            iv_welcome,
            "请输入域名",
            "请输入",
            true,
            ConfigUtils.getBaseUrl()
        )
    }

    fun clickDomain() {
        if (domainPop == null) {
            domainPop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    // The chosen item's value becomes the base URL, and the label then shows what
                    // RetrofitUrlManager reports as the global domain.
                    ConfigUtils.setBaseUrl(item.getValueOrId())
                    tv_domain.text =
                        "当前域名:" + RetrofitUrlManager.getInstance()
                            .getGlobalDomain() + "\n" + "点击切换,长按输入"
                }

                override fun clickCancaler() {
                }

            })
        }
        // Opens the picker over whiteNetList with 0 passed as the initial position argument.
        domainPop?.showPop(whiteNetList, 0, "请选择域名", "请输入", "0")
    }

    override fun onClick(v: View?) {
        // ClickUtils.canClick must allow the click before any branch below runs.
        if (!ClickUtils.canClick()) return

        when (v?.id) {
            R.id.btn_username, R.id.btn_code -> return
            com.edu.jgxl.R.id.iv_password_show -> {
                // isOpenEye false means the password is masked. Each tap swaps the icon and the
                // transformation, then moves the cursor back to the end of the text.
                if (isOpenEye) {
                    iv_password_show.setImageResource(R.mipmap.login_password_see)
                    et_password.transformationMethod = PasswordTransformationMethod.getInstance()
                    et_password.setSelection(et_password.text.toString().length)
                    isOpenEye = false
                } else {
                    iv_password_show.setImageResource(R.mipmap.login_password_not_see)
                    et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()

                    et_password.setSelection(et_password.text.toString().length)
                    isOpenEye = true
                }
            }
            R.id.tv_agreement -> {
                showUserPrivate()
            }
            com.edu.jgxl.R.id.btn_login -> {
                Log.e(TAG, "initClick: loginstart" + System.currentTimeMillis())
                //用户协议是否勾选
                if (!checkBox.isChecked) {
                    ToastHelper.showToast("请阅读并勾选用户隐私协议")
                    return
                }
                val userName = et_username.text.toString().trim()
                val passWord = et_password.text.toString().trim()
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
                    ToastHelper.showToast("用户名密码不能为空")
                    return
                } else {
                    // Hosts that isMadapi does not match log in directly against the current base
                    // URL. A matching host waits 500 ms and then looks up institutions, sending
                    // the entered user name as personId; the student-list observer continues from
                    // there.
                    if (!ConfigUtils.isMadapi("https://service-main.example")) {
                        viewModel.login(
                            LoginRequest(
                                userName,
                                passWord, "", "", loginType = "1"
                            )
                        )
                    } else {
                        val handler = Handler()
                        handler.postDelayed({
                            Log.e(TAG, "initClick: " + ConfigUtils.getBaseUrl())
                            Log.e(
                                TAG,
                                "initClick: " + RetrofitUrlManager.getInstance().globalDomain
                            )
                            val baseRequest = BaseRequest()
                            baseRequest.personId = userName

                            viewModel.getStudentList(baseRequest)
                        }, 500)


                    }
                }
            }
        }
    }

    fun initClick() {
        // The button starts disabled and follows the checkbox state after each checkbox tap.
        btn_login.isEnabled = false
        checkBox.setOnClickListener {
            btn_login.isEnabled = checkBox.isChecked
        }
    }

    /**
     * Has an empty body, so the call in initView has no effect.
     */
    fun initAuthoritySdkFlag() {
    }

    //禁用返回键
    override fun onBackPressed() {

    }
}
