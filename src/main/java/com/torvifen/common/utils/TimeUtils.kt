/*
 * Converts between time strings, epoch milliseconds and display text using the default locale and
 * time zone, creating a new SimpleDateFormat on every call. convertToTimes writes the pattern that
 * convertToTimestamp reads, and convertToTimesText writes the one that calculateDaysBetween reads.
 */
package com.torvifen.common.utils

import com.torvifen.utils.DateFormatUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class TimeUtils {
    companion object{
        /**
         * True only if now falls inside the inclusive start..end range. A null argument trips the
         * !!, and the caught exception returns false; a start later than the end also returns
         * false.
         */
        fun check(starTime: String?,endTime: String?): Boolean {
            // 1. 将字符串转换为Long时间戳
            val startTimestamp = starTime?.let {
                DateFormatUtils.yyyyMMddHHmmss2Long(it)
            }
            val endTimestamp = endTime?.let {
                DateFormatUtils.yyyyMMddHHmmss2Long(it)
            }

            // 2. 获取当前时间戳
            val currentTimestamp = System.currentTimeMillis()

            // 3. 判断当前时间是否在开始时间和结束时间之间
            return try {
                currentTimestamp in startTimestamp!!..endTimestamp!!
            }catch (e:Exception){
                false
            }
        }

        /**
         * 4463 gives 1 hour, 14 minutes and 23 seconds and prints 1:14:23. Only minutes and
         * seconds are padded, and hours do not wrap at 24.
         */
        fun formatTime(seconds: String): String {
            // 将秒转换为小时、分钟和秒
            val hours = seconds.toLong() / 3600
            val minutes = (seconds.toLong() % 3600) / 60
            val remainingSeconds = seconds.toLong() % 60

            // 格式化为时分秒的字符串，例如 "1:14:23"
            return "$hours:${minutes.toString().padStart(2, '0')}:${remainingSeconds.toString().padStart(2, '0')}"
        }

        fun convertToTimestamp(dateString: String): Long {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val dataDate: Date? = format.parse(dateString)
            return dataDate?.time ?:0
        }

        fun convertToTimes(t:Long): String{
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            return  format.format(t)
        }

        fun convertToTimesText(t:Long): String{
            val format = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            return  format.format(t)
        }

        fun calculateDaysBetween(startDate: String, endDate: String): Long {
            return try {
                val format = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
                val startMillis = format.parse(startDate)?.time ?:0
                val endMillis = format.parse(endDate)?.time ?:0

                // 计算两个日期之间的毫秒差，并转换为天数
                val diffTime = abs(endMillis - startMillis)
                // Integer division drops partial days, so 129600000 ms, a day and a half, gives 1.
                // Any parse failure lands in the catch and returns 0.
                diffTime / (1000 * 60 * 60 * 24) // 1天 = 24小时 * 60分钟 * 60秒 * 1000毫秒
            } catch (e: Exception) {
                0
            }
        }
    }
}
