/*
 * Holds study-plan chapter counts by mastery level and the chapter list; nothing here checks that
 * the counts match the list.
 */
package com.torvifen.ui.newai.bean

class GetPlanDataBean {
    var courseChapterCount  = 0 //学习计划章节总数
    var courseChapterPerfectCount  = 0 // 学习计划已完美掌握数
    var courseChapterMasterCount  = 0 // 学习计划已掌握数
    var courseChapterWeakCount  = 0 // 学习计划薄弱章节数
    var courseChapterNotMasteredCount  = 0 // 学习计划未掌握数
    var courseChapterList: List<CourseChapter>? = null// 章节数据
}
