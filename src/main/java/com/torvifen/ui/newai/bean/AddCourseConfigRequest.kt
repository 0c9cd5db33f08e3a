/*
 * Builds the course entries for an add-course request by matching planned courses to one chosen
 * exam plan. setList goes through oldList and adds one AddCourseConfig per revision when a course
 * has revisions, or one entry with no revision otherwise. Each entry copies the exam time, plan
 * and province from examPlanBean. Entries are appended to list, so calling setList twice adds the
 * same entries again.
 */
package com.torvifen.ui.newai.bean

class AddCourseConfigRequest: NewBaseRequest() {
     var list: ArrayList<AddCourseConfig>? = arrayListOf()

    fun setList(examPlanBean: ExamPlanBean, oldList: List<PlanCourseBean>?, needCourseWareCode: Boolean =true){
        // oldList must not be null; the !! throws otherwise.
        for (item in oldList!!){
            if(item.revisionList!=null&&item.revisionList!!.isNotEmpty()){
                item.revisionList!!.forEach{
                    val addCourseConfig = AddCourseConfig()
                    // Every "T" becomes a space, so a "dateTtime" value becomes "date time".
                    addCourseConfig.studyEndTime = examPlanBean.examTime.replace("T"," ")
                    addCourseConfig.examDate = examPlanBean.examPlan
                    addCourseConfig.provinceId = examPlanBean.provinceId.toString()
                    addCourseConfig.courseId = item.courseId
                    addCourseConfig.courseName = item.courseName
                    addCourseConfig.revision = it.revision
                    // When needCourseWareCode is false, the code is sent blank instead of
                    // item.courseCode.
                    if(!needCourseWareCode)
                        addCourseConfig.courseWareCode = ""
                    else addCourseConfig.courseWareCode = item.courseCode
                    list!!.add(addCourseConfig)
                }
            }else{
                val addCourseConfig = AddCourseConfig()
                addCourseConfig.studyEndTime = examPlanBean.examTime.replace("T"," ")
                addCourseConfig.examDate = examPlanBean.examPlan
                addCourseConfig.provinceId = examPlanBean.provinceId.toString()
                addCourseConfig.courseId = item.courseId
                addCourseConfig.courseName = item.courseName
                if(!needCourseWareCode)
                    addCourseConfig.courseWareCode = ""
                else addCourseConfig.courseWareCode = item.courseCode
                list!!.add(addCourseConfig)
            }
        }
    }
}
