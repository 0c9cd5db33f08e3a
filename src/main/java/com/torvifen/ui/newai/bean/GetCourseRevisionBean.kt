/*
 * A course revision entry offered in a PopListChangeData picker.
 */
package com.torvifen.ui.newai.bean

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import java.io.Serializable

/**
 * 课程版本; the revision picker shows and returns revision.
 */
class GetCourseRevisionBean(
    val netCourseId: Int,
    val openState: Int,
    val revision: String?,
    val revisionValue: String?,
    val courseName: String?,
    val courseId: Int
) : PopListChangeData(), Serializable {
    /**
     * A null revision shows and returns ""; revisionValue is not what the picker returns.
     */
    override fun getWheelText(): String = revision ?: ""
    override fun getValueOrId(): String = revision ?: ""
}
