package com.torvifen.common.utils

/**
 * Key strings for persisted values. Changing a value orphans data already stored under it.
 */
class MMKVKeys {
	companion object{
		//Token
		const val TOKEN = "TOKEN"
		//登录ID
		const val PERSON_ID = "PERSON_ID"
		//登录名称
		const val LOGIN_NAME = "LONGIN_NAME"
		//登录界面的密码
		const val LOGIN_PASSWORD = "LONGIN_PASSWORD"
		//登录头像
		const val LOGIN_FACE = "LOGIN_FACE"
		//版本和专业号登录记录
		const val VERSION_AND_MAJOR = "VERSION_AND_MAJOR"
		//半年专业ID
		const val T_MAJOR_APP = "T_MAJOR_APP"
		// 学生档案专业
		const val STUDENT_FILE_MAJOR = "STUDENT_FILE_MAJOR"
		//首页选择专业Key
		const val SELECT_MAJOR2MAIN_ID1 = "SELECT_MAJOR2MAIN_ID1"
		//首页选择专业Key
		const val SELECT_MAJOR2MAIN_ID2 = "SELECT_MAJOR2MAIN_ID2"
		//首页选择专业类型 2半年专业1自主学习
		const val SELECT_MAJOR2MAIN_TYPE = "SELECT_MAJOR2MAIN_TYPE"
		//用户类型 1-学生,2-老师
		const val USER_TYPE = "USER_TYPE"
		//用户类型值(字符串类型,自定义)
		const val USER_TYPE_VALUE = "USER_TYPE_VALUE"
		//提示引导
		const val GUIDE = "GUIDE"
		//该提示只展示一遍
		const val GUIDE_SELECT_MAJOR = "GUIDE_SELECT_MAJOR"
		//该提示只展示一遍
		const val GUIDE_HOME = "GUIDE_HOME"
		//匹配结果首页推荐弹框标识
		const val RECOMMEND_FLAG = "RECOMMEND_FLAG"
		//推送标识
		const val PUSH_FLAG = "PUSH_FLAG"
		//课程学习记录
		const val COURSE_HISTORY = "COURSE_HISTORY"
		//学校logo
		const val LOGO_URL = "LOGO_URL"
		//学校logo
		const val INDEX_LOGO_URL = "INDEX_LOGO_URL"
		//OZ后台配置
		const val OZ_CONFIG = "OZ_CONFIG"
	}

}
