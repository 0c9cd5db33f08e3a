/*
 * Shows an order's payment amount and QR code, then sends the user on to upload proof of payment.
 * initView takes the order number from the launching intent and pushes the header below the
 * display cutout. initData observes the view model's confirm-order result, and onResume asks for
 * it again each time, so formatData redraws the screen whenever it returns to the front. Each
 * result is also kept in mConfirmOrderResult, and clickCode reads it, so tapping the code needs a
 * result to have arrived first.
 */
package com.torvifen.ui.order.qrPay

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.order.bean.ConfirmOrderResult
import com.torvifen.ui.order.bean.UpdateByOrderNumRequest
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.utils.NumUtils
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.photoDialog.PhotoDialog

class QrPayActivity : BaseActivity<OrderViewModel, ViewDataBinding>(), View.OnClickListener {
    var mCodeType = 1
    lateinit var mConfirmOrderResult: ConfirmOrderResult
    override fun layoutId(): Int {
        return R.layout.activity_qr_pay
    }
    lateinit var orderNum:String
    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the launching intent has no ORDER_ID extra, so every caller must supply
        // it.
        orderNum = intent.getStringExtra("ORDER_ID")!!
        initHead()
    }

    fun initHead() {
        //状态栏高度
        val lp = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        lp.topMargin += ConfigUtils.displayCutoutHeight
        // The edited params are set back onto the view so that the new margin takes effect.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = lp
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "支付订单"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        viewModel.confirmOrderLiveData.observe(this) { t ->
            mConfirmOrderResult=t
            formatData(t)
        }
    }

    fun formatData(it: ConfirmOrderResult) = with(it) {
        findViewById<TextView>(R.id.tv_pay_count).text = NumUtils.getTwoDecimal(fee)
        findViewById<TextView>(R.id.tv_order_title).text = addfeeType_Name
        // Only the exact string "1" shows the content. Any other value, null included, sets
        // INVISIBLE, which hides the content but still reserves its space.
        val isShow = IsShow == "1"
        findViewById<ConstraintLayout>(R.id.cl_content).visibility =
            if (isShow) View.VISIBLE else View.INVISIBLE
        // If the code URL is null or empty, iv_code keeps whatever image it already had.
        if (!PayQrCode.isNullOrEmpty())
            ImageLoadUtils.loadImg(this@QrPayActivity,it.PayQrCode, findViewById(R.id.iv_code))
        findViewById<AppCompatTextView>(R.id.tv_code_name).text= PayTypeName
    }
    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the amount and code after the user comes back from
        // the upload screen.
        viewModel.getConfirmOrder(orderNum)

    }
    override fun onClick(v: View) {
        when (v.id) {
            com.edu.jgxl.R.id.iv_code -> {
                clickCode()
            }
            com.edu.jgxl.R.id.tv_pay->{
                // The update request is sent and the next screen starts without waiting for its
                // result. That screen requires CONFIRM_ORDER to be non-null, so the confirm-order
                // data must already be loaded.
                viewModel.UpdateByOrderNum(UpdateByOrderNumRequest(orderNum))
                val intent1 = Intent(this, QrPayUploadImageActivity::class.java)
                intent1.putExtra("ORDER_ID", orderNum)
                intent1.putExtra("CONFIRM_ORDER", viewModel.confirmOrderLiveData.value)
                startActivity(intent1)
            }
        }
    }

    private fun clickCode() {
        val arrayListOf= arrayListOf<String>()
        // A one-item list is shown starting at index 0.
        arrayListOf.add(mConfirmOrderResult.PayQrCode)
        PhotoDialog.fastShow(this, arrayListOf, 0, true)
    }

    private fun saveBitmap() {
        try {
            // The title and description both include the current time in milliseconds. If the
            // drawable is missing or is not a BitmapDrawable, the catch below swallows the error
            // and no toast appears.
            MediaStore.Images.Media.insertImage(
                contentResolver,
                (findViewById<ImageView>(R.id.iv_code).drawable as BitmapDrawable).bitmap,
                "支付二维码${System.currentTimeMillis()}",
                "支付二维码${System.currentTimeMillis()}",
            )
            ToastUtils.showToast("保存成功，图片请在相册查看")
        } catch (e: Exception) {
        }
    }


}
