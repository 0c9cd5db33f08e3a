/*
 * Shows one registration document passed in through the launching Intent: a cover image, a title
 * and a list of payment receipts. initView runs the setup in a fixed order. initHead shifts the
 * header, initRecycler creates the receipt adapter, and initIntent reads the parcelable result and
 * fills the views and that adapter. The isSignTreaty flag decides whether the agreement URL or the
 * form URL is shown. That same flag later picks which URL is opened in the browser. Tapping a
 * receipt row opens ReceiptInfoActivity with that receipt's URL.
 */
package com.torvifen.ui.mine.registrationFormDownload

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.ui.mine.api.entity.RegistrationDownloadResult
import com.torvifen.ui.order.allOrder.ReceiptAdapter
import com.torvifen.ui.order.allOrder.ReceiptInfoActivity
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.WebBrowserUtils
import com.torvifen.utils.image.ImageLoadUtils

class RegistrationFormDownloadInfoActivity : BaseActivity<MyViewModel, ViewDataBinding>(),
    View.OnClickListener {


    override fun layoutId(): Int = R.layout.activity_registration_form_download_info

    /**
     * Stays null until initRecycler runs, so every use goes through a safe call.
     */
    var mAdapter: ReceiptAdapter? = null
    /**
     * Set by initIntent and read again in onClick, so the download button opens the same document
     * whose cover is shown.
     */
    var result: RegistrationDownloadResult? = null
    /**
     * initRecycler must run before initIntent, because initIntent hands the receipt list to
     * mAdapter; with the order swapped, mAdapter would still be null and the list would be dropped
     * without error.
     */
    override fun initView(savedInstanceState: Bundle?) {

        initHead()
        initRecycler()
        initIntent()
    }

    fun initIntent() {
        // A missing extra leaves result null; the toast is the only feedback, and the views keep
        // their layout defaults.
        result = intent.getParcelableExtra("REGISTRATION_DOWNLOAD_RESULT")
        if (result == null) {
            ToastHelper.showToast("未找到数据")
            return
        }
        // Only the value 1 selects the agreement branch; any other value, for example 0, loads
        // result.url and uses the form labels.
        if (result!!.isSignTreaty == 1) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "报名协议"
            findViewById<AppCompatTextView>(R.id.btn_receiptt).text = "下载报名协议"
            ImageLoadUtils.loadImg(
                this,
                result!!.signTreatyUrl,
                R.mipmap.ic_form_download,
                findViewById(R.id.iv_cover)
            )
        }else{
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "报名表单"
            findViewById<AppCompatTextView>(R.id.btn_receiptt).text = "下载报名表单"
            ImageLoadUtils.loadImg(
                this,
                result!!.url,
                R.mipmap.ic_form_download,
                findViewById(R.id.iv_cover)
            )
        }
        // For example, an educationName of A and a majorName of B give the title A-B.
        findViewById<AppCompatTextView>(R.id.tv_title).text = result!!.educationName + "-" + result!!.majorName

        mAdapter?.setList(result!!.receiptList)
    }

    fun initHead() {
        val layoutParams: FrameLayout.LayoutParams =
            findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Adds the display cutout height to whatever margin the layout already set, so the header
        // sits below the cutout. The cast requires the parent of cl to be a FrameLayout.
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        // Assigning the params back is what makes the view pick up the changed margin.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter = ReceiptAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Child clicks are delivered only for views registered here, so the when below only ever
        // sees btn_receipt.
        mAdapter?.addChildClickViewIds(R.id.btn_receipt)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemChildClickListener
            // Assumes the receipt list holds PaidDetailsResult items; the cast throws if it does
            // not.
            val paidDetailsResult = adapter.data[position] as PaidDetailsResult
            when (view.id) {
                R.id.btn_receipt -> {
                    val intent = Intent(this, ReceiptInfoActivity::class.java)
                    intent.putExtra("URL", paidDetailsResult.receiptUrl)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initData() {
    }


    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) return
        when (v?.id) {
            com.edu.jgxl.R.id.btn_receiptt -> {
                // Guards against the case where initIntent found no extra.
                if (result == null) return
                WebBrowserUtils.startWebBrowser(
                    this,
                    if (result!!.isSignTreaty == 1) {
                        result!!.signTreatyUrl.toString()
                    } else {
                        result!!.url.toString()
                    }
                )

            }

        }
    }
}
