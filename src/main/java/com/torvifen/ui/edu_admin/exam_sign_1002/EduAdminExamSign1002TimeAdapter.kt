/*
 * Binds each Course row to its course name and exam time and hides the row's divider view on the
 * last row of the list.
 */
package com.torvifen.ui.edu_admin.exam_sign_1002

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvEduAdminExamSign1002TimeBinding
import com.torvifen.ui.edu_admin.net.entity.Course

class EduAdminExamSign1002TimeAdapter :
    BaseQuickAdapter<Course, BaseDataBindingHolder<RvEduAdminExamSign1002TimeBinding>>(R.layout.rv_edu_admin_exam_sign_1002_time) {

    override fun convert(
        holder: BaseDataBindingHolder<RvEduAdminExamSign1002TimeBinding>,
        item: Course
    ) {
        val binding = holder.dataBinding as RvEduAdminExamSign1002TimeBinding
        binding.tvTitle.setText(item?.courseName)
        binding.tvTime.setText(item?.examinationTime)
        // No divider after the last row
        if(data.indexOf(item) == data.size-1){
            binding.linear.visibility = View.GONE
        }else{
            // Rows are recycled, so the divider must be shown again for a row whose view was
            // previously last.
            binding.linear.visibility = View.VISIBLE
        }
    }
}
