/*
 * Binds one wrong-question set per row: the title goes into tvTitle, and the same title text picks
 * the cover image.
 */
package com.torvifen.ui.home.errorExam

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvErrorExamListBinding
import com.torvifen.ui.home.entity.GetWrongQuestionSetForAPPResult

class ErrorExamListAdapter : BaseQuickAdapter<GetWrongQuestionSetForAPPResult, BaseDataBindingHolder<RvErrorExamListBinding>>(R.layout.rv_error_exam_list, null) {
    val TAG = "ErrorExamListAdapter"
    override fun convert(holder: BaseDataBindingHolder<RvErrorExamListBinding>, item: GetWrongQuestionSetForAPPResult) {
        holder.dataBinding!!.apply {
            tvTitle.text = item.title
            // Only an exact title match picks a cover, so 平时作业 and 历年真题 get their own images; 模拟考试
            // and any other title share bg_error_exam3.
            when(item.title) {
                "平时作业" ->  ivCover.setImageResource(R.mipmap.bg_error_exam1)
                "历年真题" ->  ivCover.setImageResource(R.mipmap.bg_error_exam2)
                "模拟考试" ->  ivCover.setImageResource(R.mipmap.bg_error_exam3)
                else ->  ivCover.setImageResource(R.mipmap.bg_error_exam3)
            }
        }
    }

}
