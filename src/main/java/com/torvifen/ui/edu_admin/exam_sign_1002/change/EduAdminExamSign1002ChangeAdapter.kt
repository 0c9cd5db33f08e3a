/*
 * Binds one row per exam unit: its title, its time, a status tag chosen by examState, and a nested
 * list of the unit's courses. Each bind creates a new course adapter over the same courseList
 * objects, so a tap changes the CourseX instances the activity later reads. A tap keeps at most
 * one chosen course in the unit and then tells the activity through CallBack. The recyclerVisiable
 * flag decides whether the nested list or the collapsed placeholder is shown.
 */
package com.torvifen.ui.edu_admin.exam_sign_1002.change

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvEduAdminExamSignChange1002Binding
import com.torvifen.ui.edu_admin.net.entity.CourseX
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseResult
import com.torvifen.utils.ClickUtils

/**
 * mCallBack is called after every course toggle that is not ignored.
 */
class EduAdminExamSign1002ChangeAdapter(var mCallBack: EduAdminExamSign1002ChangeAdapter.CallBack) :
    BaseQuickAdapter<GetExamCourseResult,
            BaseDataBindingHolder<RvEduAdminExamSignChange1002Binding>>
    (R.layout.rv_edu_admin_exam_sign_change_1002, null) {
    override fun convert(
        holder: BaseDataBindingHolder<RvEduAdminExamSignChange1002Binding>,
        item: GetExamCourseResult
    ) {
        val binding = holder.dataBinding!!
        binding.tvTitle.text = item.examUnitStr
        binding.tvTime.text = item.examTimeStr

        // State 1 and state 2 each get their own tag text and colors. Any other value hides the
        // tag.
        if (item.examState == 1) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = "已报考"
            binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_2_1a00ba9b)
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.color00ba9b))
        } else if (item.examState == 2) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = "其他批次已报考"
            binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_2_fef6ea)
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.colorf3a52a))
        } else {
            binding.tvStatus.visibility = View.GONE
        }

        // A fresh adapter is made on every bind, but it wraps the item's own courseList, so
        // selections survive rebinds.
        val adapter = EduAdminExamSign1002ChangeCourseAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setList(item.courseList)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) {
                return@setOnItemClickListener
            }
            val course = adapter.data[position] as CourseX
            // Locked courses ignore taps and keep whatever choose value they were loaded with.
            if (course.isLock == 1) {
                return@setOnItemClickListener
            }
            // Reads the new value before the loop clears every course. Tapping chosen A leaves the
            // unit with no choice, and tapping B moves the choice from A to B.
            val b = !course.choose
            // Only one course per exam unit can be chosen at a time
            item.courseList.forEach {
                it.choose = false
            }
            course.choose = b
            // Notifies the activity before this list redraws.
            mCallBack.onClick()
            adapter.notifyDataSetChanged()
        }

        // When expanded, shows the linear section and the course list and hides the placeholder.
        // When collapsed, it does the reverse.
        if (item.recyclerVisiable) {
            binding.linear.visibility = View.VISIBLE
            binding.recycler.visibility = View.VISIBLE
            binding.holder.visibility = View.GONE
        } else {
            binding.linear.visibility = View.GONE
            binding.recycler.visibility = View.GONE
            binding.holder.visibility = View.VISIBLE
        }

    }

    interface CallBack {
        fun onClick()
    }
}
