/*
 * Declares an enum with no constants, so it has no values to use.
 */
package com.torvifen.ui.baidu.face

enum class EnumFaceDetect
