/*
 * Holds one selectable major with its school, education level, enrolment type and version id, and
 * is Parcelable through @Parcelize.
 */
package com.torvifen.ui.selectMajor.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TMajorApp (
    var bkSchool :String?,//院校编码
    var educationName :String?,//学历名称
    var majorName :String,//专业名称
    var major_Id:Int,//专业id
    var type :String, //招生类型
    var version_Id :Int, //报考功能版本id
    var enterDate: String?//规划入学时间
) : Parcelable
