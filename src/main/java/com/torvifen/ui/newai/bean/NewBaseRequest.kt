/*
 * Request base that reads the current major id and version id, as text, at construction.
 */
package com.torvifen.ui.newai.bean

import com.torvifen.utils.DataBeanUtils
import java.io.Serializable

open class NewBaseRequest : Serializable {
    var majorId  :Int =  DataBeanUtils.getMajorData().major_Id
    var versionId :String =""+ DataBeanUtils.getMajorData().version_Id
}
