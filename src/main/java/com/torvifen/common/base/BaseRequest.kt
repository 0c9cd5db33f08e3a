/*
 * Base request body that records the person id from DataBeanUtils when constructed.
 */
package com.torvifen.common.base

import com.torvifen.utils.DataBeanUtils

open class BaseRequest {
    var personId:String = DataBeanUtils.getPersonId()
}
