package com.torvifen.ui.login.net.entity

import com.torvifen.common.base.BaseRequest

/**
 * sendMessageRequest
 */
class SendMessageRequest(var mobile:String) : BaseRequest()
