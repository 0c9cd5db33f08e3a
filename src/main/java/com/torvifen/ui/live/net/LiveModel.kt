/*
 * Sends the app's live-class requests to the server. Each suspend method turns its request object
 * into JSON with a new Gson, wraps that text as an application/json UTF-8 request body, and passes
 * it to the matching LiveApi call. It returns that call's BaseResult unchanged. GetQjStatus is the
 * one call with no parameter, and it sends a bare BaseRequest instead. The LiveApi proxy is built
 * lazily on first use, and one shared LiveModel is handed out through getInstance, which creates
 * it under a lock the first time it is asked for.
 */
package com.torvifen.ui.live.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state besides the lazy proxy, so one instance can serve every caller. Exceptions thrown
 * by the LiveApi calls are not caught here and reach the coroutine that called the method.
 */
class LiveModel : BaseModel() {
    /**
     * A lazy delegate with no mode argument uses LazyThreadSafetyMode.SYNCHRONIZED, so if two
     * coroutines on different threads make the first request at the same moment, only one proxy is
     * built and both use it.
     */
    private val liveApi by lazy {
        // Retrofit's create returns a proxy that implements LiveApi from its annotations. The base
        // URL and HTTP client it uses come from however RetrofitClient.instance was configured.
        RetrofitClient.instance.create(LiveApi::class.java)
    }

    //在线课堂列表
    suspend fun getLiveList2(liveListRequest: GetLiveListRequest): BaseResult<List<GetLiveListResult>> =
        liveApi.getLiveList2(
            Gson().toJson(liveListRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //获取在线课程列表
    suspend fun getOnliveCalendar(getOnliveCalendarRequest: getOnliveCalendarRequest): BaseResult<List<getOnliveCalendarResult>> =
        liveApi.getOnliveCalendar(
            Gson().toJson(getOnliveCalendarRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //获取每日课表
    suspend fun getOnliveCalendarInfo(getOnliveCalendarInfoRequest: getOnliveCalendarInfoRequest): BaseResult<getOnliveCalendarInfoResult> =
        liveApi.getOnliveCalendarInfo(
            Gson().toJson(getOnliveCalendarInfoRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //获取在线菜谱一级菜单
    suspend fun getOnliveMealList(getOnliveMealListRequest: getOnliveMealListRequest): BaseResult<getOnliveMealListResult> =
        liveApi.getOnliveMealList(
            Gson().toJson(getOnliveMealListRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //获取在线菜谱二级菜单
    suspend fun getOnliveMealInfo(getOnliveMealInfoRequest: getOnliveMealInfoRequest): BaseResult<List<getOnliveMealInfoResult>> =
        liveApi.getOnliveMealInfo(
            Gson().toJson(getOnliveMealInfoRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //拍照提交_学校作业编号列表
    suspend fun getAssignmentCodeList(getAssignmentCodeListRequest: getAssignmentCodeList): BaseResult<List<getAssignmentCodeListResult>> =
        liveApi.GetAssignmentCodeList(
            Gson().toJson(getAssignmentCodeListRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //拍照提交_评论
    suspend fun SavaComment(
        getSavaCommentRequest: SavaCommentRequest
    ): BaseResult<Any> =
        liveApi.SavaComment(
            Gson().toJson(getSavaCommentRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //拍照提交 上传作业文件
    suspend fun AddOnliveClassAssignment(
        getClassFileUpRequest: getClassFileUpRequest
    ): BaseResult<String> =
        liveApi.AddOnliveClassAssignment(
            Gson().toJson(getClassFileUpRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //获取学情反馈
    suspend fun getOnliveStudentSatisfactionInfo(getOnliveStudentSatisfactionInfoRequest: getOnliveStudentSatisfactionInfoRequest): BaseResult<getOnliveStudentSatisfactionInfoResult> =
        liveApi.getOnliveStudentSatisfactionInfo(
            Gson().toJson(getOnliveStudentSatisfactionInfoRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //获取请假状态
    suspend fun GetQjStatus(): BaseResult<List<GetQjStatusResult>> =
        liveApi.GetQjStatus(
            Gson().toJson(
                BaseRequest()
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )


    //获取课程记录信息
    suspend fun GetScheduleRecordInfo(
        getScheduleRecordInfoRequest: GetScheduleRecordInfoRequest
    ): BaseResult<GetScheduleRecordInfoResult> =
        liveApi.GetScheduleRecordInfo(
            Gson().toJson(getScheduleRecordInfoRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //校外直播请假
    suspend fun AskForLeave(
        askForLeaveRequest: AskForLeaveRequest
    ): BaseResult<String> =
        liveApi.AskForLeave(
            Gson().toJson(askForLeaveRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //校外直播是否允许回看
    suspend fun GetIsPlayBack(
        getIsPlayBackRequest: GetIsPlayBackRequest
    ): BaseResult<String> =
        liveApi.GetIsPlayBack(
            Gson().toJson(getIsPlayBackRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    //获取待提交作业列表
    suspend fun getClassFileUp(
        getClassFileUpRequest: getClassFileUpRequest
    ): BaseResult<List<getClassFileUpResult>> =
        liveApi.getClassFileUp(
            Gson().toJson(getClassFileUpRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )


    //获取扫码签到列表
    suspend fun GetSignLog(getSignLogRequest: GetSignLogRequest): BaseResult<List<GetSignLogResult>> =
        liveApi.GetSignLog(
            Gson().toJson(getSignLogRequest)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )


    /**
     * Keeps the shared instance in a static field of the class, so it outlives any single screen
     * or caller that asks for it.
     */
    companion object {
        // @Volatile makes the write inside the lock visible to other threads, so the unlocked
        // first read in getInstance sees either null or a fully built LiveModel.
        @Volatile
        private var liveModel: LiveModel? = null

        // Double-checked locking: once the instance exists, callers return it without taking the
        // lock, and only while it is still null do they synchronize on the companion object.
        fun getInstance() = liveModel ?: synchronized(this) {
            // This second check is needed because another thread may have built the instance while
            // this one waited. If threads A and B both read null, A builds and stores it, then B
            // enters the lock, finds it set and returns A's object instead of making a second one.
            liveModel ?: LiveModel().also { liveModel = it }
        }
    }
}
