package com.torvifen.ui.firstPage.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : 设置首页
 */
@Parcelize
data class HomePageSettingsResult(
      var id: String,
      var name: String
) : Parcelable
