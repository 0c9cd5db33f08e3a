/*
 * Data holder carrying one field: the version name as a string.
 */
package com.torvifen.ui.mine.api.entity

data class THeadTeacherVersionApp(
  //版本号
  val versionName : String ,
)
