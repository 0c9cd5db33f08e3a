/*
 * Extends NewBaseRequest with a mutable courseware code and exam plan date.
 */
package com.torvifen.ui.newai.bean

class StageEvaluationRequestBean : NewBaseRequest() {

    var coursewareCode: String? = ""       //课件编码
    var examPlan: String? = ""    //考试日期
}
