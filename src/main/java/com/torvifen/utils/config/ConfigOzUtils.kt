/*
 * Builds the request that names seven configuration keys. It also keeps the matching result in
 * memory, backed by MMKV under "OZ_CONFIG". On first read the getter restores the stored value, or
 * falls back to built-in defaults. The setter updates both the cache and storage, so a later
 * launch restores the same value.
 */
package com.torvifen.utils.config

import android.os.Parcelable

import com.torvifen.ui.firstPage.entity.GetOzConfigureListRequest
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.utils.mmkv.MMKVUtils

object ConfigOzUtils {

	/**
	 * Starts empty, so the first read restores "OZ_CONFIG", else the default flags.
	 */
	private var cachedResult: GetOzConfigureListResult? = null

	fun getMOzConfigureListResult() = mOzConfigureListResult

	@get:JvmName("ozConfigureListResult")
	var mOzConfigureListResult: GetOzConfigureListResult
		get() {
			if (cachedResult == null) {
				val parcelable: Parcelable? = MMKVUtils.decodeParcelable("OZ_CONFIG", GetOzConfigureListResult::class.java)
				cachedResult = parcelable as GetOzConfigureListResult?
			}
			if (cachedResult == null) {
				// The default is only cached and never written to MMKV, so the next launch tries
				// storage first again.
				cachedResult = GetOzConfigureListResult("1", "1", "0", "1")
			}
			return cachedResult!!
		}
		set(value) {
			cachedResult = value
			MMKVUtils.encodeParcelable("OZ_CONFIG", value)
		}

	fun getOzRequest():GetOzConfigureListRequest{
		val list = mutableListOf<String>()
		list.add("HideTeacherByAPP")
		list.add("OpenLBBrushQuestion")
		list.add("IsHideOther_PayFees")
		list.add("IsShowFeeInfo")
		list.add("AppDisplayH5OnlineSchool")
		list.add("IsFaceRecognitionLogin")
		list.add("DailyClassUnlock")

		var cn_names = ""
		// A comma goes only between names, so seven names give six commas and none at the end.
		list.forEachIndexed { index, s ->
			if(index == list.size -1){
				cn_names += s
			}else {
				cn_names += "$s,"
			}
		}
		if (cn_names.isNotEmpty()) {
			cn_names = cn_names.substring(0, cn_names.length)
		}

		return GetOzConfigureListRequest(cn_names)
	}

	enum class Enum(val aName:String){
		隐藏班主任("1"), 开启刷题模式("1"), 关闭刷题模式("0"),  是否隐藏("1"),
		是否显示("0")
	}
}
