/*
 * Pairs a courseware revision with its courseware code, as in PlanCourseBean.revisionList.
 */
package com.torvifen.ui.newai.bean

import java.io.Serializable

data class RevisionList(
    val revision: String,
    val courseWareCode: String
) : Serializable
