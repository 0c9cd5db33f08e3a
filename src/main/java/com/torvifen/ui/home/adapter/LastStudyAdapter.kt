/*
 * Binds TCourseInfoApp entries to the rv_home_last_study layout; BaseQuickAdapter calls convert
 * once for each row it shows.
 */
package com.torvifen.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.home.entity.TCourseInfoApp

class LastStudyAdapter : BaseQuickAdapter<TCourseInfoApp, BaseViewHolder>(R.layout.rv_home_last_study) {


    override fun convert(holder: BaseViewHolder, item: TCourseInfoApp) {
        TODO("Not yet implemented")
    }
}
