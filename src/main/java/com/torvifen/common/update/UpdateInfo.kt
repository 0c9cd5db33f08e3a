package com.torvifen.common.update

/*
 * 服务器JSON文件对应的数据类
 */
class UpdateInfo(
   var currentVersion: Int,
   //服务器版本标识
   var version: Int,
   //服务器版本名
   var versionLabel: String?,
   //更新地址
   var updateUrl:String?,
   var currentVersionLabel: String?,
   //更新内容
   var features: List<String>?,
   //是否强制更新
   var isForce: Boolean

)
