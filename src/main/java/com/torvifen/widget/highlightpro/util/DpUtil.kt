package com.torvifen.widget.highlightpro.util

import android.content.res.Resources

/** dp to px with the screen's density: getDp(10) and 10.getDp() alike. */
@JvmName("dpOf")
fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("dpOf")
fun getDp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

fun Int.getDp(): Int = getDp(this)

fun Float.getDp(): Float = getDp(this)
