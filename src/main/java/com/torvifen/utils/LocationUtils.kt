package com.torvifen.utils

import kotlin.math.*

/** Distance on the earth's surface between two points given in degrees. */
object LocationUtils {
    @JvmStatic
    fun getDistance(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        val r1 = Math.toRadians(lat1)
        val r2 = Math.toRadians(lat2)
        val a = sin((r1 - r2) / 2).pow(2) + cos(r1) * cos(r2) * sin(Math.toRadians(lon1 - lon2) / 2).pow(2)
        return 2 * asin(sqrt(a)) * 6378137.0
    }
}
