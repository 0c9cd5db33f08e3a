package com.torvifen.common.base

/** A page request: pageIndex counts from 1. */
open class BasePageRequest(var pageIndex: Int, var pageSize: Int) : BaseRequest()
