package com.torvifen.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatUtils {

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds; null when the text does not parse. */
    @JvmStatic
    fun yyyyMMddHHmmss2Long(date: String): Long? =
        try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date)?.time } catch (e: Exception) { null }

    @JvmStatic
    fun yyyyMMdd2Lont(date: String): Long =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)!!.time

    @JvmStatic
    fun long2String(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(time)

    @JvmStatic
    fun long2yyyyMM(time: Long): String = long2String(time, "yyyy-MM")

    @JvmStatic
    fun long2yyyyMMdd(time: Long): String = long2String(time, "yyyy-MM-dd")

    /** Midnight of the day of [time]. */
    @JvmStatic
    fun getStartDate4Day(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** The last millisecond of the day of [time]. */
    @JvmStatic
    fun getEndDate4Day(time: Long): Long = getStartDate4Day(time) + 24 * 60 * 60 * 1000 - 1

    /** 1 = Monday ... 7 = Sunday. */
    @JvmStatic
    fun num2WeekMondayStart(num: Int): String = "一二三四五六日".getOrNull(num - 1)?.toString() ?: ""

    /** Calendar.DAY_OF_WEEK: 1 = Sunday ... 7 = Saturday. */
    @JvmStatic
    fun num2WeekSundayStart(num: Int): String = "日一二三四五六".getOrNull(num - 1)?.toString() ?: ""
}
