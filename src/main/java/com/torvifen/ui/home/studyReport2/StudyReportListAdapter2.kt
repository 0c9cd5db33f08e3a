/*
 * Binds each course entry to a study-report row, showing a title, counts and a progress bar whose
 * width comes from a completion ratio once the background bar has been measured. Items with type
 * "1" are shown by chapters studied, and all others by test papers completed. Two adapter-wide
 * fields, the tab index and the history flag, choose the title image and the colour scheme for
 * every row, so they should be set before rows are bound.
 */
package com.torvifen.ui.home.studyReport2

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvStudyReportList2Binding
import com.torvifen.ui.home.entity.TCourseInfoAppX
import com.torvifen.utils.NumUtils

class StudyReportListAdapter2 :BaseQuickAdapter<TCourseInfoAppX, BaseDataBindingHolder<RvStudyReportList2Binding>>(R.layout.rv_study_report_list2) {

    val TAG = "StudyReportApdater2"

    /**
     * 当前tabIndex
     */
    var  mTabIndex:Int=0

    /**
     * 当前是否是历史数据
     */
    var mIsHistory:Boolean=false


    /**
     * Called for each bound item, including recycled holders, so every text and the progress width
     * are rewritten on each call rather than kept from an earlier item.
     */
    override fun convert(holder: BaseDataBindingHolder<RvStudyReportList2Binding>, item: TCourseInfoAppX) {
        val binding = holder.dataBinding as RvStudyReportList2Binding
        binding.tvTitle.text=item.courseNameShow
        // Type "1" means the course is counted in chapters; any other value falls through to the
        // test-paper branch.
        if (item.type=="1"){
            //有章节 1
            binding.tvAllSectionsCount.text="共"+item.generalChapter+"章"
            binding.tvStudyCount.text = "学习次数：" + item.studiesNumber
            binding.tvTag.text=item.revision
            binding.tvSectionsCount.text = "已学习" + item.chaptersCompletedNumber + "章"
            var percentageD = NumUtils.getPercentage(item.chaptersCompletedNumber, item.generalChapter)

            if (percentageD > 100) {
                percentageD = 100.0
            }
            var progressLayoutparams=binding.progress.layoutParams as ConstraintLayout.LayoutParams
            // Deferred with post because progressBg has no width until it is laid out; read
            // immediately, the width would be 0 and the bar would stay empty.
            binding.progress.post {
                val width=binding.progressBg.width
                // With a 300 px background, 0 gives 0 px, 0.05 is raised to a minimum of 30 px,
                // 0.4 gives 120 px, and 1 or more fills all 300 px.
                if (percentageD == 0.0) {
                    progressLayoutparams.width = 0
                } else if (percentageD < 0.1) {
                    progressLayoutparams.width = (width * 0.1).toInt()
                } else if (percentageD >= 1) {
                    progressLayoutparams.width = width
                } else {
                    progressLayoutparams.width = (width * percentageD).toInt()
                }
                // Reassigning layoutParams requests a new layout, which applies the changed width.
                binding.progress.layoutParams=progressLayoutparams
            }
        }else{
            // Test-paper courses show paper counts and exercise counts instead of chapters.
            binding.tvAllSectionsCount.text = "共" + item.testPaperNumber + "套"
            binding.tvStudyCount.text = "练习次数：" + item.exercisesNumber
            binding.tvTag.text=item.revision
            binding.tvSectionsCount.text = "已完成" + item.testPaperCompletedNumber + "套"
            var percentageD = NumUtils.getPercentage(item.testPaperCompletedNumber, item.testPaperNumber)

            if (percentageD > 100) {
                percentageD = 100.0
            }
            var progressLayoutparams=binding.progress.layoutParams as ConstraintLayout.LayoutParams
            // Same width rules as the chapter branch, applied to test papers completed out of the
            // total.
            binding.progress.post {
                val width=binding.progressBg.width
                if (percentageD == 0.0) {
                    progressLayoutparams.width = 0
                } else if (percentageD < 0.1) {
                    progressLayoutparams.width = (width * 0.1).toInt()
                } else if (percentageD >= 1) {
                    progressLayoutparams.width = width
                } else {
                    progressLayoutparams.width = (width * percentageD).toInt()
                }
                binding.progress.layoutParams=progressLayoutparams
            }
        }

        // History and current rows each set the gradient, the badge background and the badge text
        // colour, so a recycled row never keeps the other scheme.
        if (mIsHistory){
            binding.progress.setImageResource(R.drawable.shape_gradient_fe955f_ffbd68_radius_9999)
            binding.tvAllSectionsCount.setBackgroundResource(R.drawable.shape_radius_9999_fff7e8)
            binding.tvAllSectionsCount.setTextColor(context.resources.getColor(R.color.colorff7934))
            // Only tab indexes 0 to 3 set a title image; any other index leaves ivTitle unchanged,
            // so a recycled row may still show an earlier image.
            when(mTabIndex){
                0->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title1)
                }
                1->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title2)
                }
                2->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title3)
                }
                3 ->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title4)
                }
            }
        }else{
            binding.progress.setImageResource(R.drawable.shape_gradient_45efcf_4ba4fe_radius_9999)
            binding.tvAllSectionsCount.setBackgroundResource(R.drawable.shape_radius_9999_e8f1ff)
            binding.tvAllSectionsCount.setTextColor(context.resources.getColor(R.color.color5699ff))
            when(mTabIndex){
                0->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title1)
                }
                1->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title2)
                }
                2->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title3)
                }
                3 ->{
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title4)
                }
            }
        }

    }
}
