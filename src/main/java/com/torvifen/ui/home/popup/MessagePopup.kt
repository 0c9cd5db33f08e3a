/*
 * Shows one message in a centered popup whose content depends on messageResult.dataType. Type 0
 * renders messageContent as HTML in an AgentWeb view and sets the title. Type 1 shows a fixed
 * background image and hides the web container. Type 2 loads messageContent as an image source
 * with Glide. Any other value leaves the layout as inflated. Both image buttons only dismiss the
 * popup.
 */
package com.torvifen.ui.home.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torvifen.R
import com.torvifen.ui.home.entity.MessageResult

class MessagePopup: CenterPopupView {


    var messageResult: MessageResult

    constructor(context: Context,messageResult: MessageResult) : super(context) {
        this.messageResult = messageResult
    }



    override fun getImplLayoutId() = R.layout.popup_message


    override fun onCreate() {
        super.onCreate()
        val ivBg = findViewById<ImageView>(R.id.iv_bg)
        val ivOk = findViewById<ImageView>(R.id.iv_ok)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivOk.setOnClickListener {
            dismiss()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        when {
            messageResult.dataType == 0 -> {//富文本
                // go("") creates the web view, and loadDataWithBaseURL then replaces its content
                // with messageContent wrapped in html and body tags. With a null base URL,
                // relative links in the content resolve against about:blank.
                AgentWeb.with(activity)
                        .setAgentWebParent(findViewById<LinearLayout>(R.id.layout), LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .go("")
                        .webCreator.webView.loadDataWithBaseURL(null, "<html><body>${messageResult.messageContent}</body></html>", "text/html", "utf-8", null)
                findViewById<TextView>(R.id.tv_title).text = messageResult.messageTitle
            }
            messageResult.dataType == 1 -> {//ai排课
                ivBg.setImageResource(R.mipmap.message_ai_course)
                findViewById<LinearLayout>(R.id.layout).visibility = View.GONE
            }
            messageResult.dataType == 2 -> {//图片消息
                // An image message hides the OK button and the web container, leaving only the
                // image and the close button. FIT_CENTER keeps the whole picture visible.
                ivOk.visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout).visibility = View.GONE
                ivBg.scaleType = ImageView.ScaleType.FIT_CENTER

                Glide.with(this)
                        .asBitmap()
                        .load(messageResult.messageContent)
                        .into(ivBg)

            }

        }


    }

    // 设置弹窗的宽度
    override fun getPopupWidth(): Int {
        // The width comes from the app width, not the screen width used by the web popup.
        return XPopupUtils.getAppWidth(context) * 1
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context) * 1
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
