/*
 * Declares the live-class HTTP calls as a Retrofit interface, from leave and homework submission
 * to calendars, courseware, sign-in records and student evaluations. All fifteen methods are
 * suspend functions. Each sends a POST with a RequestBody that the caller has already built, using
 * a JSON content-type header. Each returns a BaseResult that wraps a payload chosen per call: a
 * list, a single result object, a String, or Any for SavaComment. So callers must encode their
 * parameters as JSON themselves, call these methods from a coroutine, and take the payload out of
 * the BaseResult.
 */
package com.torvifen.ui.live.net

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.live.entity.GetLiveListResult
import com.torvifen.ui.live.entity.GetQjStatusResult
import com.torvifen.ui.live.entity.GetScheduleRecordInfoResult
import com.torvifen.ui.live.entity.GetSignLogResult
import com.torvifen.ui.live.entity.getAssignmentCodeListResult
import com.torvifen.ui.live.entity.getClassFileUpResult
import com.torvifen.ui.live.entity.getOnliveCalendarInfoResult
import com.torvifen.ui.live.entity.getOnliveCalendarResult
import com.torvifen.ui.live.entity.getOnliveMealInfoResult
import com.torvifen.ui.live.entity.getOnliveMealListResult
import com.torvifen.ui.live.entity.getOnliveStudentSatisfactionInfoResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LiveApi {
    /**
     * 直播-添加作业完成信息
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/AddOnliveClassAssignment")
    suspend fun AddOnliveClassAssignment(@Body body: RequestBody): BaseResult<String>

    /**
     * 直播-请假
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/AskForLeave")
    suspend fun AskForLeave(@Body body: RequestBody): BaseResult<String>

    /**
     * 分发作业信息
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/GetAssignmentCodeList")
    suspend fun GetAssignmentCodeList(@Body body: RequestBody): BaseResult<List<getAssignmentCodeListResult>>

    /**
     * 查询是否有回放
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/GetIsPlayBackNew")
    suspend fun GetIsPlayBack(@Body body: RequestBody): BaseResult<String>

    /**
     * 直播-查询学生是否请假信息
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/GetQjStatus")
    suspend fun GetQjStatus(@Body body: RequestBody): BaseResult<List<GetQjStatusResult>>

    /**
     * 获取直播签到和签出信息
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/GetScheduleRecordInfo")
    suspend fun GetScheduleRecordInfo(@Body body: RequestBody): BaseResult<GetScheduleRecordInfoResult>

    /**
     * 查询签到签出方式
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/GetSignLog")
    suspend fun GetSignLog(@Body body: RequestBody): BaseResult<List<GetSignLogResult>>

    /**
     * 直播-保存直播评价
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/SavaComment")
    suspend fun SavaComment(@Body body: RequestBody): BaseResult<Any>

    /**
     * 查找课件
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getClassFileUp")
    suspend fun getClassFileUp(@Body body: RequestBody): BaseResult<List<getClassFileUpResult>>

    /**
     * 获取直播列表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getLiveList")
    suspend fun getLiveList2(@Body body: RequestBody): BaseResult<List<GetLiveListResult>>

    /***
     * 获取直播课表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getOnliveCalendar")
    suspend fun getOnliveCalendar(@Body body: RequestBody): BaseResult<List<getOnliveCalendarResult>>

    /**
     * 获取单个课表详情
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getOnliveCalendarInfo")
    suspend fun getOnliveCalendarInfo(@Body body: RequestBody): BaseResult<getOnliveCalendarInfoResult>

    /**
     * 获取我的作业列表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getOnliveMealInfoNew")
    suspend fun getOnliveMealInfo(@Body body: RequestBody): BaseResult<List<getOnliveMealInfoResult>>

    /**
     * 获取定餐列表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getOnliveMealList")
    suspend fun getOnliveMealList(@Body body: RequestBody): BaseResult<getOnliveMealListResult>

    /**
     * 直播-获取学生评价信息
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getOnliveStudentSatisfactionInfo")
    suspend fun getOnliveStudentSatisfactionInfo(@Body body: RequestBody): BaseResult<getOnliveStudentSatisfactionInfoResult>
}
