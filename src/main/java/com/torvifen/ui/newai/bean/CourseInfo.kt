/*
 * Holds a course's progress figures and chapter list. A chapter counts as studied when its
 * proficiencyType is not empty.
 */
package com.torvifen.ui.newai.bean

import android.text.TextUtils

class CourseInfo(val learningProgress : Float, val weekDay : Int, val courseChapterCount : Int, val questionCount : Int,
   var courseChapterList: ArrayList<CourseChapter>){

    //统计掌握程度类型不为空的章节数
    fun getStudyNum(): Int {
        courseChapterList?:return 0
        return  courseChapterList?.filter {
            !TextUtils.isEmpty(it.proficiencyType)
        }?.size?:0
    }

    fun isAllStudy(): Boolean {
        // False for an empty list; true only when every chapter counts as studied.
        return courseChapterList!=null &&courseChapterList!!.size >0 && courseChapterList!!.size ==getStudyNum()
    }
}
