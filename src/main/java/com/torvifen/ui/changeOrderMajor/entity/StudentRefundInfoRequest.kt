/*
 * Request that adds one refund id, kept as a String, to BaseRequest2.
 */
package com.torvifen.ui.changeOrderMajor.entity

import com.torvifen.common.base.BaseRequest2

class StudentRefundInfoRequest(var refund_id: String) : BaseRequest2()
