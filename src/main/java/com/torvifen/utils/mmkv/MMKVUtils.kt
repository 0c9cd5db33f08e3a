/*
 * Thin static wrappers over MMKV's default store, one pair per value type, each call fetching the
 * default instance. The decode functions return the given default when the key is absent, or null
 * for a Parcelable.
 */
package com.torvifen.utils.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVUtils {
    @JvmStatic
    fun encodeParcelable(key: String, value: Parcelable?) = MMKV.defaultMMKV().encode(key, value)

    @JvmStatic
    fun <T : Parcelable> decodeParcelable(key: String, clazz: Class<T>): T? = MMKV.defaultMMKV().decodeParcelable(key, clazz)

    @JvmStatic
    fun encodeBoole(key: String, value: Boolean) = MMKV.defaultMMKV().encode(key, value)

    @JvmStatic
    fun decodeBoole(key: String, defaultValue: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, defaultValue)

    @JvmStatic
    fun encodeInt(key: String, value: Int) = MMKV.defaultMMKV().encode(key, value)

    @JvmStatic
    fun decodeInt(key: String, defaultValue: Int): Int = MMKV.defaultMMKV().decodeInt(key, defaultValue)
}
