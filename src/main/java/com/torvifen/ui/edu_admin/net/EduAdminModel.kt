/*
 * Turns typed arguments into JSON request bodies with Gson and forwards them to the EduAdminApi
 * proxy, returning its BaseResult unchanged. The score calls build a CourseScoreRequest from three
 * strings, the no-argument calls send a default BaseRequest2, and the others serialize the
 * caller's request object as given. Callers share one instance from getInstance, whose API proxy
 * is created on first use. No method catches errors, so network and HTTP failures reach the
 * caller.
 */
package com.torvifen.ui.edu_admin.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.edu_admin.net.entity.AckExamDataRequest
import com.torvifen.ui.edu_admin.net.entity.CourseScore
import com.torvifen.ui.edu_admin.net.entity.CourseScoreRequest
import com.torvifen.ui.edu_admin.net.entity.ExaminationResults
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseRequest
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseResult
import com.torvifen.ui.edu_admin.net.entity.GetExamDataRequest
import com.torvifen.ui.edu_admin.net.entity.GetExamDataResult
import com.torvifen.ui.edu_admin.net.entity.GetPeriodDataResult
import com.torvifen.ui.edu_admin.net.entity.GetStudentPaperInfoResult
import com.torvifen.ui.edu_admin.net.entity.GetStudentPaperResult
import com.torvifen.ui.edu_admin.net.entity.TimeResults
import com.torvifen.ui.edu_admin.net.entity.UpdateExamDataRequset
import com.torvifen.ui.edu_admin.net.entity.UploadStudentPaperFileRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class EduAdminModel : BaseModel(){

    /**
     * The proxy is built on first access. lazy defaults to synchronized mode, so calls that race
     * on first use still create it once.
     */
    private val eduAdminApi by lazy {
        RetrofitClient.getInstance().create(EduAdminApi::class.java)
    }

    /**
     * The arguments go into CourseScoreRequest by position, in the order version_id, major_id,
     * type. All three are Strings, so swapping two still compiles but sends the wrong values; for
     * example ("3", "12", "1") becomes CourseScoreRequest("3", "12", "1").
     */
    suspend fun getCourseScoreInfoList(
        version_id: String,
        major_id: String,
        type: String
    ): BaseResult<List<CourseScore>> =
        eduAdminApi.getCourseScoreInfoList(
            Gson().toJson(
                CourseScoreRequest(
                    version_id,
                    major_id,
                    type
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    /**
     * For the same arguments this sends exactly the same body as getCourseScoreInfoList; only the
     * endpoint and reply type change.
     */
    suspend fun getExamDateSignInfoList(
        version_id: String,
        major_id: String,
        type: String
    ): BaseResult<List<TimeResults>> =
        eduAdminApi.getExamDateSignInfoList(
            Gson().toJson(
                CourseScoreRequest(
                    version_id,
                    major_id,
                    type
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    suspend fun getExamDateCourseScoreInfoList(
        version_id: String,
        major_id: String,
        type: String
    ): BaseResult<List<ExaminationResults>> =
        eduAdminApi.getExamDateCourseScoreInfoList(
            Gson().toJson(
                CourseScoreRequest(
                    version_id,
                    major_id,
                    type
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    /**
     * There is no argument: the body is a freshly built BaseRequest2, so anything it carries comes
     * from that class's defaults.
     */
    suspend fun getStudentPaper(): BaseResult<GetStudentPaperResult> =
        eduAdminApi.getStudentPaper(
            Gson().toJson(BaseRequest2()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    suspend fun getStudentPaperInfo(): BaseResult<GetStudentPaperInfoResult> =
        eduAdminApi.getStudentPaperInfo(
            Gson().toJson(BaseRequest2()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    suspend fun UpdatedbStatus(): BaseResult<String> =
        eduAdminApi.UpdatedbStatus(
            Gson().toJson(BaseRequest2()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    /**
     * The caller's object is serialized as is. Gson reads its fields by reflection, so their names
     * become the JSON keys unless annotated otherwise.
     */
    suspend fun UploadStudentPaperFile(request: UploadStudentPaperFileRequest): BaseResult<String> =
        eduAdminApi.UploadStudentPaperFile(
            Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    /**
     * As with the paper calls, period data is requested with only a default BaseRequest2 body.
     */
    suspend fun GetPeriodData(): BaseResult<List<GetPeriodDataResult>> =
        eduAdminApi.GetPeriodData(
            Gson().toJson(BaseRequest2()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    suspend fun GetExamData(request: GetExamDataRequest): BaseResult<List<GetExamDataResult>> =
        eduAdminApi.GetExamData(
            Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    suspend fun GetExamCourse(request: GetExamCourseRequest): BaseResult<List<GetExamCourseResult>> =
        eduAdminApi.GetExamCourse(
            Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    suspend fun AckExamData(request: AckExamDataRequest): BaseResult<String> =
        eduAdminApi.AckExamData(
            Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    /**
     * Each call creates a new Gson with default settings, so null fields are left out of the JSON.
     */
    suspend fun UpdateExamData(request: UpdateExamDataRequset): BaseResult<String> =
        eduAdminApi.UpdateExamData(
            Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )

    companion object {
        /**
         * 单例
         */
        @Volatile
        private var eduAdminModel: EduAdminModel? = null

        /**
         * 双重校验锁获取单例，可在任意线程调用
         */
        fun getInstance(): EduAdminModel {
            // On the fast path, once the field is set, calls return it without taking the lock.
            // @Volatile makes the stored instance visible to other threads.
            return eduAdminModel ?: synchronized(this) {
                // The second check inside the lock is needed because another thread may have
                // created the instance between the first read and taking the lock. Without it, two
                // instances could be made.
                eduAdminModel ?: EduAdminModel().also { eduAdminModel = it }
            }
        }
    }
}
