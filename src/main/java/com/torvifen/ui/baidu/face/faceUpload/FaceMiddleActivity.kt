/*
 * Runs one screen that either collects a face template or checks a face for class sign-in, and
 * swaps its views in place as the flow advances. The intent extras choose a starting mode string,
 * and formatPageMode stores that mode and redraws the shared views for it. The confirm button asks
 * for camera and storage permission, then opens FaceDetectActivity for collection or
 * FaceLivenessActivity for sign-in. Captured images come back as EventBus events and are sent to
 * the view model, whose LiveData results move the mode on or close the screen. Timeouts and
 * mismatches raise a counter on OfflineClassesFaceRecognitionHelper, and once it reaches its
 * maximum the failure is reported and the page stops retrying.
 */
package com.torvifen.ui.baidu.face.faceUpload

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.telnevan.pxkt.ui.fragment.permission.PermissionPopupUtils
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.ui.baidu.face.manager.QualityConfigManager
import com.torvifen.ui.baidu.face.myConfig.MyFaceConfig
import com.torvifen.ui.baidu.face.utils.SharedPreferencesUtil
import com.torvifen.ui.firstPage.entity.CheckFaceTempalerRequest
import com.torvifen.ui.live.offlineClasses.OfflineClassesFaceRecognitionHelper
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.tbruyelle.rxpermissions.RxPermissions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The page mode is kept as an Enum aName string, not as the enum itself, so every branch below is
 * a string comparison; a string that matches no aName falls through every when and into the else
 * branch of formatPageMode.
 */
class FaceMiddleActivity : BaseActivity<MyViewModel, ViewDataBinding>(), View.OnClickListener {
    val TAG: String = this::class.java.simpleName
    /**
     * This is the one piece of state every handler branches on. initIntent writes it first, and
     * after that only formatPageMode changes it.
     */
    var mPageMode: String = Enum.采集模式.aName

    /**
     * The defaults for mFrom and mInitUpload are replaced as soon as initIntent reads the extras,
     * even when an extra is missing.
     */
    var mFrom: String = Enum.来自采集页.aName // 从采集页面
    var mInitUpload: String = Enum.进入时无人脸数据_需要预先采集.aName //  进入时，无人脸数据-需要预先采集

    /**
     * Holds the last image payload sent to CollectFaceTemplate; mSignInBase64 below holds the last
     * one sent for the sign-in check.
     */
    var mUploadBase64: String = ""
    var mSignInBase64: String = ""

    var mClassId: String = ""
    var mStudentName: String = ""
    /**
     * Set to true or false only inside the SDK init callbacks, on the UI thread; it stays false
     * until initSuccess runs.
     */
    var mIsInitSuccess = false

    /**
     * Each aName equals its constant's name. The constants fall into three groups: page modes, the
     * source page (来自…) and whether face data already exists on entry (进入时…).
     */
    enum class Enum(val aName: String) {
        采集模式("采集模式"),
        采集成功("采集成功"),
        采集成功_需要签到("采集成功_需要签到"),
        初始未录入人脸_采集("初始未录入人脸_采集"),
        初始已录入人脸_签到("初始已录入人脸_签到"),
        签到核验失败_超时_重新识别("签到核验失败_超时_重新识别"),
        签到核验失败_人脸不一致_重新识别("签到核验失败_人脸不一致_重新识别"),
        签到核验失败_已报告服务器("签到核验失败_已报告服务器"),
        来自采集页("来自采集页"),
        来自签到页("来自签到页"),
        进入时无人脸数据_需要预先采集("进入时无人脸数据_需要预先采集"),
        进入时有人脸数据_直接识别("进入时有人脸数据_直接识别")
    }

    /**
     * EventBus is registered before anything else so events from the capture activities started
     * later reach onMessageEvent. initLicense runs last and prepares the face SDK config before
     * the first capture can be launched.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initIntent()
        initHead()
        initLicense()
    }

    fun initIntent() {
        // getStringExtra returns null for a missing extra, and toString on that null gives the
        // text "null", which matches no Enum name.
        mFrom = intent.getStringExtra("FACE_FROM").toString()
        mInitUpload = intent.getStringExtra("FACE_INIT_UPLOAD").toString()
        mClassId = intent.getStringExtra("FACE_CLASSID").toString()

        // Example: FACE_FROM = 来自签到页 with FACE_INIT_UPLOAD = 进入时有人脸数据_直接识别 gives 初始已录入人脸_签到, and
        // any other upload value gives 初始未录入人脸_采集. A FACE_FROM that matches neither source keeps
        // the 采集模式 default.
        if (mFrom == Enum.来自签到页.aName) {
            if (mInitUpload == Enum.进入时有人脸数据_直接识别.aName) {
                // 进入时有人脸数据_直接识别 ---> 人脸识别签到
                mPageMode = Enum.初始已录入人脸_签到.aName
            } else {
                // 进入时无人脸数据_需要预先采集 ---> 未录入采集页面
                mPageMode = Enum.初始未录入人脸_采集.aName
            }
        } else if (mFrom == Enum.来自采集页.aName) {
            // 采集页面
            mPageMode = Enum.采集模式.aName
        }
        // mPageMode is already set at this point, but this call is still needed because it draws
        // the views for that mode.
        formatPageMode(mPageMode)

        // When the extra is missing, the name shown is the text "null".
        mStudentName = intent.getStringExtra("STUDENT_NAME").toString()
        findViewById<AppCompatTextView>(R.id.tv_name).text = mStudentName
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 接收人脸图片和超时事件，根据当前页面模式做相应处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any?>) {
        //  事件响应拿到图片
        if (baseEvent.TAG == "FACE_BASE_IMAGE") {
            // Collection modes upload the image, and sign-in and retry modes send it for checking.
            // Images that arrive in 采集成功 or 签到核验失败_已报告服务器 match no branch and are dropped.
            when (mPageMode) {
                Enum.采集模式.aName -> {
                    //  录入-> 请求录入接口
                    mUploadBase64 = baseEvent.data.toString()
                    // The result comes back through liveDataCollectFaceTemplate, observed in
                    // initData.
                    viewModel.CollectFaceTemplate(mUploadBase64)
                }
                Enum.初始未录入人脸_采集.aName -> {
                    //  录入-> 请求录入接口
                    mUploadBase64 = baseEvent.data.toString()
                    viewModel.CollectFaceTemplate(mUploadBase64)
                }
                Enum.初始已录入人脸_签到.aName -> {
                    //  签到-> 请求签到接口
                    CheckFaceTempaler(baseEvent)
                }
                Enum.采集成功_需要签到.aName -> {
                    CheckFaceTempaler(baseEvent)
                }
                Enum.签到核验失败_超时_重新识别.aName -> {
                    //  签到-> 请求签到接口
                    CheckFaceTempaler(baseEvent)
                }
                Enum.签到核验失败_人脸不一致_重新识别.aName -> {
                    //  签到-> 请求签到接口
                    CheckFaceTempaler(baseEvent)
                }
            }
        // 签到时, 超时重试
        } else if (baseEvent.TAG == "FACE_TIME_OUT") {
            // A timeout in a collection mode is only logged or ignored. Each sign-in mode counts
            // it as a failed attempt and retries in the timeout mode. In the reported mode the
            // counter still rises and the page stays reported, and signIn is called again if the
            // count is at or past the maximum.
            when (mPageMode) {
                Enum.采集模式.aName -> {
                    Log.e(TAG, "onMessageEvent: 采集模式采集超时")
                }
                Enum.初始未录入人脸_采集.aName -> {
                }
                Enum.初始已录入人脸_签到.aName -> {
                    checkFaceTimeOutAndFaceError(Enum.签到核验失败_超时_重新识别.aName)
                }
                Enum.采集成功_需要签到.aName -> {
                    checkFaceTimeOutAndFaceError(Enum.签到核验失败_超时_重新识别.aName)
                }
                Enum.签到核验失败_超时_重新识别.aName -> {
                    checkFaceTimeOutAndFaceError(Enum.签到核验失败_超时_重新识别.aName)
                }
                Enum.签到核验失败_人脸不一致_重新识别.aName -> {
                    checkFaceTimeOutAndFaceError(Enum.签到核验失败_超时_重新识别.aName)
                }
                Enum.签到核验失败_已报告服务器.aName -> {
                    checkFaceTimeOutAndFaceError(Enum.签到核验失败_已报告服务器.aName)
                }
            }
        }
    }

    /**
     * The class id comes from the intent and the image from the event. The answer arrives through
     * liveDataCheckFaceTempaler on success or liveDataCheckFaceTempalerError on failure.
     */
    private fun CheckFaceTempaler(baseEvent: BaseEvent<Any?>) {
        mSignInBase64 = baseEvent.data.toString()
        val checkFaceTempalerRequest = CheckFaceTempalerRequest(mClassId, mSignInBase64)
        viewModel.CheckFaceTempaler(checkFaceTempalerRequest)
    }

    private fun checkFaceTimeOutAndFaceError(mode: String) {
        // The counter lives on OfflineClassesFaceRecognitionHelper, not on this activity, and
        // nothing here resets it, so attempts made in earlier instances of this screen still
        // count.
        ++OfflineClassesFaceRecognitionHelper.mFaceTimeOutCount
        // Example with a maximum of 3: the first and second failures redraw the retry mode, and
        // the third reports failure and moves to 签到核验失败_已报告服务器.
        if (OfflineClassesFaceRecognitionHelper.mFaceTimeOutCount >= OfflineClassesFaceRecognitionHelper.mFaceTimeOutMax) {
            // The mismatch path skips signIn here because the error observer in initData has
            // already called signIn with the server's message just before calling this method.
            if (mode != Enum.签到核验失败_人脸不一致_重新识别.aName) {
                OfflineClassesFaceRecognitionHelper.signIn(
                    "0",
                    "2",
                    "对不起，打卡失败；\n人脸验证不通过"
                )
            }
            //  报告服务器
            formatPageMode(Enum.签到核验失败_已报告服务器.aName)
        } else {
            // 再试
            formatPageMode(mode)
        }
    }

    fun initHead() {
        // The cast assumes the cl view sits in a FrameLayout. The top margin grows by the display
        // cutout height so the header sits below the cutout.
        val clParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        clParams.topMargin = clParams.topMargin + ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = clParams
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
    初始页面：采集模式 / 未录入人脸_采集 / 已录入人脸_签到
     */
    fun formatPageMode(mode: String) {
        // The mode is stored before the views change, so the next event or click sees the new mode
        // even in branches that only toggle visibility.
        mPageMode = mode
        // The views are reused across modes, so each branch sets their visibility again rather
        // than relying on the previous mode's state. Collection modes show ll_detect, and sign-in
        // modes show ll_liveness.
        if (mode == Enum.采集模式.aName) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸采集"

            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.GONE

            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center1).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center2).visibility = View.GONE
            //  大头
            findViewById<AppCompatImageView>(R.id.iv_big_head).setImageResource(R.mipmap.ic_face_detect_big_head)
            findViewById<LinearLayoutCompat>(R.id.ll_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.text_bighead_1).text = "请根据提示完成人脸识别"
            //  对勾
            findViewById<LinearLayoutCompat>(R.id.ll_notic1).visibility = View.VISIBLE
            //  同步
            findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_notic2).setImageResource(R.mipmap.ic_face_detect_tag)
            findViewById<AppCompatTextView>(R.id.text_notic2).text = "完成人脸采集后，后续可便于登录和签到"
            //  确定按钮
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "人脸采集"

        } else if (mode == Enum.采集成功.aName) {
            // This mode is only reached from the 采集模式 upload result, and the activity finishes
            // right after it is drawn.
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸已采集"

            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.GONE

            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center1).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center2).visibility = View.GONE
            //  大头
            findViewById<LinearLayoutCompat>(R.id.ll_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).setImageResource(R.mipmap.ic_face_detect_success)
            findViewById<AppCompatTextView>(R.id.text_bighead_1).text = "已完成人脸采集"
            //  对勾
            findViewById<LinearLayoutCompat>(R.id.ll_notic1).visibility = View.VISIBLE
            //  同步
            findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility = View.INVISIBLE
            //  确定按钮
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "确定"

        } else if (mode == Enum.采集成功_需要签到.aName) {
            // This mode is reached after an initial collection succeeds. Its next image event goes
            // to CheckFaceTempaler, and its button opens FaceLivenessActivity.
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸识别签到"

            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.VISIBLE

            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.GONE
            findViewById<LinearLayoutCompat>(R.id.ll_center1).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center2).visibility = View.GONE
            //  大头
            findViewById<AppCompatImageView>(R.id.iv_big_head).setImageResource(R.mipmap.ic_face_detect_big_head)

            findViewById<LinearLayoutCompat>(R.id.ll_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).setImageResource(R.mipmap.ic_face_detect_success)
            findViewById<AppCompatTextView>(R.id.text_bighead_1).text = "已完成人脸采集，现在识别签到"
            //  对勾
            findViewById<LinearLayoutCompat>(R.id.ll_notic1).visibility = View.VISIBLE
            //  同步
            findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility = View.INVISIBLE
            //  确定按钮
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "人脸识别签到"

        } else if (mode == Enum.初始未录入人脸_采集.aName) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸采集"

            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.GONE

            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center1).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center2).visibility = View.GONE
            //  大头
            findViewById<AppCompatImageView>(R.id.iv_big_head).setImageResource(R.mipmap.ic_face_detect_big_head)
            findViewById<LinearLayoutCompat>(R.id.ll_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.text_bighead_1).text = "请根据提示完成人脸识别"
            //  对勾
            findViewById<LinearLayoutCompat>(R.id.ll_notic1).visibility = View.VISIBLE
            //  同步
            findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_notic2).setImageResource(R.mipmap.ic_face_detect_tag)
            findViewById<AppCompatTextView>(R.id.text_notic2).text = "完成人脸采集后，后续可便于登录和签到"
            //  确定按钮
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "人脸采集"

        } else if (mode == Enum.初始已录入人脸_签到.aName) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸识别签到"

            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.VISIBLE

            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.GONE
            findViewById<LinearLayoutCompat>(R.id.ll_center1).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_center2).visibility = View.GONE
            //  大头
            findViewById<AppCompatImageView>(R.id.iv_big_head).setImageResource(R.mipmap.ic_face_detect_big_head)
            findViewById<LinearLayoutCompat>(R.id.ll_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_bighead_1).setImageResource(R.mipmap.ic_face_detect_success)
            findViewById<AppCompatTextView>(R.id.text_bighead_1).text = "已完成人脸采集，现在识别签到"
            //  对勾
            findViewById<LinearLayoutCompat>(R.id.ll_notic1).visibility = View.VISIBLE
            //  同步
            findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility = View.INVISIBLE
            //  确定按钮
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "人脸识别签到"

        } else if (mode == Enum.签到核验失败_超时_重新识别.aName) {
            // The timeout and mismatch modes share one layout and differ only in the mode string
            // stored, which onMessageEvent uses to pick how the next failure is counted.
            formatPageTimeOutAndFaceError()
            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.GONE

        } else if (mode == Enum.签到核验失败_人脸不一致_重新识别.aName) {
            formatPageTimeOutAndFaceError()
            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.GONE

        } else if (mode == Enum.签到核验失败_已报告服务器.aName) {
            // This is the terminal failure view: clickConfrim finishes the activity, and images
            // that arrive in this mode are ignored.
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸识别"
            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.GONE

            findViewById<LinearLayoutCompat>(R.id.ll_center1).visibility = View.GONE
            findViewById<LinearLayoutCompat>(R.id.ll_center2).visibility = View.VISIBLE
            //  对勾
            findViewById<LinearLayoutCompat>(R.id.ll_notic1).visibility = View.VISIBLE
            //  同步
            findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.iv_notic2).setImageResource(R.mipmap.ic_face_detect_tag)
            findViewById<AppCompatTextView>(R.id.text_notic2).text = "人脸识别失败三次即视为签到失败"
            //  确定按钮
            findViewById<AppCompatTextView>(R.id.btn_confirm).text = "确定"
        } else {
            // A mode string that matches none of the branches, such as "null", only switches to
            // the liveness block and leaves the other views as they were.
            findViewById<LinearLayoutCompat>(R.id.ll_liveness).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.ll_detect).visibility = View.GONE
        }
    }

    /**
     * Called by two formatPageMode branches, which then set ll_liveness and ll_detect themselves.
     * The button text becomes 重新识别, and clickConfrim answers it by reopening FaceLivenessActivity.
     */
    private fun formatPageTimeOutAndFaceError() {
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "人脸识别"

        findViewById<LinearLayoutCompat>(R.id.ll_center1).visibility = View.GONE
        findViewById<LinearLayoutCompat>(R.id.ll_center2).visibility = View.VISIBLE
        //  对勾
        findViewById<LinearLayoutCompat>(R.id.ll_notic1).visibility = View.INVISIBLE
        //  同步
        findViewById<LinearLayoutCompat>(R.id.ll_notic2).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.iv_notic2).setImageResource(R.mipmap.ic_face_detect_tag)
        findViewById<AppCompatTextView>(R.id.text_notic2).text = "人脸识别失败三次即视为签到失败"
        //  确定按钮
        findViewById<AppCompatTextView>(R.id.btn_confirm).text = "重新识别"
    }

    private fun clickConfrim() {
        // 采集成功 and 签到核验失败_已报告服务器 close the screen, and the other listed modes open a capture
        // activity. A mode that matches no branch makes the button do nothing.
        when (mPageMode) {
            Enum.采集模式.aName -> {
                startFaceDetectUploadActivity()
            }
            Enum.采集成功.aName -> {
                finish()
            }
            Enum.采集成功_需要签到.aName -> {
                startFaceDetectUploadActivity()
            }
            Enum.初始未录入人脸_采集.aName -> {
                startFaceDetectUploadActivity()
            }
            Enum.初始已录入人脸_签到.aName -> {
                startFaceDetectUploadActivity()
            }
            Enum.签到核验失败_超时_重新识别.aName -> {
                startFaceDetectUploadActivity()
            }
            Enum.签到核验失败_人脸不一致_重新识别.aName -> {
                startFaceDetectUploadActivity()
            }
            Enum.签到核验失败_已报告服务器.aName -> {
                finish()
            }
        }
    }

    private fun startFaceDetectUploadActivity() {
        var rxPermissions = RxPermissions.getInstance(this)
        val result1 = rxPermissions.isGranted(Manifest.permission.CAMERA)
        val result2 = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The explanation popup is shown only when a permission is missing. It is dismissed in the
        // subscriber once the request answers, whether or not access was granted.
        if (result1 == false || result2 == false) {
            PermissionPopupUtils.instance.showPermissionPopup(this, "获取相机、存储权限，用于实现人脸识别功能")
        }
        // RxPermissions emits true only when both permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            PermissionPopupUtils.instance.dismiss()
            if (it) {
                // Only the two collection modes open FaceDetectActivity, and every other mode that
                // gets here opens FaceLivenessActivity. The image those activities produce returns
                // through the FACE_BASE_IMAGE event.
                if (mPageMode == Enum.采集模式.aName || mPageMode == Enum.初始未录入人脸_采集.aName) {
                    //  采集
                    startActivity(Intent(this, FaceDetectActivity::class.java))
                } else {
                    //  签到
                    startActivity(Intent(this, FaceLivenessActivity::class.java))
                }
            } else {
                ToastHelper.showToast("请授权人脸识别所需权限");
            }
        }
    }

    override fun initData() {
        //  采集
        viewModel.liveDataCollectFaceTemplate.observe(this) { it ->
            if (mPageMode == Enum.采集模式.aName) {
                // In plain collection mode a successful upload is drawn as success and then the
                // activity closes at once.
                formatPageMode(Enum.采集成功.aName)
                finish()
            } else if (mPageMode == Enum.初始未录入人脸_采集.aName){
                // When the flow started with no stored face, a successful upload keeps the screen
                // open and switches it to sign-in, so the next image is checked instead of
                // uploaded. Uploads that finish in any other mode change nothing.
                formatPageMode(Enum.采集成功_需要签到.aName)
            }
        }
        //  签到
        viewModel.liveDataCheckFaceTempaler.observe(this) { it ->
            OfflineClassesFaceRecognitionHelper.nextStep()
            // A successful check hands control to the helper's next step and closes this screen.
            finish()
        }
        // The failure is reported with the message from the view model first. Then it is counted
        // as a mismatch attempt, which is why checkFaceTimeOutAndFaceError does not report it a
        // second time.
        viewModel.liveDataCheckFaceTempalerError.observe(this) { it ->
            OfflineClassesFaceRecognitionHelper.signIn("0", "2", it)
            checkFaceTimeOutAndFaceError(Enum.签到核验失败_人脸不一致_重新识别.aName)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_face_middle
    }

    override fun onClick(v: View?) {
        // Clicks that ClickUtils.canClick rejects as too close together are ignored.
        if (!ClickUtils.canClick()) {
            return
        }
        when(v?.id) {
            com.edu.jgxl.R.id.btn_confirm -> clickConfrim()
        }
    }

    /*****************************************************************************************/
    /**
     * 授权相关
     */
    private fun initLicense() {
        // The config must be written before initialize runs. If the quality file gives no config,
        // a toast is shown and the SDK is never initialized.
        if (!setFaceConfig()) {
            ToastHelper.showToast("初始化失败 = json配置文件解析出错")
            return;
        }
        // 应用上下文
        // 申请License取得的APPID
        // assets目录下License文件名
        FaceSDKManager.getInstance().initialize(
            this,
            "YOUR_FACE_APP_ID",
            "idl-license.face-android",
            object : IInitCallback {
                // The callbacks may run off the main thread, so the log, the toast and the
                // mIsInitSuccess update are posted to the UI thread.
                override fun initSuccess() {
                    runOnUiThread(Runnable {
                        Log.e(TAG, "初始化成功")
                        mIsInitSuccess = true
                    })
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    runOnUiThread(Runnable {
                        Log.e(TAG, "初始化失败 = " + errCode + " " + errMsg)
                        ToastHelper.showToast("初始化失败 = " + errCode + ", " + errMsg)
                        mIsInitSuccess = false
                    })
                }
            })
    }

    private fun setFaceConfig(): Boolean {
        // The SDK's current config object is changed field by field and then assigned back at the
        // end.
        val config = FaceSDKManager.getInstance().faceConfig

        // SDK初始化已经设置完默认参数（推荐参数），您也根据实际需求进行数值调整

        // 保存的质量等级，未保存时取默认配置
        val qualityLevel = SharedPreferencesUtil(this).getSharedPreference("quality_save", -1) as Int
        // A stored value of -1 means no quality level was saved, so MyFaceConfig.qualityLevel is
        // used, and the !! throws if that is null.
        val mConfigValue = if (qualityLevel == -1) MyFaceConfig.qualityLevel!! else qualityLevel

        val qualityConfigManager = QualityConfigManager.getInstance()
        // The file is read into the manager, and the result is taken from its config property on
        // the next line.
        qualityConfigManager.readQualityFile(applicationContext, 1)
        val qualityConfig = qualityConfigManager.config
        // A null config means reading the quality file failed, and returning false stops
        // initLicense before the SDK starts.
        if (qualityConfig == null) {
            return false
        }
        // 模糊度范围 (0-1) 推荐小于0.7
        config.blurnessValue = qualityConfig.blur
        // 光照范围 (0-255) 推荐大于40
        config.brightnessValue = qualityConfig.minIllum
        // 亮度区间
        config.brightnessMaxValue = qualityConfig.maxIllum

        // s双眼遮挡范围 (0-1) 推荐小于0.5
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
        // Both eye thresholds come from separate fields of the quality file, so they can differ.
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion

        // 鼻子遮挡范围 (0-1) 推荐小于0.7
        config.occlusionNoseValue =  qualityConfig.noseOcclusion

        // 嘴巴遮挡范围 (0-1) 推荐小于0.7
        config.occlusionMouthValue = qualityConfig.mouseOcclusion

        // 左脸颊遮挡范围 (0-1) 推荐小于0.8
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion

        // 右脸颊遮挡范围 (0-1) 推荐小于0.8
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion

        // 下颚遮挡范围 (0-1) 推荐小于0.6
        config.occlusionChinValue = qualityConfig.chinOcclusion

        // 人脸姿态角 detect界面使用
        // 角度变量，请自行调整 推荐detect界面10,7,10       middle界面15,9,10
        // 俯仰角度范围（-45，45） 推荐小于15
        config.headPitchValue = qualityConfig.pitch

        // 侧左右角度范围（-45，45） 推荐小于10
        config.headYawValue = qualityConfig.yaw

        // 旋转角度范围（-45，45） 推荐小于10
        config.headRollValue = qualityConfig.roll

        // 最小检测人脸（在图片人脸能够被检测到最小值）80-200， 越小越耗性能，推荐120-200
        config.minFaceSize = 200

        // 人脸置信度（0~1） 推荐0.5
        config.notFaceValue = 0.6f

        // 人眼睁开大小范围 （0~1） 睁眼时候双眼的大小，双眼皆大于此值为睁眼 范围（0~1） 推荐[0.5,0.8],根据实际场景双眼的距离远近调整
        config.eyeClosedValue = 0.7f

        // 抠图高度(高宽比最好是4：3)，范围480-1080
        config.cropHeight = 640
        // 抠图宽度(默认是高的3/4)
        config.cropWidth = 480
        // 抠图人脸框与背景比例 范围1.0-2.0
        config.enlargeRatio = 1.5f

        // 检测结果缓存的帧数（抠图帧+质量最优帧）
        config.cacheImageNum = 3
        // 距离屏幕的远近阈值：0.0-1.0。加载框显示需要小于此值。
        // 远近阈值，人脸框与图像的比例小于此值，加载框才会显示
        config.faceFarRatio = 0.4f

        // The liveness list is cast to List<LivenessTypeEnum> without a check.
        config.livenessTypeList = MyFaceConfig.livenessList as List<LivenessTypeEnum>

        // Both flags are read with !!, so a null value in MyFaceConfig throws here before the
        // config is stored.
        config.setLivenessRandom(MyFaceConfig.isLivenessRandom!!)
        config.isSound = MyFaceConfig.isOpenSound!!

        // 默认全屏
        config.scale = 1f

        // 检测模块超时时间，如果设置超时时间，无论是否成功，均会返回处理结果。单位是毫秒
        config.timeDetectModule = 15 * 1000L

        config.faceClosedRatio = 1f
        // Assigning the object back is the step that hands the new values to the SDK. Returning
        // true lets initLicense go on to initialize.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }


}
