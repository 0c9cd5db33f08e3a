/*
 * One district entry from the student list call, filled by Gson from keys such as DomainName and
 * OzName, and shown as a row in a PopListChangeData picker.
 */
package com.torvifen.ui.login.net.entity

import com.google.gson.annotations.SerializedName

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

/**
 * GetStudentListResult
 */
data class GetStudentListResult(
    /**
     * 域名
     */
    @SerializedName("DomainName") var domainName:String,
    var Id: String?,
    var LogoUrl: String?,
    var OldPersonId: String?,
    /**
     * 区的名称
     */
    @SerializedName("OzName") var ozName: String,
    var PersonId: String?
) : PopListChangeData() {
    /**
     * The picker row shows the district name.
     */
    override fun getWheelText(): String {
        return ozName
    }

    /**
     * On selection the value handed back is the domain name, not Id, so callers identify the
     * chosen district by its DomainName.
     */
    override fun getValueOrId(): String {
        return domainName
    }
}
