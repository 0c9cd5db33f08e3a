/*
 * Applies a confirmed course-version choice from a list popup to the activity, storing its index
 * and bean and refreshing the title even when the same item is picked again.
 */
package com.torvifen.ui.newai

import com.torvifen.ui.newai.bean.GetCourseRevisionBean
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import kotlin.jvm.internal.Ref

class RevisionCallBack(
    private val list: Ref.ObjectRef<List<GetCourseRevisionBean>?>,
    private val activity: NewCourseActivity
) : PopListChange.CallBack {
    override fun clickConfirm(item: PopListChangeData) {
        if (list.element != null) {
            activity.checkIndex = list.element!!.indexOf(item)
            // The cast needs the popup to hand back GetCourseRevisionBean instances, the same
            // objects that indexOf looks up in list.element.
            activity.getCourseRevisionBean = item as GetCourseRevisionBean
            activity.showTitle()

        } else {
            ToastHelper.showToast("未获取到课程版本")
        }
    }

    override fun clickCancaler() {

    }
}
