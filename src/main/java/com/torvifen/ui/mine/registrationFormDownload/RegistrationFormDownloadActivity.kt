/*
 * Lists registration forms. The toolbar is offset below the display cutout, and the list gets a
 * RegistrationFormDownloadAdapter with an empty-state view. The view model's download list
 * LiveData feeds the adapter after getDownPdf is called.
 */
package com.torvifen.ui.mine.registrationFormDownload

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.mine.api.MyViewModel
import kotlinx.android.synthetic.main.activity_registration_form_download.*

/**
 * 报名表单
 */
class RegistrationFormDownloadActivity : BaseActivity<MyViewModel, ViewDataBinding>(),
    View.OnClickListener {
    var clickTime = 0
    var adapter = RegistrationFormDownloadAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()

    }

    fun initRecycler() {
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        adapter.let {
            // BaseQuickAdapter shows this image and message in place of rows while its data list
            // is empty, including before the first result arrives.
            it.setEmptyView(EmptyViewUtils.emptyView(recycler,R.mipmap.bg_empty_course,"暂无报名表单"))
        }
    }

    fun initHead() {
        val params = cl.layoutParams as FrameLayout.LayoutParams
        // The cutout height is added to the margin already set in the layout, and the cast
        // requires cl's parent to be a FrameLayout.
        params.topMargin += ConfigUtils.displayCutoutHeight
        cl.layoutParams = params
        toolbar_title.text = "报名表单"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener { finish() }
    }

    override fun initData() {
        // Each emitted list replaces the adapter data wholesale.
        viewModel.liveDataDownPdfV2.observe(this) { list ->
            adapter.setList(list)
        }
        viewModel.getDownPdf()
    }

    override fun layoutId(): Int {
        return R.layout.activity_registration_form_download
    }

    override fun onClick(v: View?) {
    }
}
