/*
 * Routes a course item to a screen: open tests the detail bean's parameters in a fixed priority
 * and starts a web page through MoocWebActivityUtils, falling back to the exam URL, whose handling
 * depends on the clicked item's contentId. toExam wraps an exam URL and title in a TExamCourse and
 * hands it to ExamListActivity.
 */
package com.torvifen.ui.newai.subpage

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.newai.bean.GetCourseInfoBean
import com.torvifen.ui.study.ExamListActivity

import java.io.Serializable

class OpenUtils {

    companion object {

        fun open(activity: Activity, bean: CourseInfoDetailsBean, clickBean: GetCourseInfoBean) {
            // Branches are tried in order, so when several params are set the first non-null one
            // wins.
            when {
                bean.cws_Param != null -> {
                    MoocWebActivityUtils.startMooc(activity, bean.cws_Param, bean.courseName)
                }
                bean.mooc_Param != null -> {
                    MoocWebActivityUtils.startMooc(activity, bean.mooc_Param!!.courseWareHtmlUrl, bean.courseName)
                }
                bean.shikek_Param != null -> {
                    MoocWebActivityUtils.startShikek(activity, bean.shikek_Param!!.courseWareHtmlUrl, bean.courseName)
                }
                else -> {
                    // With a null or empty examUrl nothing is opened.
                    if (!TextUtils.isEmpty(bean.examUrl)) {
                        val title = clickBean.contentType
                        // contentId 7 uses the course name as title; 1, 2 or 3 go to the exam
                        // list; any other id opens the URL titled with contentType.
                        if (clickBean.contentId == 7) {
                            MoocWebActivityUtils.startShikek(activity, bean.examUrl!!, title = bean.courseName)
                        } else if (clickBean.contentId == 1 || clickBean.contentId == 2 || clickBean.contentId == 3) {
                            toExam(activity, bean.examUrl!!, title)
                        } else {
                            MoocWebActivityUtils.startShikek(activity, bean.examUrl!!, title = title)
                        }
                    }
                }
            }
        }

        fun toExam(activity: Activity, examUrl: String, title: String) {
            // Only examUrl and title come from the arguments; all other fields are constants.
            val course = TExamCourse("--", "5", examUrl, "", title, "--", "", "",
                "", 0, 0, false, null, null, null, "",
                "", "", "", "", "", "", "", "", "",
                "", "", "", 0)
            val intent = Intent(activity, ExamListActivity::class.java)
            intent.putExtra("data", course as Serializable)
            activity.startActivity(intent)
        }
    }
}
