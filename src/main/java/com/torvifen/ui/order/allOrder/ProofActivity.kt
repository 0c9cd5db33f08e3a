/*
 * Shows one payment proof image passed in through the "ORDER_ITEM" intent extra and loads it from
 * proofUrl into bg_download. Clicking the image previews it in PhotoDialog, and clicking
 * tv_download saves it to the gallery. mPaidDetails is lateinit, so initView must run before
 * onClick. Saving reads the image view's current drawable, so it only works after the image load
 * has finished.
 */
package com.torvifen.ui.order.allOrder

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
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
import kotlinx.android.synthetic.main.activity_proof.*

class ProofActivity : BaseActivity<OrderViewModel, ViewDataBinding>(), View.OnClickListener {
    override fun layoutId(): Int = R.layout.activity_proof
    // Set only in initView; reading it before then throws UninitializedPropertyAccessException.
    lateinit var mPaidDetails: PaidDetailsResult
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        // The !! makes the screen require a Parcelable PaidDetailsResult under "ORDER_ITEM"; if
        // the extra is absent, a NullPointerException is thrown here.
        mPaidDetails = intent.getParcelableExtra("ORDER_ITEM")!!
        toolbar_title.text = "交易凭证"
        tv_download.text = "下载交易凭证"
        ImageLoadUtils.loadImg(this, mPaidDetails.proofUrl, bg_download)
    }

    fun initHead() {
        // The cast requires cl to sit in a FrameLayout. The display cutout height is added to the
        // existing margin, so the header moves below the notch; calling this twice would add it
        // twice.
        val lp = cl.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = lp.topMargin + ConfigUtils.displayCutoutHeight
        cl.layoutParams = lp
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.edu.jgxl.R.id.bg_download -> {
                // Preview opens only for a non-empty proofUrl, as a one-item list starting at
                // index 0.
                if (!mPaidDetails.proofUrl.isNullOrEmpty()) {
                    val list = ArrayList<String>()
                    list.add(mPaidDetails.proofUrl!!)
                    PhotoDialog.fastShow(this, list, 0, true)
                }
            }
            com.edu.jgxl.R.id.tv_download -> {
                saveBitmap()
            }
        }
    }

    private fun saveBitmap() {
        try {
            val imgDrawable = bg_download.drawable
            // A null drawable or a non-bitmap placeholder makes this cast throw, and the catch
            // below reports that as a save failure.
            val bitmap = (imgDrawable as BitmapDrawable).bitmap
            // insertImage returns the new URI string or null. The title and description carry the
            // current millisecond time, so repeated saves get different names.
            val uri = MediaStore.Images.Media.insertImage(
                contentResolver, bitmap, "交易凭证" + System.currentTimeMillis(), "交易凭证" + System.currentTimeMillis()
            )
            if (uri == null) {
                ToastUtils.showToast("保存失败")
                return
            }
            ToastUtils.showToast("保存成功，图片请在相册查看")
        } catch (e: Exception) {
            ToastUtils.showToast("保存失败")
        }
    }
}
