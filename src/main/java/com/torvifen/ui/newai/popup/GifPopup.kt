/*
 * Shows a centered XPopup dialog that plays the newai_loading image as an animated GIF, sized to
 * 70% of the app width.
 */
package com.torvifen.ui.newai.popup

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.edu.jgxl.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class GifPopup(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun initView() {
        val imageView = findViewById<ImageView>(com.edu.jgxl.R.id.imageView)
        // Glide解析GIF
        Glide.with(context)
            .asGif() // 指定以 GIF 形式加载
            .load(com.torvifen.R.mipmap.newai_loading)
            .into(imageView)
    }

    /**
     * Both overrides return the same value, so width is fixed rather than capped: with an app
     * width of 1000 px, 1000 × 0.7 gives 700 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.7).toInt()
    }
    override fun getPopupWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.7).toInt()
    }

    override fun getImplLayoutId(): Int {
        return com.torvifen.R.layout.popup_gif
    }
}
