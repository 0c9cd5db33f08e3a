/*
 * Request body for submitting a question, holding question, paper, course, source, topic, major,
 * version and student text on top of BaseRequest. Every field starts as an empty string, so none
 * is ever null.
 */
package com.torvifen.ui.qa.bean

import com.torvifen.common.base.BaseRequest

/**
 * Open so that QaListBean can reuse all of these fields.
 */
open class AddQaRequest : BaseRequest(){
        //问题描述
        var questions: String = ""
        //试卷标题
        var testPaperName: String = ""
        var courseCode=""
        var courseName=""
        //源入口code
        var sourceType: String = ""
        var sourceTypeName: String = ""

        //题目类型
        var titleType: String = ""
        //题号
        var titleNo:String=""
        //题目名称
        var titleName:String=""
        //题目内容
        var topicContent: String = ""
        //主修信息
        var majorInfo:String=""

        //版本
        var versionId: String = ""
        var ozId: String = ""
        var enterDate: String = ""
        //学员姓名
        var studentName: String = ""

}
