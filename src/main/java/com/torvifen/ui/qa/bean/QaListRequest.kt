/*
 * Defaults ask for page 1, every status, with no keyword filter.
 */
package com.torvifen.ui.qa.bean

import com.torvifen.common.base.BaseRequest

/**
 * 我的答疑列表请求：eqStatus 全部0，待解答1，已解答2
 */
class QaListRequest : BaseRequest() {
    var page: Int = 1
    var eqStatus: Int = 0
    var keyword: String = ""
}
