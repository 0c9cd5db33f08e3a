/*
 * Shows the contact screen: two lists of TComplaintNumber entries (phones and emails) loaded
 * through MyViewModel, plus a logo image. initRecycler builds both adapters and their click
 * handlers. initData requests the contact list, relabels each entry's title and hands the lists to
 * the adapters. Tapping a phone opens the dialer with the number filled in, and tapping an email
 * copies it to the clipboard.
 */
package com.torvifen.ui.mine.childActivity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.torvifen.ui.firstPage.entity.TComplaintNumber
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.image.ImageLoadUtils

/**
 * 联系我们
 */
class CustomerServiceActivity : BaseActivity<MyViewModel, ViewDataBinding>(), View.OnClickListener {
    /**
     * Created in initRecycler; if data arrives while they are still null, the safe calls in
     * initData drop it.
     */
    var phoneAdapter: CustomerServiceAdapter? = null
    var emailAdapter: CustomerServiceAdapter? = null
    override fun layoutId(): Int {
        return R.layout.activity_customer_service
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
    }

    fun initHead() {
        var params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params.topMargin =
            params.topMargin + ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "联系我们"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        // LiveData passes its latest value to a newly active observer, so the response is still
        // received if it is posted before observe is registered.
        viewModel.GetContactDetailsList()
        viewModel.liveDataGetContactDetailsList.observe(
            this
        ) { it ->

            val phones = it.t_ContactDetails
            val emails = it.t_ContactEmail

            // 重命名电话
            if (phones.size == 1) {
                phones[0].title = "联系方式"
            } else {
                phones.forEachIndexed { index, tComplaintNumber ->
                    tComplaintNumber.title = "联系方式${index + 1}"
                }
            }

            // 重命名邮箱
            if (emails.size == 1) {
                emails[0].title = "联系邮箱"
            } else {
                emails.forEachIndexed { index, tComplaintNumber ->
                    tComplaintNumber.title = "联系邮箱${index + 1}"
                }
            }

            phoneAdapter?.setList(phones)
            emailAdapter?.setList(emails)
        }

        // The logo loads independently of the contact request, from the URL that DataBeanUtils
        // supplies.
        ImageLoadUtils.loadImg(this, DataBeanUtils.getLogoUrl(),findViewById<AppCompatImageView>(R.id.iv_logo))
    }


    fun initRecycler() {
        phoneAdapter = CustomerServiceAdapter()
        findViewById<RecyclerView>(R.id.recycler_phone).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_phone).adapter =
            phoneAdapter
        //设置item点击事件，拨打电话
        phoneAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemClickListener
            // The cast throws if the adapter ever holds an item of another type.
            val bean = adapter.data[position] as TComplaintNumber
            // ACTION_DIAL only opens the dialer with the number prefilled; the user still places
            // the call, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + bean.value)
            intent.data = data
            startActivity(intent)
        }

        emailAdapter = CustomerServiceAdapter()
        findViewById<RecyclerView>(R.id.recycler_email).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_email).adapter =
            emailAdapter
        //设置item点击事件，复制邮箱
        emailAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemClickListener
            val bean = adapter.data[position] as TComplaintNumber

            // Empty or null values are skipped, so nothing is copied and no toast is shown.
            if (!bean.value.isNullOrEmpty()) {
                val cmb =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = bean.value
                ToastHelper.showToast("已复制邮箱")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
        }
    }


}
