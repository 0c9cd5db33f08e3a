/*
 * Shows the header of an order's invoice screen and, when tv_download is tapped, hands the order's
 * invoiceurl to an app that can view it through an ACTION_VIEW intent. The order arrives as a
 * Parcelable PaidDetailsResult, read in initView after the header is set up.
 */
package com.torvifen.ui.order.allOrder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.net.OrderViewModel

/**
 * Shows the invoice of the order passed as "ORDER_ITEM", in the activity_receipt_info layout (its tv_download opens invoiceurl).
 */
class InvoiceActivity : BaseActivity<OrderViewModel, ViewDataBinding>(), View.OnClickListener {
    lateinit var mPaidDetails: PaidDetailsResult
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        // The !! makes a missing ORDER_ITEM extra fail here, before onClick can read the lateinit
        // field.
        mPaidDetails = intent.getParcelableExtra("ORDER_ITEM")!!
    }

    override fun initData() {}
    override fun layoutId(): Int {
        return R.layout.activity_receipt_info
    }

    fun initHead() {
        val params: ViewGroup.LayoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams
        // The cast requires cl's parent to be a FrameLayout. The cutout height is added to the
        // existing margin; for example, 16 plus 24 gives 40.
        val params1: FrameLayout.LayoutParams = params as FrameLayout.LayoutParams
        params1.topMargin = params1.topMargin + ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params1
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { v: View? -> finish() }
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "发票凭证"
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.edu.jgxl.R.id.tv_download -> {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url = Uri.parse(mPaidDetails.invoiceurl)
                intent.data = content_url
                // If no installed app handles this URI, startActivity throws
                // ActivityNotFoundException.
                startActivity(intent)
            }
        }
    }
}
