package com.torvifen.ui.newai.subpage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvCwsListBinding
import com.torvifen.utils.image.ImageLoadUtils

/**
 * Binds each CourseInfoDetailsBean to an rv_cws_list row; if a holder has no data binding, its row
 * is skipped.
 */
class NewExamVideoAdapter :
    BaseQuickAdapter<CourseInfoDetailsBean, BaseDataBindingHolder<RvCwsListBinding>>(R.layout.rv_cws_list) {
    override fun convert(holder: BaseDataBindingHolder<RvCwsListBinding>, item: CourseInfoDetailsBean) {
        holder.dataBinding?.let {
            ImageLoadUtils.loadImg(context,item.imageURL,it.ivCover)
            it.tvTitle.text = item.courseName
            it.tvRevision.text = item.revision
            // Start and end dates are joined with a hyphen exactly as received, with no parsing or
            // formatting here.
            it.tvDate.text = "课程有效期："+item.startDate+"-"+item.endDate

        }
    }
}
