/*
 * Binds one exam-sign batch row. The row gets a title from the batch id and a nested list of exam
 * days. studentAck chooses between the checkbox and its placeholder. examState and studentAck set
 * the status tag, recyclerVisiable sets the expanded or folded look, and choose sets the checkbox
 * image.
 */
package com.torvifen.ui.edu_admin.exam_sign_1002

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvEduAdminExamSign1002Binding
import com.torvifen.ui.edu_admin.net.entity.GetExamDataResult

// 考试签到批次列表
class EduAdminExamSign1002Adapter :
    BaseQuickAdapter<GetExamDataResult, BaseDataBindingHolder<RvEduAdminExamSign1002Binding>>(R.layout.rv_edu_admin_exam_sign_1002) {

    override fun convert(holder: BaseDataBindingHolder<RvEduAdminExamSign1002Binding>, item: GetExamDataResult) {
        // The row layout must be a data-binding layout, or this throws.
        val binding = holder.dataBinding!!

        binding.tvTitle.text = "批次号"+item.batchId

        // A new day adapter is made on every bind, so a recycled row never keeps the previous
        // batch's days.
        var subAdapter = EduAdminExamSign1002DayAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = subAdapter
        subAdapter.setList(item.examinationList)

        // Only a studentAck of 0 shows the checkbox; any other value hides it and shows the
        // placeholder view in its place.
        if(item.studentAck==0){
            binding.ivCheck.visibility = View.VISIBLE
            binding.viewHolder.visibility = View.GONE
        }else{
            binding.ivCheck.visibility = View.GONE
            binding.viewHolder.visibility = View.VISIBLE
        }
        // An examState of 1 overrides studentAck: with examState 1 and studentAck 0 the tag reads
        // "已结束" in red, while the checkbox set above stays visible.
        if (item.examState == 1){
            binding.tvStatus.text = "已结束"
            binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_2_1ad20303)
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.colord20303))
        }else{
            if (item.studentAck == 0){
                binding.tvStatus.text = "待确认"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_2_1af3a52a)
                binding.tvStatus.setTextColor(context.resources.getColor(R.color.colorf3a52a))
            }else{
                binding.tvStatus.text = "已确认"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_2_1a00ba9b)
                binding.tvStatus.setTextColor(context.resources.getColor(R.color.color00ba9b))
            }
        }

        // One flag controls both the nested list and the linear section, and swaps the arrow
        // between down (open) and right (folded).
        if(item.recyclerVisiable){
            binding.recycler.visibility = View.VISIBLE
            binding.linear.visibility = View.VISIBLE
            binding.ivRight.setImageResource(R.mipmap.ic_fold_line_down_gray)

        }else{
            binding.recycler.visibility = View.GONE
            binding.linear.visibility = View.GONE
            binding.ivRight.setImageResource(R.mipmap.ic_fold_line_right_gray)

        }

        // Switches the checkbox image between selected and unselected, even when the checkbox is
        // hidden.
        if (item.choose){
            binding.ivCheck.setImageResource(R.mipmap.ic_check_rect_blue_y)
        }else{
            binding.ivCheck.setImageResource(R.mipmap.ic_check_rect_blue_n)
        }

    }
}
