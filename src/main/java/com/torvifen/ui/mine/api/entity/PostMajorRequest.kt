package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

/**
 * All three ids travel as strings, even when they hold numbers.
 */
class PostMajorRequest (
        var version_id: String,
        var major_id: String,
        var type: String): BaseRequest()
