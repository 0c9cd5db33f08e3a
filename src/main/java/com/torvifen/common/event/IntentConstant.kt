/*
 * Gathers the string keys that screens use to pass values to one another, grouped by area: login,
 * images, courses and live rooms, student orders and refunds, exams, study reports, study
 * suspension, version updates, face capture and dialog data. Every value spells its own constant
 * name, so the text of a key shows which entry it is. Using the shared constant on both the
 * sending and the receiving side keeps them from drifting apart through spelling. All entries are
 * const, so they are inlined at compile time.
 */
package com.torvifen.common.event

class IntentConstant {
    companion object {
        /**
         * Key for a login list; the key carries no type, so a receiver must read back the same
         * type that was stored under it.
         */
        const val LOGIN_LIST = "LOGIN_LIST"

        /** 大图url */
        const val BIG_IMAGE_URL = "BIG_IMAGE_URL"

        /** 缩略图url */
        const val LOGO_URL = "LOGO_URL"

        /**
         * 学生端首页点击分区显示课程清单时，跟的页面类型
         */
        const val ExamCourseType = "ExamCourseType"

        /**
         * 学生课程ID
         */
        const val studentCourseID = "studentCourseID"

        /**
         * 直播房间类型标示
         */
        const val LIVE_TYPE = "LIVE_TYPE"

        /**
         * 直播类型 ID
         */
        const val LIVE_CLASS_TYPE_ID = "LIVE_CLASS_TYPE_ID"

        /**
         * Live class GUID key, separate from LIVE_CLASS_TYPE_ID above so that a screen can receive
         * both values at once.
         */
        const val LIVE_CLASS_GUID = "LIVE_CLASS_GUID"

        /**
         * Live meal GUID key; its string differs from the class key, so both can be passed
         * together without one overwriting the other.
         */
        const val LIVE_MEAL_GUID = "LIVE_MEAL_GUID"

        /**
         * 页面标示（logo）
         */
        const val LIVE_PAGE_TYPE = "LIVE_PAGE_TYPE"

        /**
         * 直播信息
         */
        const val LIVE_INFO = "LIVE_INFO"

        /**
         * 订单编号
         */
        const val ORDER_NUM = "ORDER_NUM"

        /**
         * 学生端首页点击报读进入下个页面需要传递的数据（已报读或未报读状态）
         */
        const val ORDER_LIST_TYPE = "ORDER_LIST_TYPE"

        /**
         * 学生端报读订单列表需要传递的数据
         */
        const val STUDENT_CREATE_ORDER_LIST = "STUDENT_CREATE_ORDER_LIST"

        /**
         * 学生端传递的订单id
         */
        const val ORDER_ID = "ORDER_ID"

        /**
         * 学生端确定报读传递的数据
         */
        const val CONFIRM_ORDER = "CONFIRM_ORDER"

        /**
         * 学生端传递报读结果回调成功或失败
         */
        const val REGISTRATION_DOWNLOAD_RESULT = "REGISTRATION_DOWNLOAD_RESULT"

        /**
         * 学生端传递的付款凭证URL
         */
        const val ORDER_PROOF_URL = "ORDER_PROOF_URL"

        /**
         * 学生端提交选择的审核状态
         */
        const val REVIEW_STATUS = "REVIEW_STATUS"

        /**
         * 学生端提交订单需要用到的数据（新生验证 视图）
         */
        const val ORDER_INFO = "ORDER_INFO"

        /**
         * 学生端提交订单需要用到的数据（新生验证 单条）
         */
        const val ORDER_ITEM = "ORDER_ITEM"

        /** 是否重订latest订单需要调退费接口 */
        const val IS_REFOUND = "IS_REFOUND"

        /**
         * 点击退费需要把某些数据传至退费页面
         */
        const val REFUND_ID = "REFUND_ID"

        /**
         * 学生端传递照片描述（学生证底版，学生证正版，学生证反版，公告）
         */
        const val STUDENT_FILE_TYPE_TEXT = "STUDENT_FILE_TYPE_TEXT"

        /**
         * 学生端传递的文件url
         */
        const val STUDENT_IMG_FILE = "STUDENT_IMG_FILE"

        /**
         * 学生姓名
         */
        const val STUDENT_NAME = "STUDENT_NAME"

        /**
         * 学生端报读支付界面点击点击支付方式跳转页面的费用类型
         */
        const val STUDENT_FEE_TYPE = "STUDENT_FEE_TYPE"

        /**
         * 学生端查看费用详情需要传递的模块id
         */
        const val MAJOR_ID = "MAJOR_ID"

        /**
         * 学生端查看费用详情需要传递的批次id
         */
        const val BATCH_ID = "BATCH_ID"

        /**
         * 学生端编辑报读报读需要传递的数据（报读id）
         */
        const val ENROLL_ID = "ENROLL_ID"

        /**
         * 学生端编辑报读报读需要传递的数据（选中模块的课程id）
         */
        const val COURSE_ID = "COURSE_ID"

        /**
         * 课程班名称
         */
        const val COURSE_NAME = "COURSE_NAME"

        /**
         * 标题
         */
        const val TITLE = "TITLE"

        /**
         * 考试科目code
         */
        const val COURSE_CODE = "COURSE_CODE"

        /**
         * 考试开始时间
         */
        const val EXAM_DATE = "EXAM_DATE"

        /**
         * Start and end keys for an exam, kept apart from EXAM_DATE so that each value can be
         * passed on its own.
         */
        const val EXAM_START = "EXAM_START"
        const val EXAM_END = "EXAM_END"

        /**
         * Key for a TCOURSE_INFO_APP payload; the event tag ERROR_EXAM_T_COURSE_INFOAPP uses a
         * similar term, but the two strings differ and cannot replace each other.
         */
        const val TCOURSE_INFO_APP = "TCOURSE_INFO_APP"

        /**
         * Generic URL key; the more specific BIG_IMAGE_URL, LOGO_URL and ORDER_PROOF_URL keys
         * cover the image and proof links.
         */
        const val URL = "URL"

        /**
         * Generic type key, distinct from area-specific type keys such as LIVE_TYPE and
         * STUDENT_FEE_TYPE.
         */
        const val TYPE = "TYPE"

        // 学习足迹左上角标题
        const val CWS_LIST_TITLE = "CWS_LIST_TITLE"

        /**
         * 判断是历史报告还是正常报告列表的标志
         * true 历史报告
         * false 正常报告
         */
        const val STUDY_REPORT_IS_HISTORY = "STUDY_REPORT_IS_HISTORY"

        /**
         * 家长端学生学习报告（tab下标记）
         */
        const val STUDY_REPORT_TAB_INDEX = "STUDY_REPORT_TAB_INDEX"


        /**
         * Title key for study reports, grouped with the other STUDY_REPORT_ keys such as the tab
         * index and the history flag.
         */
        const val STUDY_REPORT_TITLE = "STUDY_REPORT_TITLE"

        /**
         * 考试学生学习报告
         */
        const val STUDY_REPORT_HISTORY_DATE = "STUDY_REPORT_HISTORY_DATE"


        /**
         * Creation date key for a historical study report, separate from STUDY_REPORT_HISTORY_DATE
         * so that both dates can be passed together.
         */
        const val STUDY_REPORT_HISTORY_CREATE_DATE = "STUDY_REPORT_HISTORY_CREATE_DATE"

        // -------------------------------------- 停复学 ---------------------------------------------

        /**停止学习id*/
        const val STOP_STUDY_ID = "STOP_STUDY_ID"

        /**停止学习类型id*/
        const val STOP_TYPE_ID = "STOP_TYPE_ID"

        // ----------------------------------- 版本更新(弹框传递版本id) ----------------------------------------------

        /**版本id*/
        const val VERSION_ID = "VERSION_ID"

        // ---------------------------------- 人脸采集 -----------------------------------------------

        /**
         * 人脸采集 页面来源
         * 0为登录触发的人脸采集
         * 1为按钮点击跳转考试人脸采集
         */
        const val FACE_FROM = "FACE_FROM"

        /**
         * 页面所属模式
         * 对应FacePageModeEnum
         */
        const val FACE_PAGE_MODE = "FACE_PAGE_MODE"

        /**
         * 是否初次上传人脸样本
         * true是
         * false否
         */
        const val FACE_INIT_UPLOAD = "FACE_INIT_UPLOAD"

        /**班级ID*/
        const val FACE_CLASSID = "FACE_CLASSID"

        // ---------------------------------- 弹框 -----------------------------------------------

        /**
         * 需要传递的数据
         */
        const val LOGIN_PASS_WORD = "LOGIN_PASS_WORD"
        /**
         * Login name key in the dialog group; together with LOGIN_PASS_WORD above, it carries the
         * entered login values between screens.
         */
        const val LOGIN_LOGIN_NAME = "LOGIN_LOGIN_NAME"
        /**
         * Login code key, the third of the dialog login keys; like every other entry, its value
         * matches its name.
         */
        const val LOGIN_CODE = "LOGIN_CODE"
    }
}
