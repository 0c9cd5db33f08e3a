/*
 * Renders one course row: its name, a pass marker when isPass is 1, and a radio icon. Clicks are
 * not handled here. The exam-unit adapter attaches the click listener and changes choose.
 */
package com.torvifen.ui.edu_admin.exam_sign_1002.change

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvEduAdminExamSignChangeCourse1002Binding
import com.torvifen.ui.edu_admin.net.entity.CourseX

class EduAdminExamSign1002ChangeCourseAdapter :
    BaseQuickAdapter<CourseX,
            BaseDataBindingHolder<RvEduAdminExamSignChangeCourse1002Binding>>
    (R.layout.rv_edu_admin_exam_sign_change_course_1002, null) {
    override fun convert(
        holder: BaseDataBindingHolder<RvEduAdminExamSignChangeCourse1002Binding>,
        item: CourseX
    ) {
        val binding = holder.dataBinding!!
        binding.tvTitle.text = item.courseName
        if (item.isPass == 1) {
            binding.textPass.visibility = View.VISIBLE
        } else {
            binding.textPass.visibility = View.GONE
        }
        // Lock takes precedence, so a locked course shows the disabled icon whatever its choose
        // value.
        if (item.isLock == 1) {
            binding.ivChoose.setImageResource(R.mipmap.ic_radio_blue_disabled)
        } else {
            // For unlocked courses, the icon follows choose as set at load time or by the parent
            // adapter's click handler.
            if (item.choose) {
                binding.ivChoose.setImageResource(R.mipmap.ic_radio_blue_y)
            } else {
                binding.ivChoose.setImageResource(R.mipmap.ic_radio_blue_n)
            }
        }

    }

}
