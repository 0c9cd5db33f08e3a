/*
 * Shifts a point from WGS84 to GCJ-02 using sine and polynomial offsets measured from lon 105, lat
 * 35. It can then go on to BD-09 by a small polar tweak and a fixed shift. The two methods take
 * their arguments in opposite orders.
 */
package com.torvifen.utils

import kotlin.math.*

/** Map coordinate systems: GPS (WGS84) -> GCJ-02 -> BD-09; each result is a map with "lat" and "lon". */
object CoordinateTransferUtils {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = PI * 3000.0 / 180.0

    @JvmStatic
    fun wgs84ToGcj02(lon: Double, lat: Double): Map<String, Double> {
        // Outside this box the point comes back unchanged; lon 2.35, lat 48.85 returns those same
        // numbers.
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) return mapOf("lat" to lat, "lon" to lon)
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        val magic = 1 - EE * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        // Turns the offsets into degrees: latitude uses the curvature radius along the meridian,
        // and longitude the radius along the parallel, shrunk by cos(lat).
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return mapOf("lat" to lat + dLat, "lon" to lon + dLon)
    }

    @JvmStatic
    fun Gcj02ToBd09(lat: Double, lon: Double): Map<String, Double> {
        // Latitude comes first here, and no range check applies.
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return mapOf("lat" to z * sin(theta) + 0.006, "lon" to z * cos(theta) + 0.0065)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var r = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        r += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        r += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        r += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return r
    }

    private fun transformLon(x: Double, y: Double): Double {
        var r = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        r += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        r += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        r += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return r
    }
}
