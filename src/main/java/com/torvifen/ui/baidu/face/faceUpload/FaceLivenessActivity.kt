/*
 * Extends the SDK's liveness screen to turn a finished capture into an EventBus event and then
 * close itself. When capture succeeds, getBestImage picks one source image by key order and posts
 * its base64 as "FACE_BASE_IMAGE". A timeout status posts "FACE_TIME_OUT" instead. The timeout
 * dialog methods share the inherited mHasShownTimeoutDialog flag. Showing the dialog pauses the
 * screen, and onRecollect resumes it.
 */
package com.torvifen.ui.baidu.face.faceUpload

import android.util.Log
import android.view.View
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.torvifen.common.base.BaseEvent
import com.torvifen.ui.baidu.face.widget.TimeoutDialog
import com.torvifen.utils.ToastHelper
import java.util.Collections
import org.greenrobot.eventbus.EventBus

class FaceLivenessActivity : com.baidu.idl.face.platform.ui.FaceLivenessActivity(), TimeoutDialog.OnTimeoutDialogClickListener{

    private var mTimeoutDialog: TimeoutDialog? = null

    /**
     * 活体检测采集回调接口
     *
     * @param status            检测状态码
     * @param message           状态码对应的提示信息
     * @param base64ImageCropMap 抠图图片映射
     * @param base64ImageSrcMap  原图图片映射
     * @param currentLivenessCount 已完成动作活体数目
     */
    override fun onLivenessCompletion(
        status: FaceStatusNewEnum, message: String?,
        base64ImageCropMap: HashMap<String, ImageInfo>?, base64ImageSrcMap: HashMap<String, ImageInfo>?,
        currentLivenessCount: Int
    ) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount)
        // Success needs both the OK status and the inherited mIsCompletion flag; OK alone does
        // nothing here.
        if (status === FaceStatusNewEnum.OK && mIsCompletion) {
            Log.e(TAG, "onLivenessCompletion: 采集完成")
            getBestImage(base64ImageCropMap, base64ImageSrcMap)
        } else if (status === FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // The timeout event carries an empty payload, and the screen closes right after it is
            // posted.
            EventBus.getDefault().post(BaseEvent("FACE_TIME_OUT", ""))
            finish()
        }
    }


    /**
     * 获取静默活体检测结果
     */
    private fun getBestImage(imageCropMap: HashMap<String, ImageInfo>?, imageSrcMap: HashMap<String, ImageInfo>?) {
        if (imageCropMap != null && imageCropMap.size > 0) {
            val cropSet: List<MutableMap.MutableEntry<String, ImageInfo>> = ArrayList(imageCropMap.entries)
            Collections.sort(cropSet, object : Comparator<Map.Entry<String, ImageInfo?>> {
                override fun compare(o1: Map.Entry<String, ImageInfo?>, o2: Map.Entry<String, ImageInfo?>): Int {
                    try {
                        // The third underscore-separated segment of each key is the sort key; a
                        // key with fewer than three segments is caught below and compares as
                        // equal.
                        val key1 = o1.key.split("_").toTypedArray()[2]
                        val key2 = o2.key.split("_").toTypedArray()[2]

                        // 按键名第三段降序排列
                        return key2.compareTo(key1)
                    } catch (e: Exception) {
                        Log.e(TAG, "compare: $e")
                    }
                    return 0
                }
            })
        }
        // Stays empty when there are no source images, which leads to the toast below.
        var base64ImageDest = ""
        if (imageSrcMap != null && imageSrcMap.size > 0) {

            val srcSet: List<MutableMap.MutableEntry<String, ImageInfo>> = ArrayList(imageSrcMap.entries)
            Collections.sort(srcSet, object : Comparator<Map.Entry<String, ImageInfo?>> {
                override fun compare(o1: Map.Entry<String, ImageInfo?>, o2: Map.Entry<String, ImageInfo?>): Int {
                    // Unlike the crop comparator, this one has no try, so every source key needs
                    // at least three underscore segments. Comparison is by string, so segments "9"
                    // and "10" sort "9" first.
                    val key1 = o1.key.split("_").toTypedArray()[2]
                    val key2 = o2.key.split("_").toTypedArray()[2]
                    return key2.compareTo(key1)
                }
            })
            // After the descending sort, the first entry holds the greatest third segment, and its
            // base64 is the image sent on.
            base64ImageDest = srcSet[0].value.base64
        }
        if (base64ImageDest.isEmpty()) {
            ToastHelper.showToast("未获取到正确的图片")
            // Returns without finish(), so the user stays on the capture screen.
            return
        }
        // Receivers get the chosen base64 image as the event payload. The activity closes only
        // after posting.
        EventBus.getDefault().post(BaseEvent("FACE_BASE_IMAGE", base64ImageDest))
        finish()
    }

    /**
     * 弹出重新采集界面
     */
    private fun showMessageDialog() {
        mTimeoutDialog = TimeoutDialog(this)
        mTimeoutDialog!!.setDialogListener(this)
        mTimeoutDialog!!.setCanceledOnTouchOutside(false)
        mTimeoutDialog!!.setCancelable(false)
        mTimeoutDialog!!.show()
        // Set after show(); onRecollect and onReturn clear it again when they dismiss the dialog.
        mHasShownTimeoutDialog = true
        // Pauses detection directly while the dialog is up; onRecollect reverses this with
        // onResume().
        onPause()
    }


    override fun onRecollect() {
        if (null != mTimeoutDialog) {
            mTimeoutDialog!!.dismiss()
            mHasShownTimeoutDialog = false
        }
        // 移除遮罩
        if (null != mViewBg) {
            mViewBg!!.visibility = View.GONE
        }
        // Restarts detection after the dialog and overlay are removed.
        onResume()
    }

    /**
     * 返回回调
     */
    override fun onReturn() {
        if (null != mTimeoutDialog) {
            mTimeoutDialog!!.dismiss()
            mHasShownTimeoutDialog = false
        }
        // Closes without posting any event, unlike the success and timeout paths.
        finish()
    }

}
