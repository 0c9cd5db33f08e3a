/*
 * One question record: every AddQaRequest field, plus id, status, owner, time, evaluation and
 * attachment strings, each defaulting to empty.
 */
package com.torvifen.ui.qa.bean

class QaListBean : AddQaRequest() {
    //问题ID
    var eqId: String = ""

    var createTime: String = ""

    //问题状态
    var eqStatus: String = ""

    //问题关联的用户ID
    var eqUserId:String=""

    //完成时间
    var completionTime: String = ""

    //评价
    var evaluate: String = ""

    var attachment: String = ""

}
