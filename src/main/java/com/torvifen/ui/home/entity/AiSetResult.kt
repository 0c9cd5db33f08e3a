package com.torvifen.ui.home.entity

/**
 * Both flags default to 0, so an absent value reads as 0.
 */
class AiSetResult(
    var IsOpenAICourseware :Int=0,//AI课件开关
    var IsOpenDailyClass :Int=0,

)
