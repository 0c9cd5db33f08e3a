package com.torvifen.ui.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyMajorResult(val BkSchool: String,
                         val educationName: String,
                         val enterDate: String,
                         val examineeNo: String,
                         val majorName: String,
                         val studyTypeName: String,
                         val title: String) : Parcelable
