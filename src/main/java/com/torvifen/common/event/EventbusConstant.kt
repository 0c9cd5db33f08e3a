/*
 * Collects string tags that mark event notifications, such as a push ID arriving, sign-out, face
 * sample results and the teacher home exam lists. Each value spells its own constant name, so a
 * sender and a receiver that match on the same constant always compare equal text. Because they
 * are const, the values are inlined at compile time and can appear in when branches and
 * annotations.
 */
package com.torvifen.common.event

class EventbusConstant {
    /**
     * Kotlin callers read these through the class name, for example EventbusConstant.SIGN_OUT,
     * without creating an instance.
     */
    companion object {
        /**
         * 表示收到推送CID
         */
        const val GTUI_CID = "GTUI_CID"

        /**
         * 表示下线通知
         */
        const val SIGN_OUT = "SIGN_OUT"

        /**
         * OZ更新配置URL
         */
        const val OZ_CONFIG_UPDATA = "OZ_CONFIG_UPDATA"

        /**
         * 采集人脸样本成功
         */
        const val COLLECT_FACE_TEMPLATE_SUCCESS = "COLLECT_FACE_TEMPLATE_SUCCESS"

        /**
         * 采集人脸样本失败
         */
        const val COLLECT_FACE_TEMPLATE_ERR = "COLLECT_FACE_TEMPLATE_ERR"

        /**
         * 提交考试失败推送
         */
        const val ERROR_EXAM_T_COURSE_INFOAPP = "ERROR_EXAM_T_COURSE_INFOAPP"

        /**
         * 关闭登录页面
         */
        const val LOGIN_ACTIVITY_FINISH = "LOGIN_ACTIVITY_FINISH"

        /**
         * 老师首页 正在考试中的考试列表
         */
        const val NOWADAY_ITEM2HOME_T_EXAM_COURSE = "NOWADAY_ITEM2HOME_T_EXAM_COURSE"

        /**
         * 老师首页 之前未结束的考试列表
         */
        const val YESTER_DAY_ITEM2HOME_T_EXAM_COURSE = "YESTER_DAY_ITEM2HOME_T_EXAM_COURSE"

        /**
         * 老师首页 当天的考试列表
         */
        const val CURRICULUM_ITEM2HOME_T_EXAM_COURSE = "CURRICULUM_ITEM2HOME_T_EXAM_COURSE"

        /**
         * 学生创建订单页更改费用num
         */
        const val STUDENT_CREATE_CONFIRM_FORMT_PRICE = "STUDENT_CREATE_CONFIRM_FORMT_PRICE"

        /**
         * 重新获取人脸底图
         */
        const val FACE_BASE_IMAGE = "FACE_BASE_IMAGE"

        /**
         * 通知人脸上传节点超时退出页面
         */
        const val FACE_TIME_OUT = "FACE_TIME_OUT"
    }
}
