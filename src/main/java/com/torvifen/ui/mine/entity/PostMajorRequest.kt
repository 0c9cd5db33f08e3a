package com.torvifen.ui.mine.entity

import com.torvifen.common.base.BaseRequest

/**
 * Inherits BaseRequest members alongside these three mutable, non-null String fields.
 */
class PostMajorRequest(var version_id: String, var major_id: String, var type: String) : BaseRequest()
