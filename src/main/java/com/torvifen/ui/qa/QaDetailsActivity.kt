/*
 * Shows the activity_qa_details layout on the shared base activity with HomeViewModel; initData
 * and initView are empty, so nothing is loaded.
 */
package com.torvifen.ui.qa

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.home.net.HomeViewModel

/**
 * 答疑详情
 */
class QaDetailsActivity : BaseActivity<HomeViewModel, ViewDataBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_qa_details
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
