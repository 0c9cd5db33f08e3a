/*
 * Carries an old and a new password as a BaseRequest.
 */
package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

class ChangePasswordRequest(var oldPassword: String, var newPassword: String) : BaseRequest() {

}
