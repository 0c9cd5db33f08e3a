package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

/** One page of the message list. */
class MessageRequest(var pageIndex: Int, var pageSize: Int) : BaseRequest()
