package com.torvifen.ui.firstPage.entity

import com.torvifen.common.base.BaseRequest

/**
 *    desc   : 首页资讯请求
 */
class HomePageInfoRequest (

      var id: String,
      var pageIndex: String,
      var pageSize: String

):BaseRequest()
