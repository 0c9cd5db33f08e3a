package com.torvifen.ui.baidu.face.utils

import android.content.Context

/**
 * Face settings kept in their own SharedPreferences file. A read returns the stored value in the
 * type of the given default, or the default when nothing is stored.
 */
class SharedPreferencesUtil(context: Context) {
    private val prefs = context.getSharedPreferences("face_settings", Context.MODE_PRIVATE)

    fun getSharedPreference(key: String, defaultObject: Any): Any = when (defaultObject) {
        is Int -> prefs.getInt(key, defaultObject)
        is Boolean -> prefs.getBoolean(key, defaultObject)
        is Float -> prefs.getFloat(key, defaultObject)
        is Long -> prefs.getLong(key, defaultObject)
        else -> prefs.getString(key, defaultObject.toString()) ?: defaultObject
    }
}
