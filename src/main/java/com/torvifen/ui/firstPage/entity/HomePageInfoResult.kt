package com.torvifen.ui.firstPage.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : 首页资讯结果
 */
@Parcelize
data class HomePageInfoResult (

      val aType: String,
      val createTime: String,
      val id: Int,
      val imgUrl: String,
      val name: String,
      val pName: String,
      val remarks: String,
      val url: String
) : Parcelable
