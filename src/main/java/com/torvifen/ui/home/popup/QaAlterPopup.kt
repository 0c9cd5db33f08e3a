/*
 * Alerts the user about Q&A messages and offers three actions. OK dismisses the popup and opens
 * QaListActivity, close only dismisses, and close-all records every listed message before
 * dismissing. The view model is created in onCreate; if closeAll runs earlier, viewModel is null
 * and nothing is saved.
 */
package com.torvifen.ui.home.popup

import android.content.Context
import android.content.Intent
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torvifen.R
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.ui.home.entity.MessageResult
import com.torvifen.ui.qa.QaListActivity
import android.widget.ImageView

class QaAlterPopup: CenterPopupView {


    var messageResult: MessageResult
    /**
     * The constructor stores the caller's reference, so when closeAll clears this list, the
     * caller's list is emptied too.
     */
    var list: ArrayList<MessageResult>
    var viewModel: FirstPageViewModel? = null
    constructor(context: Context, messageResult: MessageResult, list: ArrayList<MessageResult>)
            : super(context) {
        this.messageResult = messageResult
        this.list = list
    }



    override fun getImplLayoutId() = R.layout.popup_qa_alter


    override fun onCreate() {
        super.onCreate()
        viewModel = FirstPageViewModel()

        findViewById<ImageView>(R.id.iv_ok).setOnClickListener {
            dismiss()
            // The popup is dismissed first, then the activity starts with the boolean extra "jump"
            // set to true.
            var intent = Intent(context, QaListActivity::class.java)
            intent.putExtra("jump",true)
            context.startActivity(intent)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_close_all).setOnClickListener {
            closeAll()
        }



    }

    fun closeAll(){
        if(list.isNotEmpty()){
            list.forEach {
                // Entries with a null iD are skipped, and each remaining id is passed to
                // SaveStuCheckUsers one at a time.
                it.iD?.let { it1 -> viewModel?.SaveStuCheckUsers(it1) }
            }
            list.clear()
        }
        dismiss()

    }

    // 设置弹窗的宽度
    override fun getPopupWidth(): Int {
        return XPopupUtils.getAppWidth(context) * 1
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context) * 1
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
