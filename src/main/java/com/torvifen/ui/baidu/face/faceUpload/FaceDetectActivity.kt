/*
 * Runs a face-capture screen on top of com.baidu.idl.face.platform.ui.FaceDetectActivity and adds
 * a countdown, a photo preview, and confirm or retry controls. initCountDown starts timerTasker,
 * which ticks once a second; when it runs out, it sets mCountDownFlag, resets detection and
 * restarts the camera preview. When the detector reports OK, getBestImage picks one source image,
 * shows it and stores its base64 in mBase64Img. Results leave through EventBus posts, and a
 * COLLECT_FACE_TEMPLATE_SUCCESS event closes the screen.
 */
package com.torvifen.ui.baidu.face.faceUpload

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.torvifen.common.base.BaseEvent
import com.torvifen.ui.baidu.face.widget.TimeoutDialog
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.popupwindow.PopFaceDetectConfirm

import java.util.ArrayList
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FaceDetectActivity : com.baidu.idl.face.platform.ui.FaceDetectActivity(), TimeoutDialog.OnTimeoutDialogClickListener {
    private var mTimeoutDialog: TimeoutDialog? = null

    var mBase64Img: String =""
    /**
     * Ticks left in the countdown. initCountDown resets it to 3, and timerTasker decrements it
     * after every tick, so it ends at -1.
     */
    var mCountSecond =3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initClick()
        initCountDown()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Drops any pending tick so timerTasker cannot touch views after the activity is gone.
        timerHandler.removeCallbacks(timerTasker)
        super.onDestroy()
    }
    override fun onDetectCompletion(status: FaceStatusNewEnum, message: String?, base64ImageCropMap: HashMap<String, ImageInfo>?, base64ImageSrcMap: HashMap<String, ImageInfo>?) {
        super.onDetectCompletion(status, message, base64ImageCropMap, base64ImageSrcMap)
        // Only an OK result with mIsCompletion set yields an image. A detection timeout instead
        // posts FACE_TIME_OUT and closes the screen.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap)
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            //超时关闭采集
            EventBus.getDefault().post(BaseEvent<String>("FACE_TIME_OUT", ""))
            finish()
        }
    }

    private fun getBestImage(imageCropMap: HashMap<String, ImageInfo>?, imageSrcMap: HashMap<String, ImageInfo>?) {
        var base64: String? = null

        if (null != imageCropMap && imageCropMap.size > 0) {
            val imageCropList: ArrayList<Map.Entry<String, ImageInfo>> = ArrayList(imageCropMap.entries)
            Collections.sort(imageCropList, Comparator { o1, o2 ->
                try {
                    val key2 = o2.key.split("_".toRegex()).toTypedArray()[2]
                    val key1 = o1.key.split("_".toRegex()).toTypedArray()[2]
                    key2.compareTo(key1)
                }catch (e:Exception){
                    0
                }
            })
        }

        // Source entries are sorted in descending order of the third underscore-separated key
        // segment, compared as strings, and the first is kept, so between keys x_y_80 and x_y_95
        // the 95 one wins. A key with fewer segments makes the comparator return 0, which leaves
        // that pair unordered.
        if (null != imageSrcMap && imageSrcMap.size > 0) {
            val imageSrcList: ArrayList<Map.Entry<String, ImageInfo>> = ArrayList(imageSrcMap.entries)
            Collections.sort(imageSrcList, Comparator { o1, o2 ->
                try {
                        val key2 = o2.key.split("_".toRegex()).toTypedArray()[2]
                        val key1 = o1.key.split("_".toRegex()).toTypedArray()[2]
                        key2.compareTo(key1)
                    }catch (e:Exception){
                         0
                    }
            })
            base64 = imageSrcList[0].value.base64
        }
        if (base64==null ||base64.isEmpty()){
            ToastHelper.showToast("未获取到正确的图片")
            return
        }
        // Frames that arrive while the countdown is still running are dropped, so no photo is
        // shown before capture has started.
        if (!mCountDownFlag)return
        mBase64Img =base64
        ImageLoadUtils.loadCornerImg(this,Base64Utils.base64toBitmap(base64),iv_head,10)
        formatPage()
    }

    override fun onResume() {
        super.onResume()
        formatPage()
    }

    /**
     * Shows the retry and confirm buttons and the photo only while mIsCompletion is set. onResume
     * calls this so the layout matches that state after returning.
     */
    fun formatPage(){
        if (mIsCompletion){
            btn_cancel.visibility=View.VISIBLE
            btn_confirm.visibility=View.VISIBLE
            iv_head.visibility=View.VISIBLE
        }else{
            btn_cancel.visibility=View.GONE
            btn_confirm.visibility=View.GONE
            iv_head.visibility=View.GONE
        }
    }

    fun initClick(){
        // Retry resets detection, hides the result and restarts the countdown. The restart clears
        // mCountDownFlag, so new frames are ignored until the countdown expires.
        btn_cancel.setOnClickListener {
            if (mIDetectStrategy != null) {
                //重新检测
                mIDetectStrategy.reset()
            }
            mIsCompletion = false
            stopPreview()
            if (mFaceDetectRoundView!=null){
                mFaceDetectRoundView.setTipTopText("请将脸移入取景框")
            }
            formatPage()
            initCountDown()
            startPreview()
        }

        // Posts the photo without finishing; the screen closes when COLLECT_FACE_TEMPLATE_SUCCESS
        // arrives.
        btn_confirm.setOnClickListener {
            //发送base64
            EventBus.getDefault().post(BaseEvent<String>("FACE_BASE_IMAGE",mBase64Img))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any>){
        if (baseEvent.TAG=="COLLECT_FACE_TEMPLATE_SUCCESS"){
            finish()
        }else if (baseEvent.TAG=="COLLECT_FACE_TEMPLATE_ERR"){
        }
    }

    fun initCountDown(){
        mCountSecond =3
        tv_time.text = mCountSecond.toString()
        mCountDownFlag=false
        timerHandler.postDelayed(timerTasker,1000)
    }

    private val timerHandler = Handler()
    private val  timerTasker: Runnable   = Runnable {
        Log.e(TAG, "run: ${System.currentTimeMillis()}")
        // Starting from 3, ticks one to three show 3, 2 and 1 and repost. The fourth tick, about
        // four seconds after initCountDown, shows the start text, enables capture and restarts the
        // preview without reposting.
        if (mCountSecond <1){
            tv_time.text ="开始采集"
            mCountDownFlag=true
            if (mIDetectStrategy != null) {
                //重新检测
                mIDetectStrategy.reset()
            }
            mIsCompletion = false
            mBase64Img=""
            stopPreview()
            if (mFaceDetectRoundView!=null){
                mFaceDetectRoundView.setTipTopText("请将脸移入取景框")
            }
            startPreview()
        }else{
            tv_time.text =mCountSecond.toString()
            timerHandler.postDelayed(timerTasker,1000)
        }
        mCountSecond--
    }

    fun showHeadPop(){
        // Offers the same choice as the buttons, in a popup. Confirm posts the photo, clears it
        // and finishes, while cancel restarts detection at once with no countdown.
        val confirmPop = PopFaceDetectConfirm(this, object : PopFaceDetectConfirm.CallBack {
            override fun clickConfirm() {
                EventBus.getDefault().post(BaseEvent<String>("FACE_BASE_IMAGE",mBase64Img))
                mBase64Img=""
                finish()
            }

            override fun clickCancaler() {
                if (mIDetectStrategy != null) {
                    //重新检测
                    mIDetectStrategy.reset()
                }
                mIsCompletion = false
                mBase64Img=""
                stopPreview()
                if (mFaceDetectRoundView!=null){
                    mFaceDetectRoundView.setTipTopText("请将脸移入取景框")
                }
                startPreview()
            }

        })
        confirmPop.showPop(mBase64Img)
    }

    private fun showMessageDialog() {
        mTimeoutDialog = TimeoutDialog(this)
        mTimeoutDialog?.setDialogListener(this)
        mTimeoutDialog?.setCanceledOnTouchOutside(false)
        mTimeoutDialog?.setCancelable(false)
        mTimeoutDialog?.show()
        mHasShownTimeoutDialog = true
        // Calls onPause directly while the dialog is up, and onRecollect later calls onResume to
        // undo it.
        onPause()
    }

    override fun onRecollect() {
        mTimeoutDialog?.let {
            it.dismiss()
            mHasShownTimeoutDialog = false
        }
        if (null != mViewBg) {
            mViewBg?.setVisibility(View.GONE)
        }

        onResume()
    }

    override fun onReturn() {
        mTimeoutDialog?.let {
            it.dismiss()
            mHasShownTimeoutDialog = false
        }
        finish()
    }
}
