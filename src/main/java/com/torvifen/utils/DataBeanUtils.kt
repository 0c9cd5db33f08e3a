/*
 * Plain strings and booleans are stored under fixed keys, and entity objects are stored as Gson
 * JSON that is parsed again on each read. A missing string key reads as "", and versionData and
 * majorData fall back to a freshly built empty entity, so only the JSON-backed fields declared
 * nullable can return null. Writing null to a JSON-backed field deletes its key, so the next read
 * reports absence instead of stale data.
 */
package com.torvifen.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.torvifen.ui.home.entity.AiSetResult
import com.torvifen.ui.mine.api.entity.GetAllMajorListResult
import com.torvifen.ui.mine.api.entity.MyResult
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor

/**
 * The signed-in student's data, kept in MMKV so that it outlives the process. Callers use both
 * the property and the function forms, so the twins have their own JVM names.
 */
object DataBeanUtils {

    /**
     * A getter rather than a stored handle, so every access calls MMKV.defaultMMKV() again; MMKV
     * has to be initialised before any member here is touched.
     */
    private val kv get() = MMKV.defaultMMKV()
    private val gson = Gson()

    /**
     * Returns null only when the key is absent; text that Gson cannot parse into clazz makes
     * fromJson throw, and the exception reaches the caller.
     */
    private fun <T> read(key: String, clazz: Class<T>): T? = kv.decodeString(key)?.let { gson.fromJson(it, clazz) }
    /**
     * Null removes the key so that read() returns null again, rather than storing the JSON text
     * "null".
     */
    private fun write(key: String, value: Any?) {
        if (value == null) kv.removeValueForKey(key) else kv.encode(key, gson.toJson(value))
    }

    var personId: String
        /**
         * Renamed so this getter does not clash with the explicit getPersonId() below, which Java
         * callers use.
         */
        @JvmName("personIdValue") get() = kv.decodeString("PERSON_ID", "") ?: ""
        @JvmName("personIdSet") set(value) { kv.encode("PERSON_ID", value) }

    fun getPersonId(): String = personId

    var token: String
        get() = kv.decodeString("TOKEN", "") ?: ""
        set(value) { kv.encode("TOKEN", value) }

    var userType: String
        get() = kv.decodeString("USER_TYPE", "") ?: ""
        set(value) { kv.encode("USER_TYPE", value) }

    /** True for a registered (not yet enrolled) account. */
    var userTypeRegister: Boolean
        /**
         * Only the getter is renamed; no setUserTypeRegister function exists, so the setter keeps
         * its default JVM name.
         */
        @JvmName("userTypeRegisterValue") get() = kv.decodeBool("USER_TYPE_REGISTER", false)
        set(value) { kv.encode("USER_TYPE_REGISTER", value) }

    fun getUserTypeRegister(): Boolean = userTypeRegister

    var userName: String
        get() = kv.decodeString("USER_NAME", "") ?: ""
        set(value) { kv.encode("USER_NAME", value) }

    var versionData: VersionAndMajor
        /**
         * The fallback is built on every read and never written back, so the key stays absent
         * until a setter runs.
         */
        @JvmName("versionDataValue") get() = read("VERSION_DATA", VersionAndMajor::class.java) ?: VersionAndMajor(listOf(), 0, "", 0)
        @JvmName("versionDataSet") set(value) = write("VERSION_DATA", value)

    fun getVersionData(): VersionAndMajor = versionData
    fun setVersionData(value: VersionAndMajor) { versionData = value }

    var majorData: TMajorApp
        /**
         * An empty TMajorApp instead of null, so callers can read its fields without a null check
         * when no major has been chosen.
         */
        @JvmName("majorDataValue") get() = read("MAJOR_DATA", TMajorApp::class.java) ?: TMajorApp("", "", "", 0, "", 0, "")
        @JvmName("majorDataSet") set(value) = write("MAJOR_DATA", value)

    fun getMajorData(): TMajorApp = majorData
    fun setMajorData(value: TMajorApp) { majorData = value }

    /**
     * Nullable, unlike versionData and majorData, so a missing plan reads as null; the setter
     * needs no rename because no setExamPlanBean function exists.
     */
    var examPlanBean: ExamPlanBean?
        @JvmName("examPlanBeanValue") get() = read("EXAM_PLAN", ExamPlanBean::class.java)
        set(value) = write("EXAM_PLAN", value)

    fun getExamPlanBean(): ExamPlanBean? = examPlanBean

    fun getAiSetResult(): AiSetResult? = read("AI_SET", AiSetResult::class.java)
    fun setAiSetResult(value: AiSetResult?) = write("AI_SET", value)

    /**
     * When no AI settings are stored, both checks see null and return false; only the value 1
     * turns a feature on.
     */
    fun isOpenAICourseware(): Boolean = getAiSetResult()?.isOpenAICourseware == 1
    fun isOpenAIDailyClass(): Boolean = getAiSetResult()?.isOpenDailyClass == 1

    fun getStudentFileMajor(): GetAllMajorListResult? = read("STUDENT_FILE_MAJOR", GetAllMajorListResult::class.java)
    fun setStudentFileMajor(value: GetAllMajorListResult?) = write("STUDENT_FILE_MAJOR", value)

    var myResult: MyResult?
        get() = read("MY_RESULT", MyResult::class.java)
        set(value) = write("MY_RESULT", value)

    /**
     * Both flags default to true, so a fresh install has push and recommendations on until a false
     * value is written.
     */
    var pushFlag: Boolean
        get() = kv.decodeBool("PUSH_FLAG", true)
        set(value) { kv.encode("PUSH_FLAG", value) }

    var recommendFlag: Boolean
        get() = kv.decodeBool("RECOMMEND_FLAG", true)
        set(value) { kv.encode("RECOMMEND_FLAG", value) }

    /** The institution's logo for the inner pages. */
    var logoUrl: String
        @JvmName("logoUrlValue") get() = kv.decodeString("LOGO_URL", "") ?: ""
        /**
         * Private setter: outside code writes through setLogo, which turns a null URL into ""
         * before storing.
         */
        private set(value) { kv.encode("LOGO_URL", value) }

    fun getLogoUrl(): String = logoUrl
    fun setLogo(url: String?) { logoUrl = url ?: "" }

    /** The institution's logo for the first page. */
    var indexLogoUrl: String
        get() = kv.decodeString("INDEX_LOGO_URL", "") ?: ""
        private set(value) { kv.encode("INDEX_LOGO_URL", value) }

    fun setIndexLogo(url: String?) { indexLogoUrl = url ?: "" }

    /** Face login: "not done" after a login that asks for it, "done" once it passed or was not asked. */
    fun initLoginFace() { kv.encode("LOGIN_FACE_OK", false) }
    fun loginFaceOK() { kv.encode("LOGIN_FACE_OK", true) }
    /**
     * A store where neither initLoginFace nor loginFaceOK has ever run reads false here, the same
     * as the "not done" state.
     */
    fun isLoginFaceOK(): Boolean = kv.decodeBool("LOGIN_FACE_OK", false)

    fun getUserQuestionUrl(): String = kv.decodeString("USER_QUESTION_URL", "") ?: ""
    /**
     * A null URL is stored as "", so the getter above cannot tell "cleared" from "never set".
     */
    fun setUserQuestionUrl(url: String?) { kv.encode("USER_QUESTION_URL", url ?: "") }

    /**
     * These take non-null Strings, so a Java caller that passes null fails at Kotlin's parameter
     * check before anything is written.
     */
    fun setSourceType(value: String) { kv.encode("SOURCE_TYPE", value) }
    fun setOz_id(value: String) { kv.encode("OZ_ID", value) }
    fun setCoursecode(value: String) { kv.encode("COURSE_CODE", value) }
    fun setCourseName(value: String) { kv.encode("COURSE_NAME", value) }
}
