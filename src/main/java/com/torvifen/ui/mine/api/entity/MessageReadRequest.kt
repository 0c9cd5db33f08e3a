package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

/**
 * Adds message_id to the fields BaseRequest already carries.
 */
class MessageReadRequest(var message_id: String): BaseRequest()
