package com.torvifen.ui.home.entity

/**学情报告*/
data class LearnReportResult(
    var isHisVersion: String,//是否是历史版本
    var keyWords: String,//关键词
    var kjxx: String,//课件学习
    var buildTime: String,//生成时间
    var mark1: String,//保留字段1
    var mark2: String,//保留字段2
    var name: String,//姓名
    var pszy: String,//配套作业
    var qmcj: String,//期末测试
    var zscp: String,//章节测评
    var remarks: String,//转介建议（点睛）
    var t_kjxxCourseList_app: List<TKjxxCourseApp>,//课件学习各类目
    var t_pszyCourseList_app: List<TPszyCourseApp>,//配套作业各类目
    var t_zscpCourseList_app: List<TZscpCourseApp>,//章节测评各类目
    var t_qmcjCourseList_app: List<TQmcjCourseApp>//期末测试各类目

)
