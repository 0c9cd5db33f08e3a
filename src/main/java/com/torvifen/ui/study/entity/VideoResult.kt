/*
 * One courseware entry from getVideoList. shikek_param is the only nullable field, so callers must
 * handle it being absent; the other fields are declared non-null.
 */
package com.torvifen.ui.study.entity

import com.edu.hxdd_player.bean.parameters.GetChapter
import com.torvifen.ui.home.entity.ShikekParam

data class VideoResult(
    var coursewareType: String,
    var learnDuration:Long,
    var learnTime:Long,
    var showLanguageButton:Boolean,
    var tenantCoursewareName: String,
    var cws_param: GetChapter,
    var shikek_param: ShikekParam?,
    var StartDate: String,
    var EndDate: String
)
