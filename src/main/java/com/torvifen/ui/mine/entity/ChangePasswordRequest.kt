/*
 * Request object holding the old and the new password, extending BaseRequest.
 */
package com.torvifen.ui.mine.entity

import com.torvifen.common.base.BaseRequest

class ChangePasswordRequest(var oldPassword: String, var newPassword: String) : BaseRequest() {
}
