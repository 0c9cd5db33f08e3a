package com.torvifen.ui.live.entity

/**
 * Every field is nullable, so readers must handle missing values; ClassBeginTimeStr carries the
 * begin time as text.
 */
data class GetSignLogResult(val ClassGuid: String?
                           ,val ClassName:String?
                           ,val MealGuid:String?
                           ,val MealName: String?
                           ,val Remark: String?
                           ,val RoomAddress: String?
                           ,val RoomName: String?
                           ,val SignState: String?
                           ,val TeacherName: String?
                           ,val ClassBeginTimeStr:String?
)
