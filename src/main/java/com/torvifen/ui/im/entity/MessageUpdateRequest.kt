/*
 * Request payload naming one message by message_id, extending BaseRequest.
 */
package com.torvifen.ui.im.entity

import com.torvifen.common.base.BaseRequest

class MessageUpdateRequest(
    var message_id: String
): BaseRequest() {
}
