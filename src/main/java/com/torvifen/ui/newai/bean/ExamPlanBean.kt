/*
 * Describes one province's exam plan, with its registration and exam times, for use as an item in
 * a pop-up picker list.
 */
package com.torvifen.ui.newai.bean

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import java.io.Serializable

data class ExamPlanBean(
    val examPlan: String,
    val province: String,
    val provinceId: Int,
    val beginRegisterTime: String,
    val endRegisterTime: String,
    val examTime: String,
    val days: Int,
    val isEnable: Int,
    val state: Int,
    val finishProgress: Double,
    val stateSequence: Int,
    val daySequence: Int
) : PopListChangeData(), Serializable {

    /**
     * The shown text and the value are both examPlan, so plans sharing an examPlan match by value.
     */
    override fun getWheelText(): String {
        return examPlan
    }
    override fun getValueOrId(): String {
        return examPlan
    }
}
