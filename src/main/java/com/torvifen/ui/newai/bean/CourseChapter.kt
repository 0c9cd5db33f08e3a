package com.torvifen.ui.newai.bean

/**
 * Only style and state can be changed in code; every val keeps its declared default.
 */
class CourseChapter(var style: Int =0){
    val id: String? = null
    val courseWare_Code: String = ""//教材云课件码
    val title: String = ""
    val is_Media: String = ""
    val media_Duration: String = ""

    val applicationLevel: String = ""     //	应用级别
    val importantLevel: String = ""       //	重要程度
    val examFrequency: String = ""        //	考察频率
    val chapTerLabel: String = ""         //	标签
    val difficultyTags: String = ""       //	难度标签
    /**
     * CourseInfo.getStudyNum counts a chapter as studied only when this is not empty.
     */
    val proficiencyType: String = ""      //	掌握程度类型
    val proficiencyTypeSequenceNum: String = ""    //	掌握程度的章节数
    val parentSequenceNum: String = ""    // 父级章节数
    val sequenceNum: String = ""          // 章节数
    /**
     * Weights and levels are strings, so convert them before you compare or add them.
     */
    val examFrequencyWeight: String = ""  //	考察频率权重
    val importantLevelWeight: String = "" //	重要程度权重
    val difficultyLevelWeight: String = ""  //	难度权重
    val proficiencyTypeWeight: String = "" //	掌握程度权重
    val weightValue: String = ""          //	权重值
    val pushSequence: String = ""         //	推送顺序
    val finishQuestion: Double = 0.0   //完成题目数 ：题/真题
    val finishWatching: Double = 0.0  //完成视频数 ：小时

    var state : Int? = 0 //章节状态 0 未学习 1 学习中  2 已学习


    val questions_Number : Int = 0   //章节子题数量
}
