/*
 * Binds each assignment result to an item_day_test row: a numbered title, exam details only when
 * type_test is false, and a title colour that greys out disabled items.
 */
package com.torvifen.ui.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.live.entity.getAssignmentCodeListResult

class DayTestAdapter : BaseQuickAdapter<getAssignmentCodeListResult, BaseViewHolder>(R.layout.item_day_test) {
    public var type_test=true
    override fun convert(helper: BaseViewHolder, item: getAssignmentCodeListResult) {
        // The number is the 1-based position, so the first row reads "name (1)".
        helper.setText(com.edu.jgxl.R.id.tv_title,"${item.assignmentName} (${helper.absoluteAdapterPosition+1})")
        if(!type_test) {
            helper.setText(com.edu.jgxl.R.id.tv1, "考试次数：${item.examCount}次").setText(com.edu.jgxl.R.id.tv2,"考试时长：${item.assignmentDuration}分钟")
                .setText(com.edu.jgxl.R.id.tv3,"考试时间：${item.examDate}")
            helper.setVisible(com.edu.jgxl.R.id.tv1,true)
                .setVisible(com.edu.jgxl.R.id.tv2,true)
                .setVisible(com.edu.jgxl.R.id.tv3,true)
        }
        // isDisable "1" uses the secondary text colour, matching the rows DayTestActivity ignores
        // on tap.
        if("1"==item.isDisable){
            helper.setTextColorRes(com.edu.jgxl.R.id.tv_title,R.color.secondary_text)
        }else{
            helper.setTextColorRes(com.edu.jgxl.R.id.tv_title,R.color.primary_text)
        }
    }
}
