package com.torvifen.ui.login.net.entity

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

/**
 * GetStudentListResult
 */
data class GetStudentListResult(
    /**
     * 域名
     */
    var DomainName:String,
    var Id: String?,
    var LogoUrl: String?,
    var OldPersonId: String?,
    /**
     * 区的名称
     */
    var OzName: String,
    var PersonId: String?
) : PopListChangeData() {
    /**
     * The pop-up list displays OzName, while selecting an entry yields DomainName as its value.
     */
    override fun getWheelText(): String {
        return OzName
    }

    override fun getValueOrId(): String? {
        return DomainName
    }
}
