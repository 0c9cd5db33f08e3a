/*
 * Handles a confirmed exam-period choice from a list popup by updating the activity's selected
 * index and plan, and redraws only when the index actually changes.
 */
package com.torvifen.ui.newai

import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import kotlin.jvm.internal.Ref

class ExamPlanCallBack(private val list: Ref.ObjectRef<ArrayList<ExamPlanBean>?>, private val activity: NewCourseActivity) :
    PopListChange.CallBack {
    override fun clickConfirm(item: PopListChangeData) {
        if(list.element!=null){
            if(activity.viewModel.kqIndex!=list.element!!.indexOf(item)){
                activity.viewModel.kqIndex = list.element!!.indexOf(item)
                // The index found in list.element is reused on the LiveData list, so both lists
                // must be in the same order; a null LiveData value leaves examPlanBean null.
                activity.examPlanBean = activity.viewModel.getExamFilingPeriodListLiveData.value?.get(activity.viewModel.kqIndex)
                activity.showExamPlan()

            }
        }else{
            ToastHelper.showToast("未获取到考期")
        }

    }

    override fun clickCancaler() {

    }
}
