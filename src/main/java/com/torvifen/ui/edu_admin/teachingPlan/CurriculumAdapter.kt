/*
 * Binds one course score record per row, showing its name, code, exam type, final score and
 * credits. Each of several isShow flags on the record decides whether its field is visible.
 * setList keeps its own copy of the records and mirrors it into the base adapter's data before
 * redrawing every row. The convert method reads only the item it is given, so scoreInfoList is
 * never consulted while binding.
 */
package com.torvifen.ui.edu_admin.teachingPlan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.edu_admin.net.entity.TCourseScoreInfoApp

class CurriculumAdapter :
    BaseQuickAdapter<TCourseScoreInfoApp, BaseViewHolder>(R.layout.item_edu_admin_page_curriculum) {

    val TAG = "CurriculumAdapter"

    /**
     * After setList this holds the same items, in the same order, as the adapter's data.
     */
    var scoreInfoList: ArrayList<TCourseScoreInfoApp> = arrayListOf()

    /**
     * Fills scoreInfoList first and then copies it into data. notifyDataSetChanged rebinds every
     * visible row instead of animating individual changes.
     */
    fun setList(newList: ArrayList<TCourseScoreInfoApp>) {
        this.scoreInfoList.clear()
        this.scoreInfoList.addAll(newList)
        this.data.clear()
        this.data.addAll(scoreInfoList)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TCourseScoreInfoApp) {
        holder.setText(com.edu.jgxl.R.id.tv_name, item.courseName)
        holder.setText(R.id.tv_curriculum_code, item.courseCode)
        holder.setText(R.id.tv_test_type, item.checkLookName)
        holder.setText(R.id.tv_scores, item.finalScore.toString() + "")
        // The credit text is coursePoint followed by the credits suffix, so a coursePoint of 3
        // reads as 3 and then the suffix.
        holder.setText(R.id.tv_credit, item.coursePoint.toString() + "学分")

        // For every isShow flag, 0 hides the field and any other value shows it. Both branches set
        // visibility because rows are recycled and would otherwise keep the previous item's state.
        if (item.isShowCourseCode == 0) {
            holder.getView<TextView>(R.id.tv_curriculum_code).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_curriculum_code).visibility = View.VISIBLE
        }

        if (item.isShowIsNetCourse == 0) {
            holder.getView<TextView>(R.id.text_net).visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_net).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.text_net).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.iv_net).visibility = View.VISIBLE
            // Only the exact string "True" shows the net icon. Any other value, including
            // lowercase "true", shows the fail icon.
            if (item.isNetCourse == "True") {
                holder.getView<ImageView>(R.id.iv_net)
                    .setImageResource(R.mipmap.ic_edu_admin_net)
            } else {
                holder.getView<ImageView>(R.id.iv_net)
                    .setImageResource(R.mipmap.ic_edu_admin_fail)
            }
        }

        if (item.isShowIsPass == 0) {
            holder.getView<ImageView>(R.id.iv_scores_type).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.iv_scores_type).visibility = View.VISIBLE
            // Only the string "0" shows the fail icon. Every other value, including an empty
            // string, shows the success icon.
            if (item.isPass == "0") {
                holder.getView<ImageView>(R.id.iv_scores_type)
                    .setImageResource(R.mipmap.ic_edu_admin_fail)
            } else {
                holder.getView<ImageView>(R.id.iv_scores_type)
                    .setImageResource(R.mipmap.ic_edu_admin_success)
            }
        }

        if (item.isShowFinalScore == 0) {
            holder.getView<TextView>(R.id.tv_scores).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_scores).visibility = View.VISIBLE
        }

        if (item.isShowCheckLookName == 0) {
            holder.getView<TextView>(R.id.tv_test_type).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_test_type).visibility = View.VISIBLE
        }


        if (item.isShowCoursePoint == 0) {
            // The credit background is hidden together with the text so an empty badge never
            // shows.
            holder.getView<View>(R.id.bg_credit).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_credit).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.bg_credit).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_credit).visibility = View.VISIBLE
        }


        // The placeholder is hidden only when all four of these flags are 0. isShowIsPass and
        // isShowCourseCode play no part in this check.
        if (item.isShowIsNetCourse == 0 && item.isShowFinalScore == 0 && item.isShowCheckLookName == 0 && item.isShowCoursePoint == 0) {
            holder.getView<TextView>(R.id.placeholder1).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.placeholder1).visibility = View.VISIBLE
        }
    }
}
