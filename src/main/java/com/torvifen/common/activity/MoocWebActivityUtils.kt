/*
 * Starts WebViewActivity with title and URL extras. startMooc and startShikek build identical
 * intents. The MOOC, SHIKEK and HXDD constants are plain string tags for callers.
 */
package com.torvifen.common.activity

import android.app.Activity
import android.content.Intent

object MoocWebActivityUtils {

    val MOOC: String = "MOOC"
    val SHIKEK: String = "SHIKEK"
    val HXDD: String = "HXDD"
    val TAG: String = "MoocWebActivityUtils"

    fun startMooc(
        context: Activity,
        liveUrl: String,
        liveTitle: String,
    ) {
       // The launch goes through the passed Activity, so no new-task flag is needed.
       val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.EXTRAS_TITLE, liveTitle)
        intent.putExtra(WebViewActivity.EXTRAS_URL, liveUrl)
        context.startActivity(intent)
    }

    fun startShikek(
        context: Activity,
        liveUrl: String,
        title: String,
    ) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.EXTRAS_TITLE, title)
        intent.putExtra(WebViewActivity.EXTRAS_URL, liveUrl)
        context.startActivity(intent)
    }
}
