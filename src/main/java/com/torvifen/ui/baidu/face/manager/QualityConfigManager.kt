package com.torvifen.ui.baidu.face.manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Quality thresholds of one grade, as read from assets/quality_config.json.
 */
class QualityConfig(
    val blur: Float, val minIllum: Float, val maxIllum: Float,
    val leftEyeOcclusion: Float, val rightEyeOcclusion: Float, val noseOcclusion: Float,
    val mouseOcclusion: Float, val leftContourOcclusion: Float, val rightContourOcclusion: Float,
    val chinOcclusion: Float, val pitch: Int, val yaw: Int, val roll: Int
)

/**
 * Reads the face-quality thresholds, keyed by grade, from assets/quality_config.json.
 */
class QualityConfigManager private constructor() {
    // Null until a read succeeds, and again after a read that fails or finds no such grade.
    var config: QualityConfig? = null
        private set

    fun readQualityFile(context: Context, qualityGrade: Int) {
        config = try {
            val json = context.assets.open("quality_config.json").bufferedReader().use { it.readText() }
            val grades: Map<String, QualityConfig> =
                Gson().fromJson(json, object : TypeToken<Map<String, QualityConfig>>() {}.type)
            grades[qualityGrade.toString()]
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val instance = QualityConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
