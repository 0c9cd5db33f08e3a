/*
 * Binds each QaListBean to an item_qa_list row. Each row shows a title made from the course name,
 * source type name and question type, plus the paper name and creation time. It also shows a
 * status label and background chosen by eqStatus. A date header is shown on a row only when its
 * date prefix differs from the row before it, which is read from the adapter's own data list, so
 * header placement follows list order.
 */
package com.torvifen.ui.qa.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.ItemQaListBinding
import com.torvifen.ui.qa.bean.QaListBean

class QaListAdapter()  :
    BaseQuickAdapter<QaListBean, BaseDataBindingHolder<ItemQaListBinding>>(R.layout.item_qa_list) {


    override fun convert(holder: BaseDataBindingHolder<ItemQaListBinding>, item: QaListBean) {
        // titleType "1", "2" and "3" map to three labels, and any other value gives an empty
        // string. For example, course "A", source "B" and type "2" yield "A B 多选题".
        var type = if (item.titleType == "1") "单选题" else if (item.titleType == "2") "多选题" else if (item.titleType == "3") "问答题" else ""
        holder  .setText(
                com.edu.jgxl.R.id.tv_title,
                item.courseName + " " + item.sourceTypeName + " " + type
            )
            .setText(
                R.id.tv_exam,
                item.testPaperName
            )
            .setText(
                com.edu.jgxl.R.id.tv_time,
                item.createTime
            )

        // Only eqStatus "2" counts as answered, and every other value shows the pending label and
        // background.
        if (item.eqStatus == "2") {
            holder  .setText(com.edu.jgxl.R.id.tv_state, "已解答")
                .setBackgroundResource(
                    com.edu.jgxl.R.id.tv_state,R.drawable.qa_state_ok
                )
        } else {
            holder  .setText(com.edu.jgxl.R.id.tv_state, "待解答")
                .setBackgroundResource(
                    com.edu.jgxl.R.id.tv_state,R.drawable.qa_state_no
                )
        }

        // Day header: shown on the first item and where the day differs from the previous item
        if (holder.absoluteAdapterPosition == 0) {
            // The first row has no predecessor, so it always shows its header.
            holder.setVisible(com.edu.jgxl.R.id.tv_day, true)
            holder.setText(com.edu.jgxl.R.id.tv_day, getDay(item))
        }else if (holder.absoluteAdapterPosition == data.size - 1 && getDay(data[holder.absoluteAdapterPosition - 1]) == getDay(item)) {
            // Rows are recycled, so each branch sets the header's visibility explicitly; otherwise
            // a reused row could keep a header from its previous item.
            holder.setGone(com.edu.jgxl.R.id.tv_day, true)
        } else {
            // Two rows whose createTime share the same first ten characters fall under one header.
            if (getDay(data[holder.absoluteAdapterPosition - 1])!= getDay(item)) {
                holder.setVisible(com.edu.jgxl.R.id.tv_day, true)
                holder.setText(com.edu.jgxl.R.id.tv_day, getDay(item))
            }else{
                holder.setGone(com.edu.jgxl.R.id.tv_day, true)
            }
        }

    }

    // First ten characters of createTime, or empty when it is blank
    fun getDay(item: QaListBean): String {
        var day: String
        // Only a zero-length createTime takes the empty-day branch.
        if (item.createTime.length>0) {
            day=item.createTime.substring(0, 10)
        }else{
            day=""
        }
        return day

    }
}
