/*
 * Request carrying a single message_id string, extending BaseRequest.
 */
package com.torvifen.ui.mine.entity

import com.torvifen.common.base.BaseRequest

class MessageReadRequest(var message_id: String) : BaseRequest(){
}
