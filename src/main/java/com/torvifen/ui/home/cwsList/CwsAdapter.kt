/*
 * Binds each TCourseInfoApp to one data-bound rv_cws_list row: the cover image through
 * ImageLoadUtils, the course name, the revision, and a validity-date line built from the exam
 * course list.
 */
package com.torvifen.ui.home.cwsList

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvCwsListBinding
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.utils.image.ImageLoadUtils

class CwsAdapter : BaseQuickAdapter<TCourseInfoApp, BaseDataBindingHolder<RvCwsListBinding>>(R.layout.rv_cws_list) {
    override fun convert(holder: BaseDataBindingHolder<RvCwsListBinding>, item: TCourseInfoApp) {
        holder.dataBinding?.run {
            ImageLoadUtils.loadImg(context, item.imageURL, ivCover)
            tvTitle.text = item.courseName
            tvRevision.text = item.revision
            // A null or empty exam list returns from convert, so tvDate stays cleared for this row.
            tvDate.text = ""
            item.t_ExamCourseList?.run {
                if (isNullOrEmpty())
                    return
                // Only the first exam entry is shown, so a start of "A" and an end of "B" gives
                // the label followed by "A-B".
                tvDate.text = "课程有效期：" + get(0).startDate + "-" + get(0).endDate

            }
        }
    }
}
