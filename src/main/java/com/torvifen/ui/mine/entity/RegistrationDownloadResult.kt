package com.torvifen.ui.mine.entity

/**
 * Only SignTreatyUrl is mutable. bkSchool is lowercase here, unlike BkSchool in the other results.
 */
data class RegistrationDownloadResult(val bkSchool: String,
                                      val educationName: String,
                                      val enterDate: String,
                                      val majorName: String,
                                      val url: String,
                                      val versionName: String,
                                      var SignTreatyUrl: String)
