/*
 * Binds one registration form per row with version, entry date and education-major text, plus two
 * buttons: one for the form file and one for the signed agreement. If the record is split, each
 * button opens a detail screen. Otherwise it hands the matching URL to the system viewer, or shows
 * a toast when there is nothing to open.
 */
package com.torvifen.ui.mine.registrationFormDownload

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.mine.api.entity.RegistrationDownloadResult

/**
 * 报名表单
 */
class RegistrationFormDownloadAdapter :
    BaseQuickAdapter<RegistrationDownloadResult, BaseViewHolder>(R.layout.rv_registration_form_download), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RegistrationDownloadResult) {
        val view = holder.getView<TextView>(R.id.text_download)
        val view2 = holder.getView<TextView>(R.id.text_download2)
        holder.setText(com.edu.jgxl.R.id.tv_version, item.versionName)
        holder.setText(R.id.tv_enter, item.enterDate)
        holder.setText(R.id.tv_edu, item.educationName + "-" + item.majorName)
        // The first button's label only signals whether url is present, and the button stays
        // visible either way. The second button is hidden when signTreatyUrl is null or empty.
        holder.setText(R.id.text_download, if (item.url.isNullOrEmpty()) "暂无数据" else "报名表单")
        if (item.signTreatyUrl.isNullOrEmpty()){
            view2.visibility=View.GONE
        }else{
            view2.visibility=View.VISIBLE
        }
        view.setOnClickListener {
            // isSplit is compared as a string, so only "1" routes to the detail screen. Null or
            // any other value takes the direct-open path.
            if (item.isSplit=="1"){
                startInfo(item)
            }else{
                if (item.url.isNullOrEmpty()) {
                    ToastUtils.showToast("无可下载文件")
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(item.url)
                    // ACTION_VIEW lets whichever installed app handles the URL open it. If none
                    // does, startActivity throws ActivityNotFoundException.
                    context.startActivity(intent)
                }
            }

        }
        view2.setOnClickListener {
            if (item.isSplit=="1"){
                startInfo(item)
            }else{
                if (item.signTreatyUrl.isNullOrEmpty()) {
                    ToastUtils.showToast("无可下载文件")
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(item.signTreatyUrl)
                    context.startActivity(intent)
                }
            }

        }
    }

    private fun startInfo(item: RegistrationDownloadResult) {
        val intent = Intent(context, RegistrationFormDownloadInfoActivity::class.java)
        // The whole item travels as an extra, so RegistrationDownloadResult must be Serializable
        // or Parcelable, and the detail screen has to read it under this same key.
        intent.putExtra("REGISTRATION_DOWNLOAD_RESULT", item)
        context.startActivity(intent)
    }

}
