/*
 * Wraps one private SharedPreferences file, "JsLibrary", for Boolean flags. init must run before
 * any other call, or the lateinit sp throws.
 */
package com.torvifen.utils.permissions

import android.content.Context
import android.content.SharedPreferences

object SharedUtils {

    lateinit var sp: SharedPreferences
    const val FILE_NAME = "JsLibrary"

    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun contains(key: String): Boolean {
        return sp.contains(key)
    }


}
