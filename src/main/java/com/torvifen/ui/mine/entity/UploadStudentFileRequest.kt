/*
 * Upload request payload with the file type id, an image string, a version id and a major id.
 */
package com.torvifen.ui.mine.entity

import com.torvifen.common.base.BaseRequest

class UploadStudentFileRequest(
    var fileType_id: String,
    var image: String,
    var version_id: String,
    var major_id: String
) : BaseRequest()
