/*
 * Describes one sign-log entry. Gson builds it from the PascalCase JSON keys given in the
 * SerializedName annotations.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
/**
 * Every property is nullable, so a key missing from the response is left as null and callers must
 * handle that. The class start time comes as ready-made text in ClassBeginTimeStr rather than as a
 * date value.
 */
data class GetSignLogResult(@SerializedName("ClassGuid") val classGuid: String?
                           ,@SerializedName("ClassName") val className:String?
                           ,@SerializedName("MealGuid") val mealGuid:String?
                           ,@SerializedName("MealName") val mealName: String?
                           ,@SerializedName("Remark") val remark: String?
                           ,@SerializedName("RoomAddress") val roomAddress: String?
                           ,@SerializedName("RoomName") val roomName: String?
                           ,@SerializedName("SignState") val signState: String?
                           ,@SerializedName("TeacherName") val teacherName: String?
                           ,@SerializedName("ClassBeginTimeStr") val classBeginTimeStr:String?
)
