/*
 * Exposes the live-course network calls to the UI: each public method hands its request to the
 * lazily obtained LiveModel through BaseViewModel's launchOnlyresult and writes the result into a
 * matching MutableLiveData that screens observe. Paged calls also copy the request's pageIndex
 * into a plain counter field inside the same result block, so the counter always names the last
 * page that produced a result. Only GetIsPlayBack passes an error block; the other calls leave
 * their LiveData untouched when a request fails.
 */
package com.torvifen.ui.live.net

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.live.entity.AskForLeaveRequest
import com.torvifen.ui.live.entity.GetIsPlayBackRequest
import com.torvifen.ui.live.entity.GetLiveListRequest
import com.torvifen.ui.live.entity.GetLiveListResult
import com.torvifen.ui.live.entity.GetQjStatusResult
import com.torvifen.ui.live.entity.GetScheduleRecordInfoRequest
import com.torvifen.ui.live.entity.GetScheduleRecordInfoResult
import com.torvifen.ui.live.entity.GetSignLogRequest
import com.torvifen.ui.live.entity.GetSignLogResult
import com.torvifen.ui.live.entity.SavaCommentRequest
import com.torvifen.ui.live.entity.getAssignmentCodeList
import com.torvifen.ui.live.entity.getAssignmentCodeListResult
import com.torvifen.ui.live.entity.getClassFileUpRequest
import com.torvifen.ui.live.entity.getClassFileUpResult
import com.torvifen.ui.live.entity.getOnliveCalendarInfoRequest
import com.torvifen.ui.live.entity.getOnliveCalendarInfoResult
import com.torvifen.ui.live.entity.getOnliveCalendarRequest
import com.torvifen.ui.live.entity.getOnliveCalendarResult
import com.torvifen.ui.live.entity.getOnliveMealInfoRequest
import com.torvifen.ui.live.entity.getOnliveMealInfoResult
import com.torvifen.ui.live.entity.getOnliveMealListRequest
import com.torvifen.ui.live.entity.getOnliveMealListResult
import com.torvifen.ui.live.entity.getOnliveStudentSatisfactionInfoRequest
import com.torvifen.ui.live.entity.getOnliveStudentSatisfactionInfoResult

class LiveViewModel : BaseViewModel(){
    /**
     * Fetched from LiveModel.getInstance() on first use rather than at construction, and then
     * reused by every call in this class.
     */
    private val liveModel: LiveModel by lazy{ LiveModel.getInstance()}

    var getQjStatusIndex = 0
    /**
     * Page counter for getLiveList2, starting at 1 and overwritten only when a result arrives.
     */
    var liveIndex = 1


    fun getLiveList2(request: GetLiveListRequest) {
        launchOnlyresult(
            { liveModel.getLiveList2(request) },
                    {
                        // The index is taken from the request only on success, so a failed load
                        // keeps the old value: after page 2 loads and a request for page 3 fails,
                        // liveIndex still reads 2.
                        liveIndex = request.pageIndex
                        // Setting value dispatches synchronously to active observers, and LiveData
                        // requires this setter to be called on the main thread.
                        liveDataLiveList2.value = it
                    })


    }

    var liveDataLiveList2: MutableLiveData<List<GetLiveListResult>> = MutableLiveData()


    //-----
    //课程备课
    fun getOnliveCalendar(request: getOnliveCalendarRequest) {
        launchOnlyresult(
            { liveModel.getOnliveCalendar(request) },
            {
                // Unlike the paged calls, no page counter is recorded here, so the whole result
                // list replaces the previous one.
                liveDataGetOnliveCalendar.value = it
            })
    }

    var liveDataGetOnliveCalendar: MutableLiveData<List<getOnliveCalendarResult>> = MutableLiveData()


    //-----
    //备课详情
    var calendarInfoIndex = 1

    fun getOnliveCalendarInfo(request: getOnliveCalendarInfoRequest) {
        launchOnlyresult(
            { liveModel.getOnliveCalendarInfo(request) },
            {
                // Same rule as liveIndex: calendarInfoIndex changes only when this page's result
                // comes back.
                calendarInfoIndex = request.pageIndex
                liveDataGetOnliveCalendarInfo.value = it
            })
    }

    var liveDataGetOnliveCalendarInfo: MutableLiveData<getOnliveCalendarInfoResult> =
        MutableLiveData()


    //-----
    //课节列表
    var liveMealListIndex = 1

    fun getOnliveMealList(request: getOnliveMealListRequest) {
        launchOnlyresult(
            { liveModel.getOnliveMealList(request) },
            {
                // Recorded together with the result, so liveMealListIndex and the observed value
                // describe the same page.
                liveMealListIndex = request.pageIndex
                liveDataGetOnliveMealList.value = it
            })
    }

    var liveDataGetOnliveMealList: MutableLiveData<getOnliveMealListResult> =
        MutableLiveData()


    //-----
    //作业列表

    var liveAssignmentCodeList= 1


    fun getAssignmentCodeList(request: getAssignmentCodeList) {
        launchOnlyresult(
            { liveModel.getAssignmentCodeList(request) },
            {
                // liveAssignmentCodeList is the page counter for this call, not the list itself;
                // the items arrive through liveDataAssignmentCodeList.
                liveAssignmentCodeList = request.pageIndex
                liveDataAssignmentCodeList.value = it
            })

    }

    var liveDataAssignmentCodeList: MutableLiveData<List<getAssignmentCodeListResult>> =
        MutableLiveData()

    //-----
    //课节信息
    fun getOnliveMealInfo(request: getOnliveMealInfoRequest) {
        launchOnlyresult(
            { liveModel.getOnliveMealInfo(request) },
            {
                liveDataGetOnliveMealInfo.value = it
            })
    }

    var liveDataGetOnliveMealInfo: MutableLiveData<List<getOnliveMealInfoResult>> =
        MutableLiveData()


    //--------
    //保存评语
    fun SavaComment(request: SavaCommentRequest) {
        launchOnlyresult(
            { liveModel.SavaComment(request) },
            {
                // The returned value is ignored and an empty string is posted as a completion
                // signal; setValue notifies observers even when the value is unchanged, so each
                // successful save reaches them.
                liveDataSavaComment.value = ""
            })
    }

    var liveDataSavaComment: MutableLiveData<String> =
        MutableLiveData()

    //---------
    //随堂练习作答
    fun AddOnliveClassAssignment(request: getClassFileUpRequest) {
        launchOnlyresult(
            { liveModel.AddOnliveClassAssignment(request) },
            {
                // Same completion signal as SavaComment: observers react to the emission, not to
                // its content.
                liveDataAddOnliveClassAssignment.value = ""
            })
    }

    var liveDataAddOnliveClassAssignment: MutableLiveData<String> =
        MutableLiveData()


    //-------
    //学生课节上课信息
    fun getOnliveStudentSatisfactionInfo(request: getOnliveStudentSatisfactionInfoRequest) {
        launchOnlyresult(
            { liveModel.getOnliveStudentSatisfactionInfo(request) },
            {
                liveDataGetOnliveStudentSatisfactionInfo.value = it
            })
    }

    var liveDataGetOnliveStudentSatisfactionInfo: MutableLiveData<getOnliveStudentSatisfactionInfoResult> =
        MutableLiveData()

    //---------
    //获取假期状态
    fun GetQjStatus() {
        // Takes no request object, so the result depends only on what LiveModel sends for this
        // call.
        launchOnlyresult(
            { liveModel.GetQjStatus() },
            {
                liveDataGetQjStatus.value = it
            })

    }

    var liveDataGetQjStatus: MutableLiveData<List<GetQjStatusResult>> =
        MutableLiveData()


    //-----
    //直播课记录信息
    fun GetScheduleRecordInfo(request: GetScheduleRecordInfoRequest) {
        launchOnlyresult({ liveModel.GetScheduleRecordInfo(request) },
            {
                liveDataGetScheduleRecordInfo.value = it
            })
    }

    var liveDataGetScheduleRecordInfo: MutableLiveData<GetScheduleRecordInfoResult> =
        MutableLiveData()

    //---------
    //学生请假
    fun AskForLeave(request: AskForLeaveRequest) {
        launchOnlyresult({ liveModel.AskForLeave(request) },
            {
                // Unlike SavaComment, the String returned by the model is passed through to
                // observers unchanged.
                liveDataAskForLeave.value = it
            })
    }

    var liveDataAskForLeave: MutableLiveData<String> =
        MutableLiveData()

    //------
    //判断是否支持回放
    fun GetIsPlayBack(request: GetIsPlayBackRequest) {
        // The third block receives the failure, whose errMsg goes to a separate LiveData, so
        // screens can tell "no playback" apart from a failed check.
        launchOnlyresult({ liveModel.GetIsPlayBack(request) },
            {
                liveDataGetIsPlayBack.value = it
            },
            {
                liveDataGetIsPlayBackError.value = it.errMsg
            })
    }

    var liveDataGetIsPlayBack: MutableLiveData<String> =
        MutableLiveData()

    /**
     * Fed only by GetIsPlayBack's error block; a success never clears it, so a stale message stays
     * until the next failure replaces it.
     */
    var liveDataGetIsPlayBackError: MutableLiveData<String> =
        MutableLiveData()


    //答案列表

    fun getClassFileUp(request: getClassFileUpRequest) {
        launchOnlyresult({ liveModel.getClassFileUp(request) },
            {
                // Takes the same request type as AddOnliveClassAssignment but reads the answer
                // list back instead of submitting.
                liveDatagetClassFileUp.value = it
            })
    }

    var liveDatagetClassFileUp: MutableLiveData<List<getClassFileUpResult>> =
        MutableLiveData()


    //签到记录

    fun GetSignLog(request: GetSignLogRequest) {
        launchOnlyresult(
            { liveModel.GetSignLog(request) },
            {
                // getSignLogIndex is declared below this method; that is fine because properties
                // are initialized at construction, before any call can run.
                getSignLogIndex = request.pageIndex
                liveDataGetSignLog.value = it
            })

    }

    var liveDataGetSignLog: MutableLiveData<List<GetSignLogResult>> =
        MutableLiveData()

    /**
     * Starts at 1 and follows the pageIndex of the last sign-log request that returned a result.
     */
    var getSignLogIndex = 1

}
