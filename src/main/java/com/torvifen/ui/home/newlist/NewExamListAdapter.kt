/*
 * Binds each GetCourseDetailsBean to one rv_cws_list row through data binding. The row shows a
 * cover image loaded from imgUrl, the course name, the revision, and a validity line joining
 * startDate and endDate with a hyphen. Rows whose binding is null stay unfilled.
 */
package com.torvifen.ui.home.newlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvCwsListBinding
import com.torvifen.ui.home.entity.GetCourseDetailsBean
import com.torvifen.utils.image.ImageLoadUtils

class NewExamListAdapter : BaseQuickAdapter<GetCourseDetailsBean, BaseDataBindingHolder<RvCwsListBinding>>(R.layout.rv_cws_list,) {
    override fun convert(holder: BaseDataBindingHolder<RvCwsListBinding>, item: GetCourseDetailsBean) {
        holder.dataBinding?.let {
            ImageLoadUtils.loadImg(context, item.imgUrl, it.ivCover)
            it.tvTitle.text = item.courseName
            it.tvRevision.text = item.revision
            it.tvDate.text = "课程有效期：${item.startDate}-${item.endDate}"
        }

    }
}
