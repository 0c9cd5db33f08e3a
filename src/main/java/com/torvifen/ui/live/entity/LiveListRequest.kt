/*
 * Carries the page index, page size and a keyword, all as strings, for a live-list request on top
 * of BaseRequest2.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest2

class LiveListRequest(var pageIndex: String, var pageSize: String, var keyValue: String) :
    BaseRequest2() {
}
