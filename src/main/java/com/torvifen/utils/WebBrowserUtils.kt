package com.torvifen.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a URL in the system's browser. */
object WebBrowserUtils {
    @JvmStatic
    fun startWebBrowser(context: Context, url: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
