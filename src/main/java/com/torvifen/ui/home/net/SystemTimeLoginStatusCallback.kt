/*
 * Takes a nullable string and, only when it is non-null, passes it to HomeViewModel.getLoginStatus
 * together with a request built from "-1", openClassType and ozId.
 */
package com.torvifen.ui.home.net

import com.torvifen.ui.home.entity.getLoginStatusRequest

private class SystemTimeLoginStatusCallback(
    private val openClassType: String,
    private val ozId: String,
    private val homeViewModel: HomeViewModel
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        val request = getLoginStatusRequest("-1", openClassType, ozId)
        p1?.let { homeViewModel.getLoginStatus(request, it) }
    }
}
