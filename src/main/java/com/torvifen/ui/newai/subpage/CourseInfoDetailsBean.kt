package com.torvifen.ui.newai.subpage

import java.io.Serializable

/**
 * Serializable because NewExamVideoActivity receives a list of these through its Intent extra
 * named list.
 */
class CourseInfoDetailsBean (
     val courseName: String,
     val coursewareCode:String,
     val imageURL:String,
     val revision:String,
     val openClassType:Int,
     val startDate: String,
     val endDate: String,
     val cws_Param:String? = null,
     val mooc_Param: ShikekParamNew? = null,
     val shikek_Param: ShikekParamNew? = null
):Serializable{
     /**
      * Starts empty and is not a constructor parameter.
      */
     var examUrl:String?=""
}
