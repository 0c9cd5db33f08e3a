/*
 * Request extending BaseRequest that sends a base64 image with its fileType_id, version_id,
 * major_id and noneduClassId.
 */
package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

class UploadStudentFileRequest(
    //资料类型ID
    var fileType_id: String,
    //图片base
    var image: String,
    //版本ID
    var version_id: String,
    //入读机构ID
    var major_id: String,
    //入读机构课班ID
    var noneduClassId: String
) : BaseRequest()
