/*
 * Binds one cell of the five-column grid that the course row adapter builds for each course. A
 * cell labels its exam course by examCourseType and swaps its icon when the current time is
 * outside the course's start and end dates. It also lowers saturation outside that window and
 * posts the course through EventBus when tapped. CourseStatus and ZKResourceGuid are set by the
 * row adapter and read only at click time.
 */
package com.torvifen.ui.home.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.utils.TimeUtils
import com.torvifen.databinding.RvHomeCourseLearningInfoItem2Binding
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.SaturationView

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus

class CurriculumLearningInfoItemAdapter2 :
    BaseQuickAdapter<TExamCourse, BaseDataBindingHolder<RvHomeCourseLearningInfoItem2Binding>>(
        R.layout.rv_home_course_learning_info_item2
    ) {
    val TAG = "CurriculumLearningInfoItemAdapter"
    /**
     * Status 2 makes every cell in this grid ignore taps.
     */
    var CourseStatus = 1
    var ZKResourceGuid: String? = ""
    override fun convert(
        holder: BaseDataBindingHolder<RvHomeCourseLearningInfoItem2Binding>,
        item: TExamCourse
    ) {
        val binding: RvHomeCourseLearningInfoItem2Binding = holder.dataBinding!!
        // Types "1" to "5" each get a label, and any other type hides the content layout. Only
        // type "1" sets the icon here; an AI video cell shows blank-space text on the AI
        // background when the global switch is on.
        when (item.examCourseType) {
            "1" -> {
                binding.iv.setImageResource(R.mipmap.ic_home_course_info1_y)
                if (DataBeanUtils.isOpenAICourseware() && item.isAI == 1) {
                    binding.text.text = "               "
                    binding.ll.setBackgroundResource(R.mipmap.new_bg_ai_kj)
                } else {
                    binding.text.text = "视频"
                    binding.ll.setBackgroundResource(R.drawable.shape_radius_2_eff7ff)
                }
            }

            "2" -> {
                binding.text.text = "作业"
            }

            "3" -> {
                binding.text.text = "模考"
            }

            "4" -> {
                binding.text.text = "真题"
            }

            "5" -> {
                binding.text.text = "资料"
            }

            else -> {
                binding.ll.visibility = View.GONE
            }
        }
        // Dates are parsed as yyyy-MM-dd HH:mm:ss; with a start of 10:00:00 and the clock at
        // 09:59, the cell counts as outside and gets the n icon.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 时间置灰
        if (System.currentTimeMillis() < sdf.parse(item.startDate).time ||
            System.currentTimeMillis() > sdf.parse(item.endDate).time
        ) {
            binding.iv.setImageResource(R.mipmap.ic_home_course_info1_n)
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CourseStatus == 2) return
                // The adapter's guid is written onto the item at click time, so the posted course
                // carries the row's current value.
                item.ZKResourceGuid = ZKResourceGuid
                EventBus.getDefault().post(BaseEvent("CURRICULUM_ITEM2HOME_T_EXAM_COURSE", item))
            }
        })
        // 时间置灰
        if (TimeUtils.check(item.startDate, item.endDate)) {
            SaturationView.getInstance().saturationView(holder.getView<View>(R.id.ll), 1f)
        } else {
            SaturationView.getInstance().saturationView(holder.getView<View>(R.id.ll), 0f)
        }
    }
}
