/*
 * Shows the refund details of one change-of-major application and lets the user confirm or reject
 * it. initView reads three required intent extras, sets up the toolbar and builds the pay-type
 * popup and the opinion popup. initData observes the view model, fills the bank fields or the QR
 * image from the server record, and then requests that record for stopStudyId. payMode and
 * imageBase64 are shared state: the pay-type popup, the server record and the image picker write
 * them, and checkInput and the submit call read them. Confirming must pass checkInput before the
 * opinion popup opens, while rejecting needs only a non-empty opinion, and both send the same form
 * data with code "1" or "2".
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.changeOrderMajor.changeOrder.PopPayType
import com.torvifen.ui.changeOrderMajor.net.ViewModel
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.image.GlideEngine
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.popupwindow.InputPopupWindow

/**
 * Acts as its own click listener, and onClick dispatches on the clicked view's id.
 */
class ChangeMajorRefundActivity : BaseActivity<ViewModel, ViewDataBinding>(),
    View.OnClickListener {
    val TAG = "ChangeMajorRefundActivity"
    var stopStudyId = "" // 申请表id
    var stopType_id = "" // 申请类型id
    var reviewStatus = "" // 订单状态id
    /**
     * These titles are shown in the opinion popup and are also what clickBtn compares against to
     * tell confirm from reject, so editing the text changes which branch runs.
     */
    val TITLE1 = "确认意见";
    val TITLE2 = "驳回意见";
    /**
     * Stays empty until an image is picked in startSelector. An empty value means no new QR image,
     * and checkInput then relies on the server record's skewm.
     */
    var imageBase64 = ""
    // 1: bank transfer, 2: QR code
    var payMode = 1

    /**
     * Built in initPopup and null before that, hence the safe calls.
     */
    var inputPopupWindow: InputPopupWindow? = null


    /**
     * initIntent runs first, so the ids and the initial pay-mode layout are set before the popups
     * exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initHead()
        initPopup()
    }

    private fun initIntent() {
        // Each extra is required, and !! throws a NullPointerException if one is missing.
        stopStudyId = intent.getStringExtra("STOP_STUDY_ID")!!
        stopType_id = intent.getStringExtra("STOP_TYPE_ID")!!
        reviewStatus = intent.getStringExtra("REVIEW_STATUS")!!
        // Applies the default payMode 1, so the bank group shows until the server record arrives.
        formatPayMode()
    }

    fun initHead() {
        // Adds the cutout height to the header's existing top margin, e.g. 10 plus 24 gives 34.
        // The cast assumes the header sits in a FrameLayout.
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params?.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "异动详情"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun initData() {
        // Fires when the confirm/reject request posts its result. It opens the list screen on top
        // of this one and does not finish this activity.
        getViewModel().liveDataMajordConfirmOrReject.observe(this) {
            ToastHelper.showToast("操作成功")
            startActivity(Intent(this, ChangeMajorListActivity::class.java))
        }
        // The server record overrides any pay mode the user picked, and it overwrites whatever was
        // already typed in the bank fields.
        getViewModel().liveDataConfirmedOrderInfo.observe(this) {
            payMode = it.payMode
            formatPayMode()
            findViewById<AppCompatEditText>(R.id.et_bank_user_name).setText(it.khm)
            findViewById<AppCompatEditText>(R.id.et_bank_name).setText(it.khh)
            findViewById<AppCompatEditText>(R.id.et_bank_no).setText(it.khsk)
            ImageLoadUtils.loadImg(
                this,
                it.skewm,
                R.mipmap.ic_change_order_empty,
                findViewById<AppCompatImageView>(R.id.iv_qrcode)
            )

        }
        // The response arrives through the liveDataConfirmedOrderInfo observer above.
        getViewModel().GetStopStudyByZzyAndZcpRefundInfo(stopStudyId)

    }

    /**
     * Only 1 selects bank mode. Any other value, e.g. 2 or 0, shows the QR group.
     */
    fun formatPayMode() {
        if (payMode == 1) {
            findViewById<Group>(R.id.group_bank).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_qrcode).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_return_type).text = "银联"
        } else {
            findViewById<Group>(R.id.group_bank).visibility = View.GONE
            findViewById<Group>(R.id.group_qrcode).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_return_type).text = "扫码"
        }
    }

    var popPayType: PopPayType? = null
    fun initPopup() {
        popPayType = PopPayType(this)
        popPayType?.setCallBack(object : PopPayType.CallBack {
            override fun clickItem(s: String) {
                // The popup returns its label text. Only an exact "银联" maps to 1, and every other
                // label maps to 2.
                if (s == "银联") {
                    payMode = 1
                } else {
                    payMode = 2
                }
                formatPayMode()
                popPayType!!.dismiss()
            }

            override fun onDismissCallback() {

            }

        })
        inputPopupWindow = InputPopupWindow(object : InputPopupWindow.CallBack {
            // The confirm opinion may be empty, but a reject needs text. Both send all three bank
            // fields and imageBase64 whatever payMode is.
            override fun clickBtn(etString: String, title: String) {
                if (title == TITLE1) {
                    getViewModel().stuStopConfirmOrReject(
                        stopStudyId,
                        "1",
                        etString,
                        imageBase64,
                        "$payMode",
                        findViewById<AppCompatEditText>(R.id.et_bank_user_name).text.toString(),
                        findViewById<AppCompatEditText>(R.id.et_bank_name).text.toString(),
                        findViewById<AppCompatEditText>(R.id.et_bank_no).text.toString()
                    )
                    // The popup closes as soon as the request is issued, not when the result comes
                    // back.
                    inputPopupWindow?.dismissPop()
                } else {
                    if (etString.isEmpty()) {
                        ToastHelper.showToast("请填写驳回意见")
                        return
                    }
                    getViewModel().stuStopConfirmOrReject(
                        stopStudyId,
                        "2",
                        etString,
                        imageBase64,
                        "$payMode",
                        findViewById<AppCompatEditText>(R.id.et_bank_user_name).text.toString(),
                        findViewById<AppCompatEditText>(R.id.et_bank_name).text.toString(),
                        findViewById<AppCompatEditText>(R.id.et_bank_no).text.toString()
                    )
                    inputPopupWindow?.dismissPop()
                }


            }

            override fun onDismissCallback() {

            }
        })
    }

    /**
     * Picks one image, then crops it and compresses it to quality 60. The result replaces both
     * imageBase64 and the iv_qrcode preview.
     */
    fun startSelector() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isGif(false)
            .isEnableCrop(true)
            .rotateEnabled(false)
            .freeStyleCropEnabled(true)
            .setCircleStrokeWidth(2)
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(60)
            .synOrAsy(true)
            .minimumCompressSize(100)
            .theme(R.style.picture_WeChat_style)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        val media = result.get(0)
                        // Encodes the compressed file and decodes it back to a bitmap, so the
                        // preview shows exactly the data that will be uploaded.
                        imageBase64 = Base64Utils.image2Base64(media?.compressPath)
                        var bitmap = Base64Utils.base64toBitmap(imageBase64)
                        Glide.with(this@ChangeMajorRefundActivity).load(bitmap)
                            .into(findViewById<AppCompatImageView>(R.id.iv_qrcode))
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Runs only before a confirm. In bank mode it checks name, bank and number in that order and
     * stops at the first empty one with the same toast.
     */
    fun checkInput(): Boolean {
        if (payMode == 1) {
            val userName = findViewById<AppCompatEditText>(R.id.et_bank_user_name).text.toString()
            if (userName.isEmpty()) {
                ToastHelper.showToast("请填写完整信息")
                return false
            } else {
                val bankName = findViewById<AppCompatEditText>(R.id.et_bank_name).text.toString()
                if (bankName.isEmpty()) {
                    ToastHelper.showToast("请填写完整信息")
                    return false
                } else {
                    val bankNo = findViewById<AppCompatEditText>(R.id.et_bank_no).text.toString()
                    if (bankNo.isEmpty()) {
                        ToastHelper.showToast("请填写完整信息")
                        return false
                    } else {
                        return true
                    }
                }
            }
        } else {
            // Logs the server record that the QR check below depends on.
            Log.e(TAG, "checkInput: ${getViewModel().liveDataConfirmedOrderInfo.value}")
            if (imageBase64.isEmpty()) {
                // isNullOrEmpty is also true when the record has not loaded yet, so without a
                // picked image a confirm fails until the record arrives with a non-empty skewm.
                if (getViewModel().liveDataConfirmedOrderInfo.value?.skewm.isNullOrEmpty()) {
                    ToastHelper.showToast("请上传二维码图片")
                    return false
                } else {
                    return true
                }
            } else {
                return true
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_reject -> {
                // A reject opens the opinion popup with no input check, because clickBtn enforces
                // the required opinion.
                inputPopupWindow?.showPopwindow(
                    this,
                    findViewById(R.id.cl),
                    TITLE2,
                    "请在此输入驳回意见（必填）",
                    true
                )
            }
            R.id.btn_confirm -> {
                // The confirm popup opens only when checkInput passes, and it has already shown
                // its own toast otherwise.
                if (checkInput()) {
                    inputPopupWindow?.showPopwindow(
                        this,
                        findViewById(R.id.cl),
                        TITLE1,
                        "请在此输入确认意见（非必填）",
                        true
                    )
                }
            }
            R.id.bg_return_type -> {
                // Anchors the pay-type popup to the row that was tapped.
                popPayType?.showPopupWindow(findViewById(R.id.bg_return_type))
            }
            R.id.iv_qrcode -> {
                // Tapping the QR image replaces it with a newly picked picture.
                startSelector()
            }
        }
    }

    /**
     * Supplies the layout that holds every view id looked up above.
     */
    override fun layoutId(): Int = R.layout.activity_change_major_refund
}
