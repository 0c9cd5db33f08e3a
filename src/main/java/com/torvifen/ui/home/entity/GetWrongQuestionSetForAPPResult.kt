package com.torvifen.ui.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**错题集导航图标实体*/
@Parcelize
data class GetWrongQuestionSetForAPPResult(
    val imgUrl: String,//图标图片地址
    val title: String,//图标标题
    val url: String//图标地址
) : Parcelable
