package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
import com.edu.hxdd_player.bean.parameters.GetChapter

/**
 * 学习报告课时信息
 */

data class TLearnReportKjInfoApp(
    //展示的用的时间
    var accumulativeTime: Int,
    //课程标题
    var catalogTitle: String,
    var cws_param: GetChapter?,
    var mooc_param: MoocParam?,
    var shikek_param: ShikekParam?,
    var stemCode: String,
    //视频观看时长
    var videoTime: Int,
    @SerializedName("OpenClassType") var openClassType: String,
    @SerializedName("Oz_Id") var oz_Id: String
)
