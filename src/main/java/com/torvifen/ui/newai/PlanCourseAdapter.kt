/*
 * Binds plan course entries to rows in one of two modes. With checkMode on, each row shows a
 * checkbox set from the entry's checked flag. With it off, rows show an exam status badge driven
 * by examPlanBean, plus the grade score if there is one. getCheckedList gathers the checked
 * entries from the adapter's data. checkMode and examPlanBean are set from outside, and the rows
 * need a refresh before a change shows.
 */
package com.torvifen.ui.newai

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.ItemNewHomeBinding
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.PlanCourseBean

class PlanCourseAdapter :
    BaseQuickAdapter<PlanCourseBean, BaseDataBindingHolder<ItemNewHomeBinding>>(R.layout.item_new_home) {

    var checkMode = false

    /**
     * When null, no row shows a badge.
     */
    var examPlanBean: ExamPlanBean? = null

    override fun convert(holder: BaseDataBindingHolder<ItemNewHomeBinding>, item: PlanCourseBean) {
        var name = item.courseName
        // Example: courseCode "A1" and courseName "Math" give "[A1]Math"; an empty code leaves
        // just the name.
        if (!TextUtils.isEmpty(item.courseCode)) name = "[" + item.courseCode + "]" + item.courseName
        var tv_xf = ""
        // Example: type "X" and point "3" give "X  3学分". With both empty, tv_xf is made invisible
        // but still takes up space.
        if (!TextUtils.isEmpty(item.courseStudyTypeName)) tv_xf = item.courseStudyTypeName + "  "
        if (!TextUtils.isEmpty(item.coursePoint)) tv_xf += item.coursePoint + "学分"

        holder.setText(com.edu.jgxl.R.id.tv_title, name).setText(R.id.tv_xf, tv_xf)
            .setVisible(R.id.tv_xf, !TextUtils.isEmpty(tv_xf))
        // Recycled rows may still show a badge or score, so all three are hidden before the mode
        // decides.
        holder.setGone(R.id.tv_b, true).setGone(R.id.bg, true)
        holder.setGone(R.id.tv_fen, true)

        val check = holder.getView<CheckBox>(R.id.checkbox)

        if (checkMode) {
            check.visibility = View.VISIBLE
            check.isChecked = item.checked
        } else {
            check.visibility = View.GONE
            // days小于8显示好运，否则显示备考中
            if (examPlanBean != null && examPlanBean!!.isEnable == 1 && !(examPlanBean != null && examPlanBean!!.state == -2)) {
                if (item.isPlan != null && item.isPlan == 1) {
                    holder.setVisible(R.id.tv_b, true).setVisible(R.id.bg, true)
                    val textView = holder.getView<TextView>(R.id.tv_b)
                    // days must not be null here. Example: days 7 gives the green tag with the
                    // luck icon, and days 8 gives the red tag with no icon.
                    if (examPlanBean!!.days!! < 8) {
                        holder.setText(R.id.tv_b, "好运")
                            .setBackgroundResource(R.id.bg, R.drawable.new_main_item_tag_green2)
                            .setTextColor(R.id.tv_b, Color.parseColor("#ffffff"))
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                context,
                                R.mipmap.s_c_icon_luck
                            ), null, null, null
                        )
                    } else {
                        holder.setText(R.id.tv_b, "备考中")
                            .setBackgroundResource(R.id.bg, R.drawable.new_main_item_tag_red)
                            .setTextColor(R.id.tv_b, Color.parseColor("#ffffff"))
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
            // The score appears only outside check mode; gradeScore "85" is shown as "85分".
            if (!TextUtils.isEmpty(item.gradeScore)) {
                holder.setText(R.id.tv_fen, item.gradeScore + "分")
                    .setVisible(R.id.tv_fen, true)
            }
        }
    }

    /**
     * Returns a new list in the same order as the data, and an empty list when nothing is checked.
     */
    fun getCheckedList(): List<PlanCourseBean> {
        val checkList = mutableListOf<PlanCourseBean>()
        for (planCourseBean in data) {
            if (planCourseBean.checked) {
                checkList.add(planCourseBean)
            }
        }
        return checkList
    }
}
