/*
 * Request that carries one message id and extends the shared BaseRequest type.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest

class MessageRead(var id:String): BaseRequest()
