/*
 * Carries paging values and a sign-state filter for a sign-log query, on top of BaseRequest.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class GetSignLogRequest(val pageIndex: Int
                            ,val pageSize:String
                            ,val signState: String): BaseRequest()
