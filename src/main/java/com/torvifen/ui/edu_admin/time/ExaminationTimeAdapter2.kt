/*
 * Fills each inner row with one exam entry's time and course name. ExaminationTimeAdapter creates
 * one of these adapters for each day row.
 */
package com.torvifen.ui.edu_admin.time

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.edu_admin.net.entity.TExamDateSignInfoApp

class ExaminationTimeAdapter2 : BaseQuickAdapter<TExamDateSignInfoApp, BaseViewHolder>(layoutResId = R.layout.item_edu_admin_examination_time2) {

    /**
     * No state is kept between binds, so a recycled row simply has both texts overwritten.
     */
    override fun convert(holder: BaseViewHolder, item: TExamDateSignInfoApp) {
        holder.setText(com.edu.jgxl.R.id.tv_time, item.examTime)
        holder.setText(com.edu.jgxl.R.id.tv_major, item.courseName)
    }

}
