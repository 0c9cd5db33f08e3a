/*
 * Maps a GetList student entry onto PopListChangeData: getWheelText yields OzName and getValueOrId
 * yields DomainName, the two non-null fields.
 */
package com.torvifen.ui.login.entity

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetStudentListResult(
    var DomainName:String,
    var Id:String?,
    var LogoUrl:String?,
    var OldPersonId:String?,
    var OzName:String,
    var PersonId:String?
):PopListChangeData() {
    override fun getWheelText(): String {
        return OzName
    }

    override fun getValueOrId(): String {
        return DomainName
    }
}
