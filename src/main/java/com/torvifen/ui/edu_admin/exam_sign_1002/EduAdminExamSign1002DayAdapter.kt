/*
 * Binds one exam-date row inside a batch: it shows the date and fills a third-level list with that
 * date's courses through EduAdminExamSign1002TimeAdapter.
 */
package com.torvifen.ui.edu_admin.exam_sign_1002

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvEduAdminExamSign1002DayBinding
import com.torvifen.ui.edu_admin.net.entity.Examination

// 考试签到日期列表
class EduAdminExamSign1002DayAdapter :
    BaseQuickAdapter<Examination, BaseDataBindingHolder<RvEduAdminExamSign1002DayBinding>>(R.layout.rv_edu_admin_exam_sign_1002_day) {

    override fun convert(holder: BaseDataBindingHolder<RvEduAdminExamSign1002DayBinding>, item: Examination) {
        val binding = holder.dataBinding!!

        binding.tvTitle.text = item.examinationDate

        // A new adapter is made on every bind, so a recycled row shows only the courses of its
        // current date.
        var subAdapter = EduAdminExamSign1002TimeAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = subAdapter
        subAdapter.setList(item.courseList)

    }
}
