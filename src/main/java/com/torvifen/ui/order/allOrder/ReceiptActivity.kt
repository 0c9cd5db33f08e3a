/*
 * Shows an order's payment proof or receipt, taken from the Parcelable intent extra "ORDER_ITEM",
 * and lets the user view or keep it. initView stores that extra in mPaidDetails and picks the
 * title and button text by orderStatus. Only status -1 loads proofUrl into bg_download. onClick
 * branches on the same status: for -1 the download button saves the image already shown in
 * bg_download to the gallery, and for other statuses it opens receiptUrl in an outside viewer.
 * mPaidDetails must be set in initView before any click is handled.
 */
package com.torvifen.ui.order.allOrder

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.photoDialog.PhotoDialog

import kotlinx.android.synthetic.main.activity_receipt.*

class ReceiptActivity : BaseActivity<OrderViewModel, ViewDataBinding>(), View.OnClickListener {

    // Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var mPaidDetails: PaidDetailsResult

    override fun layoutId(): Int = R.layout.activity_receipt

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        // A missing extra, or an extra of another Parcelable type, makes these two lines throw at
        // once.
        val paidDetails: Parcelable = intent.getParcelableExtra("ORDER_ITEM")
        mPaidDetails = paidDetails as PaidDetailsResult
        // Status -1 is the only case that fills bg_download, and saveBitmap later reads its bitmap
        // from there.
        if (mPaidDetails.orderStatus == -1) {
            toolbar_title.text = "交易凭证"
            tv_download.text = "下载交易凭证"
            ImageLoadUtils.loadImg(this, mPaidDetails.proofUrl, bg_download)
        } else {
            toolbar_title.text = "收款凭证"
            tv_download.text = "下载收款凭证"
        }

    }

    override fun initData() {
    }

    fun initHead() {
        // Push the header below the display cutout
        val layoutParams = cl.layoutParams as FrameLayout.LayoutParams
        // Using += keeps the margin set in the layout and adds the cutout height to it.
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        cl.setLayoutParams(layoutParams)
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Opens the proof full size as a one-item list starting at index 0; nothing happens
            // when proofUrl is null or empty.
            com.edu.jgxl.R.id.bg_download -> {
                val proofUrl = mPaidDetails.proofUrl
                if (!proofUrl.isNullOrEmpty()) {
                    val imgList = ArrayList<String>()
                    imgList.add(proofUrl)
                    PhotoDialog.fastShow(this, imgList, 0, true)
                }
            }
            com.edu.jgxl.R.id.tv_download -> {
                if (mPaidDetails.orderStatus == -1) {
                    saveBitmap()
                } else {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(mPaidDetails.receiptUrl)
                    startActivity(intent)
                }
            }
        }
    }

    // Copies the bitmap currently shown in bg_download into the media store, with a timestamped
    // title and description. If the drawable is missing or is not a BitmapDrawable, the cast
    // throws and the catch shows the failure toast.
    private fun saveBitmap() {
        try {
            val uri = MediaStore.Images.Media.insertImage(
                contentResolver,
                (bg_download.drawable as BitmapDrawable).bitmap,
                "交易凭证" + System.currentTimeMillis(), "交易凭证" + System.currentTimeMillis()
            )
            // insertImage returns null instead of throwing when the insert fails.
            if (uri == null) {
                ToastUtils.showToast("保存失败")
                return
            }
            ToastUtils.showToast("保存成功，图片请在相册查看")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("保存失败")
        }
    }
}
