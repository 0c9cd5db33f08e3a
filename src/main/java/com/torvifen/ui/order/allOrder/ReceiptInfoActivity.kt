/*
 * Shows one payment receipt image whose address arrives in the launching intent under the "URL"
 * extra. initView builds the header first and then has initIntent store the extra in url and load
 * it into bg_download, with bg_form_download as the placeholder. onClick later reuses that stored
 * url. For bg_download it previews the image in a PhotoDialog, and for tv_download it hands the
 * url to a web browser. Because of this, url must be filled by initIntent before any click is
 * handled.
 */
package com.torvifen.ui.order.allOrder

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.utils.WebBrowserUtils
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.photoDialog.PhotoDialog

/**
 * Description:凭证详情
 */
class ReceiptInfoActivity : BaseActivity<OrderViewModel, ViewDataBinding>(),
    View.OnClickListener {

    override fun layoutId(): Int {
        return R.layout.activity_receipt_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()

    }

    fun initHead() {
        //状态栏处理
        val layoutParams: FrameLayout.LayoutParams =
            findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Pushes the header down by the display cutout height so it clears the notch. The cast
        // assumes the parent of cl uses FrameLayout params, and any other type throws
        // ClassCastException.
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        // Assigning the params back is what makes the view lay out again with the larger top
        // margin.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "收款凭证"
    }

    var url = ""
    fun initIntent() {
        // The !! means a launch without a "URL" extra crashes here with a NullPointerException.
        url = intent.getStringExtra("URL")!!
        ImageLoadUtils.loadImg(
            this, url, R.mipmap.bg_form_download, findViewById<AppCompatImageView>(R.id.bg_download)
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.edu.jgxl.R.id.bg_download -> {
                // The single url is wrapped in a one-element list for PhotoDialog.fastShow, with 0
                // as the index of that only entry.
                val mPicList: MutableList<String> =
                    ArrayList()
                mPicList.add(url)
                PhotoDialog.fastShow(
                    this,
                    mPicList,
                    0,
                    false
                )
            }
            com.edu.jgxl.R.id.tv_download -> {
                WebBrowserUtils.startWebBrowser(this, url)
            }
        }
    }

    override fun initData() {

    }
}
