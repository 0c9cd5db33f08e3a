/*
 * Body for sendMsgVerificationCode, carrying mobile alongside any fields BaseRequest contributes.
 */
package com.torvifen.ui.login.entity

import com.torvifen.common.base.BaseRequest

class SendMessageRequest(var mobile: String):BaseRequest() {

}
