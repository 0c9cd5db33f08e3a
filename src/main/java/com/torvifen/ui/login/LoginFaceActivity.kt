/*
 * Runs the face capture and face login screen. The `state` of the `FaceMatchInfo` passed in the
 * intent picks the first page: the capture page or the login page. `doGetFic` and `doFace` set
 * `imageType` and then start `FaceDetectActivity`. `onMessageEvent` later gets a base64 image
 * event and uses `imageType` to route it to `SignFR` (capture) or `SignFRLogin` (login) on the
 * view model. The LiveData observers in `initData` then turn each result into the matching page:
 * login, capture error, recognition error, or a delayed `RESULT_OK` finish.
 */
package com.torvifen.ui.login

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.telnevan.pxkt.ui.fragment.permission.PermissionPopupUtils
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseResult
import com.torvifen.ui.baidu.face.faceUpload.FaceDetectActivity
import com.torvifen.ui.baidu.face.manager.QualityConfigManager
import com.torvifen.ui.baidu.face.myConfig.MyFaceConfig
import com.torvifen.ui.baidu.face.utils.SharedPreferencesUtil
import com.torvifen.ui.login.net.LoginViewModel
import com.torvifen.ui.login.net.PicResult
import com.torvifen.ui.login.net.entity.FaceMatchInfo
import com.torvifen.utils.ToastHelper
import com.tbruyelle.rxpermissions.RxPermissions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 人脸识别
 */
class LoginFaceActivity : BaseActivity<LoginViewModel, ViewDataBinding>() {


    /**
     * Supplies the layout resource; every view looked up by id in this class comes from it.
     */
    override fun layoutId(): Int {
        return R.layout.activity_login_face
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    //1=照片采集 2=人像认证
    var imageType = 1

    /**
     * Read once in `initView`. A null value leaves the page at the layout's defaults, and no
     * button listener is set from it.
     */
    var faceMatchInfo: FaceMatchInfo? = null
    /**
     * Registers for EventBus events and sets up the header and face SDK before the null check, so
     * both happen even when no match info was passed.
     */
    override fun initView(savedInstanceState: Bundle?) {


        // The nullable cast turns a missing extra into null instead of throwing.
        faceMatchInfo = intent.getSerializableExtra("faceMatchInfo") as FaceMatchInfo?

        EventBus.getDefault().register(this)
        initHead()
        initLicense()

        // With no match info this returns without calling `noPicPage` or `hasPicPage`, so
        // `btn_confirm` gets no click listener here.
        faceMatchInfo ?: return

        // States 0 and 3 show the capture page. Any other state, for example 1, shows the face
        // login page.
        when (faceMatchInfo!!.state) {
            0 ->
            {
                noPicPage()
            }
            3 ->
            {
                noPicPage()
            }
            else -> {
                hasPicPage()
            }
        }
    }

    /**
     * A successful capture switches straight to the login page, so the next button press runs
     * `doFace` instead of capturing again.
     */
    override fun initData() {
        viewModel.liveDataSignFR.observe(this) {
            hasPicPage()
        }

        viewModel.liveDataSignFR_error.observe(this) {
            picErrorPage(it)
        }

        // On the main thread, `Handler()` binds to the main looper. The result and `finish` run
        // 500 ms after the toast is shown.
        viewModel.liveDataSignFRLogin.observe(this) {
            ToastHelper.showToast("人脸识别成功")
            Handler().postDelayed({
                setResult(RESULT_OK)
                finish()
            }, 500)

        }

        // The whole result is passed along with its message so `faceErrorPage` can read the
        // remaining attempt count from its data.
        viewModel.liveDataSignFRLogin_error.observe(this) {
            faceErrorPage(it.msg(), it)
        }
    }


    /**
     * Delivered on the main thread because both branches update views. Only the two tags below are
     * handled; any other tag is ignored. `imageType` holds the value set by the last `doGetFic`
     * (1) or `doFace` (2). For example, after `doFace`, a `FACE_BASE_IMAGE` event sends the image
     * to `SignFRLogin`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any>) {
        if (baseEvent.TAG == "FACE_BASE_IMAGE") {
            val base64Image = baseEvent.data.toString()
            when (imageType) {
                1 -> viewModel.SignFR(base64Image)
                2 -> viewModel.SignFRLogin(base64Image)
            }


        } else if (baseEvent.TAG == "FACE_TIME_OUT") {
            when (imageType) {
                1 -> picErrorPage("人脸采集超时")
                2 -> faceErrorPage("人脸识别超时")
            }
        }
    }

    /**
     * Unregisters before `super.onDestroy`, matching the register call in `initView`, so no events
     * reach a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * The cast requires the parent of `cl` to be a `FrameLayout`. The cutout height is added to
     * the current margin, so each extra call would push the header down again.
     */
    fun initHead() {
        // 根据手机顶部刘海屏幕高度，调整标题栏边距
        val layoutParams =
            findViewById<ConstraintLayout>(R.id.cl).layoutParams as (FrameLayout.LayoutParams)
        layoutParams.topMargin = layoutParams.topMargin + ConfigUtils.displayCutoutHeight
        // Assigning the params back is what makes the view lay out with the new margin.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams

        // 设置返回按钮
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    //没有照片显示
    fun noPicPage() {
        // Unlike `hasPicPage`, this does not set the visibility of `imageView` or `ll_error`, so
        // it relies on those views' current state.
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸采集"

        findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.login_face_nopic)
        findViewById<AppCompatTextView>(R.id.btn_confirm).text = "人脸采集"
        findViewById<AppCompatTextView>(R.id.btn_confirm).setOnClickListener {
            doGetFic()
        }
    }

    //有照片显示页面  人脸登录
    fun hasPicPage() {
        // Resets `imageView` and `ll_error` visibility, so this also restores the normal page
        // after a capture error.
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸识别登录"

        findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.login_face_haspic)
        findViewById<ImageView>(R.id.imageView).visibility =View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_error).visibility =View.GONE
        findViewById<AppCompatTextView>(R.id.btn_confirm).text = "人脸识别登录"
        findViewById<AppCompatTextView>(R.id.btn_confirm).setOnClickListener {
            doFace()
        }
    }

    //错误页面-人脸采集错误
    fun picErrorPage(error: String?) {
        // A null or empty error keeps whatever text `tv_error_d` already shows. The button retries
        // capture through `doGetFic`.
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "采集失败"


        findViewById<ImageView>(R.id.imageView).visibility =View.GONE
        findViewById<ConstraintLayout>(R.id.ll_error).visibility =View.VISIBLE

        findViewById<AppCompatTextView>(R.id.btn_confirm).text = "重新采集"

        if (!TextUtils.isEmpty(error)) {
            findViewById<AppCompatTextView>(R.id.tv_error_d).text = error
        }
        findViewById<AppCompatTextView>(R.id.btn_confirm).setOnClickListener {
            doGetFic()
        }
    }

    //错误页面-人脸识别错误
    fun faceErrorPage(msg: String, error: BaseResult<PicResult>? = null) {
        // The button and the attempts notice both depend on `remaSignFRErrorCount` in the result
        // data. Missing data is handled as a plain, retryable failure.
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "验证失败"
        findViewById<ImageView>(R.id.imageView).visibility =View.GONE
        findViewById<ConstraintLayout>(R.id.ll_error).visibility =View.VISIBLE

        findViewById<AppCompatTextView>(R.id.btn_confirm).text = "重新识别"

        if (!TextUtils.isEmpty(msg)) {
            findViewById<AppCompatTextView>(R.id.tv_error_d).text = msg
        }

        if (error?.data != null) {
            // The notice row is shown only when data exists and the count is above zero.
            if (error.data!!.remaSignFRErrorCount > 0) {
                findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility =View.VISIBLE
                val verStr =
                    "剩余[" + error.data!!.remaSignFRErrorCount + "]次识别机会，失败将锁定[时长]"
                val spannableString = SpannableString(verStr)
                // The span covers just the count digits. The prefix "剩余[" is 3 characters, so for
                // a count of 12 the span runs from 3 to 5 and highlights "12".
                val end =
                    3 + error.data!!.remaSignFRErrorCount.toString().length
                // Despite the variable name `blue`, this holds the parsed colour used to highlight
                // the digit span.
                val blue = Color.parseColor("#e70000")

                spannableString.setSpan(
                    ForegroundColorSpan(blue),
                    3,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<AppCompatTextView>(R.id.text_notic2).text = spannableString
            } else {
                findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility =View.GONE
            }
        } else {
            findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility =View.GONE
        }

        // A count of zero or less turns the button into "返回", which closes the screen. Missing
        // data, or a positive count, keeps the retry through `doFace`.
        if (error?.data != null && error.data!!.remaSignFRErrorCount <= 0) {
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "返回"
            findViewById<AppCompatTextView>(R.id.btn_confirm).setOnClickListener {
                finish()
            }
        } else {
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "重新识别"
            findViewById<AppCompatTextView>(R.id.btn_confirm).setOnClickListener {
                doFace()
            }

        }
    }

    /**
     * 人脸采集
     */
    fun doGetFic() {
        // Set before the permission check, so it stays 1 even if the user then denies the
        // permissions.
        imageType = 1
        val rxPermissions = RxPermissions.getInstance(this)
        // The explanation popup appears only when at least one permission is missing. The
        // subscriber dismisses it whatever the answer.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PermissionPopupUtils.instance
                .showPermissionPopup(this, "获取相机、存储权限，用于实现人脸识别功能")
        }

        // RxPermissions emits `true` only when every requested permission is granted, so the
        // detector starts only with both camera and storage access.
        rxPermissions
            .request(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { hasPermision ->
                PermissionPopupUtils.instance.dismiss()
                if (hasPermision) {
                    // No activity result is read back. This screen reacts only to the
                    // `FACE_BASE_IMAGE` and `FACE_TIME_OUT` events in `onMessageEvent`.
                    startActivity(Intent(this, FaceDetectActivity::class.java))
                } else {
                    ToastHelper.showToast("请授权人脸识别所需权限")

                }
            }

    }

    /**
     * 人脸登录
     */
    fun doFace() {
        // Same flow as `doGetFic`, except that the image event that follows is routed to
        // `SignFRLogin`.
        imageType = 2
        val rxPermissions = RxPermissions.getInstance(this)
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PermissionPopupUtils.instance
                .showPermissionPopup(this, "获取相机、存储权限，用于实现人脸识别功能")
        }

        rxPermissions
            .request(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { hasPermision ->
                PermissionPopupUtils.instance.dismiss()
                if (hasPermision) {
                    startActivity(Intent(this, FaceDetectActivity::class.java))
                } else {
                    ToastHelper.showToast("请授权人脸识别所需权限")

                }
            }


    }


    fun doFacePage() {

    }

    /**
     * If building the config fails, the SDK is not initialised and the screen stays open. An init
     * failure closes the screen.
     */
    private fun initLicense() {
        val isSuccess = setFaceConfig()
        if (!isSuccess) {
            ToastHelper.showToast("初始化失败 = json配置文件解析出错")
            return
        }
        FaceSDKManager.getInstance().initialize(
            this, "your-license-id",
            "idl-license.face-android", object : IInitCallback {
                override fun initSuccess() {

                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    // The failure callback may arrive off the main thread, so the toast and
                    // `finish` are moved onto the UI thread.
                    runOnUiThread {
                        ToastHelper.showToast("初始化失败 = $errCode, $errMsg")
                        finish()
                    }
                }
            })
    }

    /**
     * 应用配置相关
     *
     * @return true: 配置成功 false: 配置出错
     */
    private fun setFaceConfig(): Boolean {
        // 获取FaceSDKManager对象
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        // A stored value of -1 means no saved level, in which case `MyFaceConfig.qualityLevel` is
        // used instead.
        val quality =
            SharedPreferencesUtil(this)
                .getSharedPreference("quality_save", -1) as Int
        val qualityLevel: Int
        qualityLevel = if (quality == -1) {
            MyFaceConfig.qualityLevel!!
        } else {
            quality
        }
        val qualityConfigManager = QualityConfigManager.getInstance()
        qualityConfigManager.readQualityFile(
            applicationContext, 1
        )
        // A missing quality config returns false, which makes `initLicense` show the parse-error
        // toast and skip SDK init.
        val config = qualityConfigManager.config ?: return false
        faceConfig.setBlurnessValue(config.blur) // 模糊度
        faceConfig.setBrightnessValue(config.minIllum) // 最小亮度
        faceConfig.setBrightnessMaxValue(config.maxIllum) // 最大亮度
        faceConfig.setOcclusionLeftEyeValue(config.leftEyeOcclusion) // 左眼遮挡
        faceConfig.setOcclusionRightEyeValue(config.rightEyeOcclusion) // 右眼遮挡
        faceConfig.setOcclusionNoseValue(config.noseOcclusion) // 鼻子遮挡
        faceConfig.setOcclusionMouthValue(config.mouseOcclusion) // 嘴巴遮挡
        faceConfig.setOcclusionLeftContourValue(config.leftContourOcclusion) // 左脸颊遮挡
        faceConfig.setOcclusionRightContourValue(config.rightContourOcclusion) // 右脸颊遮挡
        faceConfig.setOcclusionChinValue(config.chinOcclusion) // 下巴遮挡
        faceConfig.setHeadPitchValue(config.pitch) // 三维角度，俯仰角度
        faceConfig.setHeadYawValue(config.yaw) // 三维角度，左右角度
        faceConfig.setHeadRollValue(config.roll) // 三维角度，翻转角度
        // From here on, the values are fixed constants rather than values from the quality file.
        // The crop is 480 wide by 640 high.
        faceConfig.setMinFaceSize(200)
        faceConfig.setNotFaceValue(0.6f) // 人脸阀值
        faceConfig.setEyeClosedValue(0.7f) // 睁闭眼阀值
        faceConfig.setCacheImageNum(3)
        // The `!!` operators throw if `MyFaceConfig` has not set these values.
        faceConfig.setLivenessTypeList(MyFaceConfig.livenessList)
        faceConfig.setLivenessRandom(MyFaceConfig.isLivenessRandom!!)
        faceConfig.setSound(MyFaceConfig.isOpenSound!!)
        faceConfig.setScale(1f)
        faceConfig.setCropHeight(640)
        faceConfig.setCropWidth(480)
        faceConfig.setEnlargeRatio(1.5f)
        faceConfig.setTimeDetectModule(15000)
        faceConfig.setFaceFarRatio(0.4f)
        faceConfig.setFaceClosedRatio(1.0f)
        // Stores the updated config back on the SDK manager before `initialize` is called.
        FaceSDKManager.getInstance().faceConfig = faceConfig
        return true
    }


}
