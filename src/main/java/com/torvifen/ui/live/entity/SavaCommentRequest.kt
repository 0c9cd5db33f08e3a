/*
 * Bundles three Int satisfaction scores, a Suggestion string, classGuid and enrollId into a
 * read-only request that extends BaseRequest.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class SavaCommentRequest(
    val SkfgSatisfactionScore: Int,
    val SknrSatisfactionScore: Int,
    val Suggestion: String,
    val ZbtySatisfactionScore: Int,
    val classGuid: String,
    val enrollId: String
): BaseRequest()
