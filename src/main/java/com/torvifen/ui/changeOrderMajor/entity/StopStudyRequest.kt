/*
 * Request that adds one stop-study id, kept as a String, to BaseRequest2.
 */
package com.torvifen.ui.changeOrderMajor.entity

import com.torvifen.common.base.BaseRequest2

class StopStudyRequest(var stopStudyId: String) : BaseRequest2()
