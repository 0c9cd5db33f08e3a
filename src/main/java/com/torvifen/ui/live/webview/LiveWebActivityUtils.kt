/*
 * Opens a course session from a URL, either in the in-app web view screen for live classes or
 * through an external app for playbacks. Each public entry point shows a toast and returns early
 * when the URL is null or empty, so no activity is ever started without a URL.
 */
package com.torvifen.ui.live.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.torvifen.ui.live.webview.activity.PolyvWebViewActivity
import com.torvifen.utils.ToastHelper

object LiveWebActivityUtils {
    val TAG: String = LiveWebActivityUtils::class.java.simpleName

    fun startClassIn(context: Activity, liveUrl: String?, liveTitle: String?) {
        if (liveUrl.isNullOrEmpty()) {
            ToastHelper.showToast("未找到对应课节")
            return
        }
        startPolyv(context, liveUrl, liveTitle)
    }
    fun startClassPlayBack(context: Activity, url: String?, liveTitle: String?) {
        if (url.isNullOrEmpty()) {
            ToastHelper.showToast("未找到对应课节")
            return
        }
        //回看
        val intent = Intent()
        // Playback uses an implicit VIEW intent, so the URL is handled by whatever app claims it
        // rather than by PolyvWebViewActivity. startActivity throws ActivityNotFoundException if
        // no app can handle the URL.
        intent.action = "android.intent.action.VIEW"
        val content_url = Uri.parse(url)
        intent.data = content_url
        context.startActivity(intent)
    }

    /**
     * The empty check is repeated here because this method is public and can be called directly,
     * not only through startClassIn.
     */
    fun startPolyv(context: Activity, liveUrl: String?, title: String?) {
        Log.e(TAG, "startWebView: $liveUrl", )
        if (liveUrl.isNullOrEmpty()) {
            ToastHelper.showToast("未找到对应课节")
            return
        }
        // A null or empty title falls back to a fixed default page title.
        var pageTitle = if(title.isNullOrEmpty()) "在线播放" else title
        val intent2 = Intent(context, PolyvWebViewActivity::class.java)
        intent2.putExtra("TITLE", pageTitle)
        intent2.putExtra("url", liveUrl)
        intent2.putExtra("isMixedContentAllowed", true)
        context.startActivity(intent2)
    }

}
