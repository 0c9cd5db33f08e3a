/*
 * Holds two Int switches that Gson reads from capitalized JSON keys; both default to 0.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName

class AiSetResult(
    @SerializedName("IsOpenAICourseware") var isOpenAICourseware :Int=0,//AI课件开关
    @SerializedName("IsOpenDailyClass") var isOpenDailyClass :Int=0,

)
