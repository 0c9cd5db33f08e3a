/*
 * Lets the user pick and crop one image as proof of payment and uploads it as Base64 for an order.
 * initView requires the ORDER_ID and parcelable CONFIRM_ORDER extras and fills in the amount,
 * order number and creation date from them. chooseImage stores the path of the compressed image in
 * mCompressPath. upload checks that path for emptiness and size and then calls uploadProofFile.
 * The observer set up in initData reacts to that upload by showing a toast and opening the order
 * list.
 */
package com.torvifen.ui.order.qrPay

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.order.OrderListActivity
import com.torvifen.ui.order.bean.ConfirmOrderResult
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.DpUtils
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.image.GlideEngine
import com.torvifen.utils.image.ImageLoadUtils

class QrPayUploadImageActivity : BaseActivity<OrderViewModel, ViewDataBinding>(),
    View.OnClickListener {
    val TAG = "QrPayUploadImageActivity"

    lateinit var mConfirmOrder: ConfirmOrderResult
    lateinit var mOrderNum: String
    /**
     * An empty string means no image has been chosen yet, and upload rejects it.
     */
    var mCompressPath = ""
    override fun layoutId(): Int {
        return R.layout.activity_qr_pay_upload_image
    }

    override fun initView(savedInstanceState: Bundle?) {
        mOrderNum = intent.getStringExtra("ORDER_ID")!!
        mConfirmOrder = intent.getParcelableExtra("CONFIRM_ORDER")!!
        findViewById<TextView>(R.id.tv_paycount).text = NumUtils.getTwoDecimal(mConfirmOrder.fee )
        findViewById<TextView>(R.id.tv_order_no).text = mOrderNum
        findViewById<TextView>(R.id.tv_create_time).text = mConfirmOrder.createDate
    }

    override fun initData() {
        // Any emission is treated as success; the emitted value is never inspected.
        viewModel.uploadProofFileLiveData.observe(this){
            ToastHelper.showToast("上传成功")
            val intent1 = Intent(this,OrderListActivity::class.java)
            startActivity(intent1)

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.edu.jgxl.R.id.iv_pay_img -> {
                chooseImage()
            }
            com.edu.jgxl.R.id.iv_back -> {
                finish()
            }
            R.id.tv_upload -> {
                upload()
            }
            R.id.tv_cancel -> {
                // Cancel opens the order list but does not finish this activity.
                val intent1 = Intent(this,OrderListActivity::class.java)
                startActivity(intent1)
            }
        }
    }

    fun chooseImage() {
        // The picker allows a single non-GIF image, with freeform cropping and no rotation,
        // compressed at quality 60.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//图片文件类型
            .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
            .selectionMode(PictureConfig.SINGLE)//单图模式
            .isGif(false)
            .isEnableCrop(true)// 是否裁剪
            .rotateEnabled(false)//旋转功能
            .freeStyleCropEnabled(true)//自由裁剪
            .setCircleStrokeWidth(2)//裁剪框/圆的描边宽度
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(60)
            .synOrAsy(true) //开启同步还是异步压缩
            .minimumCompressSize(100)
            .theme(R.style.picture_WeChat_style)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // An empty result leaves the previous selection and preview unchanged.
                    if (result.isNotEmpty()) {
                        try {
                            val localMedia = result[0]
                            // A null compressPath becomes "", which upload treats as no image
                            // chosen.
                            mCompressPath = localMedia?.compressPath ?: ""
                            // The corner radius passed here is the sw_6 dimension converted from
                            // px to dp. mCompressPath is already set at this point, so if loading
                            // throws, the path is kept even though no preview is shown.
                            ImageLoadUtils.loadCornerImg(this@QrPayUploadImageActivity, mCompressPath,
                                findViewById<ImageView>(R.id.iv_pay_img),
                                DpUtils.px2dp(resources.getDimension(R.dimen.sw_6)).toInt())
                            // Hides the add placeholder once a preview is showing.
                            findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                        } catch (e: Exception) {
                        }
                    }
                }
                override fun onCancel() {
                }

            })

    }

    fun upload() {
        // Stops with a toast before any file work when nothing has been picked.
        if (mCompressPath.isEmpty()) {
            ToastHelper.showToast("请选择图片")
            return
        }
        try {
            // A null conversion throws here and is logged below, with a toast.
            val base64 = Base64Utils.image2Base64(mCompressPath)!!
            // Limits the image file to 2 * 1024 * 1024 = 2,097,152 bytes.
            if (java.io.File(mCompressPath).length() > 1024 * 1024 * 2) {
                // The size check runs after encoding, so an oversized file is still read and
                // encoded. For example, a 3,000,000-byte file exceeds 2,097,152, so it gets this
                // toast and is not sent.
                ToastUtils.showToast("图片大于2M，请裁剪后上传")
                return
            }
            // The upload result arrives through uploadProofFileLiveData, which initData observes.
            viewModel.uploadProofFile(mOrderNum, base64)
        } catch (e: Exception) {
            // Every failure in this block, including a null conversion or an unreadable file, is
            // logged and then shown to the user as a toast.
            Log.e(TAG, "upload: ${e}")
            ToastHelper.showToast("图片读取失败，请重新选择")
        }

    }

}
