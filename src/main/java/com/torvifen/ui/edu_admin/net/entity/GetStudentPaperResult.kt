/*
 * Read-only Gson record where annotations map the capitalized BkSchool and IsUpload keys to
 * camel-case properties, and other keys match by name.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
data class GetStudentPaperResult (
    @SerializedName("BkSchool") val bkSchool: String,
    @SerializedName("IsUpload") val isUpload: Int,
    val educationName: String,
    val majorName: String,
    val version_id: Int
)
