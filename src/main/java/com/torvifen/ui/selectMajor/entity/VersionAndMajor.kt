/*
 * Groups one application version's type, name and id with its majors; the whole object parcels
 * through @Parcelize.
 */
package com.torvifen.ui.selectMajor.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionAndMajor (

    val majorList_App: List<TMajorApp>,
    val type: Int,  //报考版本类型
    val versionName: String,  //报考版本名称
    val version_Id: Int //报考版本编码

) : Parcelable
