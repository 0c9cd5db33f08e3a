/*
 * Binds each course row of the home learning list and reports taps to the rest of the app as
 * EventBus events keyed by string names. Before binding, every child exam course inherits the
 * parent's identifiers, so a child can later be posted on its own. With newListMode off, the row
 * hosts a new five-column grid of CurriculumLearningInfoItemAdapter2 and an error-review button.
 * With it on, the grid is hidden and the whole card opens one child chosen by type. newListMode,
 * newListModeCourse and type are read while binding, so set them before filling or refreshing the
 * list.
 */
package com.torvifen.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.utils.TimeUtils
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.SaturationView

import org.greenrobot.eventbus.EventBus

/**
 * 课程学情适配器
 *
 * @param layoutResId :布局
 */
class CurriculumLearningInfoAdapter(layoutResId: Int = R.layout.item_home_course_learning_info2) :
    BaseQuickAdapter<TCourseInfoApp, BaseViewHolder>(layoutResId) {
    val TAG = "CurriculumLearningInfoAdapter"

    //新列表模式
    var newListMode = false

    //新列表模式下仍显示AI标识
    var newListModeCourse = false

    //课件类型, 用于匹配examCourseType
    var type = ""


    protected override fun convert(holder: BaseViewHolder, item: TCourseInfoApp) {

        val recyclerView = holder.getView<RecyclerView>(com.edu.jgxl.R.id.recyclerView)
        // 组合外层相同字段
        item.t_ExamCourseList?.let {
            // Copies the parent's course, stem, student and version identifiers onto every child,
            // overwriting what the child held; a null list skips the copy.
            it.forEach { tExamCourseAppBean ->
                // 课程名称
                tExamCourseAppBean.courseName = item.courseName
                // 课程代号
                tExamCourseAppBean.coursecode = item.coursecode
                tExamCourseAppBean.stemCode = item.stemCode
                tExamCourseAppBean.course_id = item.course_id
                tExamCourseAppBean.studentCourseID = item.studentCourseID
                tExamCourseAppBean.oz_Id = item.oz_id
                tExamCourseAppBean.openClassType = item.openClassType
                tExamCourseAppBean.version = item.version
                tExamCourseAppBean.modleCode = item.modleCode
                tExamCourseAppBean.jobCode = item.jobCode
                tExamCourseAppBean.pastYearCode= item.pastYearCode
            }
        }
        val ivNew = holder.getView<ImageView>(R.id.iv_new_tip)
        if (!newListMode) {
            // 重新new一个adatper
            val adapter = CurriculumLearningInfoItemAdapter2()
            adapter.ZKResourceGuid = item.ZKResourceGuid
            adapter.setHasStableIds(true)
            // Gridview的实现
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            recyclerView.adapter = adapter
            // 填充数据
            adapter.setList(item.t_ExamCourseList)
            // CourseStatus is read only when a cell is clicked, so setting it after setList still
            // applies; status 2 blocks clicks and every other value becomes 1.
            adapter.CourseStatus = if (item.courseStatus == 2) 2 else 1
        } else {
            // INVISIBLE keeps the grid's space in the layout, while the error-review button is
            // removed entirely with GONE.
            recyclerView.visibility = View.INVISIBLE
            holder.getView<LinearLayoutCompat>(R.id.ll_error_exam).visibility = View.GONE
        }

        // 课程名称
        holder.getView<TextView>(com.edu.jgxl.R.id.tv_name).text = item.courseNameShow
        // 是否是AI课件
        if (!newListMode || newListModeCourse) {
            // Runs unless newListMode is on without newListModeCourse, in which case both markers
            // are left untouched. The AI gif replaces the new marker only when the global AI
            // switch is on and getCourseIsAi finds an AI video child.
            val ivAi = holder.getView<ImageView>(R.id.iv_ai)
            if (DataBeanUtils.isOpenAICourseware() && getCourseIsAi(item)) {
                ivAi.visibility = View.VISIBLE
                Glide.with(context).asGif().load(R.mipmap.ai).into(ivAi)
                ivNew.visibility = View.GONE
                holder.setVisible(R.id.iv_ai_bg, true)

            } else {
                ivAi.visibility = View.GONE
                ivNew.visibility = View.VISIBLE
                holder.setGone(R.id.iv_ai_bg, true)
            }
        }
        // 必修/选修/其他
        if (item.courseType_id == "5001") {
            // Course type 5001 maps to required, 5002 to elective, and any other value, null
            // included, to other.
            holder.getView<TextView>(R.id.tv_credit).text = "必修课"
        } else if (item.courseType_id == "5002") {
            holder.getView<TextView>(R.id.tv_credit).text = "选修课"
        } else {
            holder.getView<TextView>(R.id.tv_credit).text = "其他"
        }
        if (newListMode) {
            // 跳转
            holder.getView<View>(R.id.card_view).setOnClickListener {
                // 课程状态为2时不跳转
                if (item.courseStatus == 2) return@setOnClickListener
                // 根据type跳转到对应的课件学习, 没有则取第一个
                var tExamCourse: TExamCourse? = null
                // Picks the first child whose examCourseType equals type, else the first child;
                // with type "3" and children typed 1, 3, 3, the first "3" is posted after it
                // receives the row's ZKResourceGuid and oz_id. A null or empty list posts nothing.
                item.t_ExamCourseList?.takeIf { it.isNotEmpty() }?.let {
                    for (tExamCourse1 in it) {
                        if (tExamCourse1.examCourseType == type) {
                            tExamCourse = tExamCourse1
                            break
                        }
                    }
                    if (tExamCourse == null)
                        tExamCourse = it[0]
                    tExamCourse!!.ZKResourceGuid = item.ZKResourceGuid
                    tExamCourse!!.oz_Id = item.oz_id
                    EventBus.getDefault()
                        .post(BaseEvent("CURRICULUM_ITEM2HOME_T_EXAM_COURSE", tExamCourse))
                }
            }

            // 遍历找到与当前type相同的Item
            // 判断时间置灰
            var tExamCourse: TExamCourse? = null
            // This lookup has no fallback, so when no child matches type, nulls reach
            // TimeUtils.check.
            item.t_ExamCourseList?.let {
                for (tExamCourse1 in it) {
                    if (tExamCourse1.examCourseType == type) {
                        tExamCourse = tExamCourse1
                        break
                    }
                }
            }
            // Inside the time window the card keeps full saturation; outside it, the card is drawn
            // at zero saturation and the listener set above is replaced by an empty one, so taps
            // do nothing.
            if (TimeUtils.check(tExamCourse?.startDate, tExamCourse?.endDate)) {
                SaturationView.getInstance()
                    .saturationView(holder.getView<View>(R.id.card_view), 1f)
            } else {
                SaturationView.getInstance()
                    .saturationView(holder.getView<View>(R.id.card_view), 0f)
                holder.getView<View>(R.id.card_view).setOnClickListener {

                }
            }
            holder.getView<LinearLayoutCompat>(R.id.ll_error_exam).visibility = View.GONE
            holder.getView<LinearLayoutCompat>(R.id.ll_error_exam).setOnClickListener {


            }
        } else {
            // 检查是否有错题回顾课件
            var isCanSelect = false
            // The error-review button appears only if some child of type "6" is inside its start
            // and end window; the loop stops at the first such child.
            item.t_ExamCourseList?.let {
                for (tExamCourse in it) {
                    if (tExamCourse.examCourseType == "6") {
                        // 判断时间
                        if (TimeUtils.check(tExamCourse.startDate, tExamCourse.endDate)) {
                            isCanSelect = true
                            break
                        }
                    }
                }
            }
            if (isCanSelect) {
                holder.getView<LinearLayoutCompat>(R.id.ll_error_exam).visibility = View.VISIBLE
                holder.getView<LinearLayoutCompat>(R.id.ll_error_exam).setOnClickListener {
                    if (item.courseStatus == 2) return@setOnClickListener
                    EventBus.getDefault()
                        .post(BaseEvent("ERROR_EXAM_T_COURSE_INFOAPP", item))
                }
            } else {
                holder.getView<LinearLayoutCompat>(R.id.ll_error_exam).visibility = View.INVISIBLE
                holder.getView<LinearLayoutCompat>(R.id.ll_error_exam).setOnClickListener {

                }
            }
        }
    }

    /**
     * Returns true when any child is a video course, type "1", with isAI equal to 1; a null or
     * empty list gives false.
     */
    fun getCourseIsAi(item: TCourseInfoApp): Boolean {
        item.t_ExamCourseList?.let {
            for (tExamCourse in item.t_ExamCourseList!!) {
                if (tExamCourse.examCourseType == "1" && tExamCourse.isAI == 1) {
                    return true
                }
            }
        }

        return false
    }
}
