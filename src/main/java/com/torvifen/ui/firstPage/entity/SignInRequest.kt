package com.torvifen.ui.firstPage.entity

import com.torvifen.common.base.BaseRequest

/**
 *    desc   : 供餐评价提交请求
 */
data class SignInRequest (

       val  MealGuid : String,//某企业 某员工 某餐次唯一值

       val   ClassBeginDate:String, //日期（yyyy-mm-dd）

       val  ClassBeginTime: String, //用餐具体时间(时分)

       val checkState: String, //某企业 某员工 某餐次评价结果未否定 0否定，1认可

       val signFail: String, //拒绝理由标签

       var  errorStr: String //评价结果为否定时 不为空

): BaseRequest()
