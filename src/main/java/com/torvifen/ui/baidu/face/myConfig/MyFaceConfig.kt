/*
 * Holds the face liveness settings in one singleton. The three flags and the quality level are
 * read from MMKV under the key constants on first access, then cached in memory. Each setter
 * updates the cache and persists the value, writing true or 0 when given null. The action list
 * lives only in memory and is not persisted.
 */
package com.torvifen.ui.baidu.face.myConfig

import com.baidu.idl.face.platform.LivenessTypeEnum
import com.torvifen.utils.mmkv.MMKVUtils

object MyFaceConfig {
    val BAIDU_FACE_LIVENESS_RANDOM = "BAIDU_FACE_LIVENESS_RANDOM"
    val BAIDU_FACE_OPEN_SOUND = "BAIDU_FACE_OPEN_SOUND"
    val BAIDU_FACE_ACTION_LIVE = "BAIDU_FACE_ACTION_LIVE"
    val BAIDU_FACE_QUALITY_LEVEL = "BAIDU_FACE_QUALITY_LEVEL"


    // 创建 List<LivenessTypeEnum> 集合--配置活检动作用
    var livenessList = ArrayList<LivenessTypeEnum>()
        get() {
            // Refills on any read that finds the list empty, so clearing it restores Eye then
            // Mouth.
            if (field.isEmpty()) {
                field.add(LivenessTypeEnum.Eye)
                field.add(LivenessTypeEnum.Mouth)
            }
            return field
        }

    var isLivenessRandom: Boolean? = null
        get() {
            if (field == null) {
                // Defaults to true when nothing is stored under the key.
                field = MMKVUtils.decodeBoole(BAIDU_FACE_LIVENESS_RANDOM, true)
            }
            return field
        }
        set(value) {
            // Setting null keeps null in memory but persists true. The next read then reloads true
            // from MMKV.
            field = value
            MMKVUtils.encodeBoole(BAIDU_FACE_LIVENESS_RANDOM, value ?: true)
        }

    var isOpenSound: Boolean? = null
        get() {
            if (field == null) {
                field = MMKVUtils.decodeBoole(BAIDU_FACE_OPEN_SOUND, true)
            }
            return field!!
        }
        set(value) {
            field = value
            MMKVUtils.encodeBoole(BAIDU_FACE_OPEN_SOUND, value ?: true)
        }

    var isActionLive: Boolean? = null
        get() {
            if (field == null) {
                field = MMKVUtils.decodeBoole(BAIDU_FACE_ACTION_LIVE, true)
            }
            return field!!
        }
        set(value) {
            field = value
            MMKVUtils.encodeBoole(BAIDU_FACE_ACTION_LIVE, value ?: true)
        }

    var qualityLevel: Int? = null
        get() {
            if (field == null) {
                // Defaults to 0 when nothing is stored under the key.
                field = MMKVUtils.decodeInt(BAIDU_FACE_QUALITY_LEVEL, 0)
            }
            return field!!
        }
        set(value) {
            // Setting null persists 0. The next read then reloads 0.
            field = value
            MMKVUtils.encodeInt(BAIDU_FACE_QUALITY_LEVEL, value ?: 0)
        }



}
