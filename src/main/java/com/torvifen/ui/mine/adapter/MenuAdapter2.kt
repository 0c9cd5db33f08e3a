/*
 * Binds menu entries into rv_mine_menu2 rows and opens a screen when a row is tapped. Each bind
 * sets the name, hides the view R.id.linear on the last row only, and attaches a click listener.
 * That listener compares the entry's name with EnumMenu aName values to choose which activity to
 * start with the adapter's context.
 */
package com.torvifen.ui.mine.adapter

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.mine.MenuItem
import com.torvifen.ui.mine.childActivity.AboutActivity
import com.torvifen.ui.mine.childActivity.CustomerServiceActivity
import com.torvifen.ui.mine.childActivity.SetActivity
import com.torvifen.ui.mine.classTeacherCard.ClassTeacherCardActivity
import com.torvifen.ui.mine.registrationFormDownload.RegistrationFormDownloadActivity
import com.torvifen.ui.mine.share.ShareActivity
import com.torvifen.ui.mine.studentFile.StudentFileListActivity
import com.torvifen.ui.order.OrderListActivity

class MenuAdapter2(): BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.rv_mine_menu2) {
    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setText(R.id.tv, item.name)
        // The else branch has to reset the visibility, because a recycled holder may still be
        // hidden from when it last showed the last row.
        if(item==data[data.size-1]){
            holder.getView<View>(R.id.linear).visibility=View.GONE
        }else{
            holder.getView<View>(R.id.linear).visibility=View.VISIBLE
        }
        // A new listener is set on every bind and replaces the one for the item this holder showed
        // before, so a tap always acts on the item currently bound.
        holder.itemView.setOnClickListener {
            // Entries whose name has no branch below, such as 异动确认 or 人脸采集 from MenuData, do
            // nothing when tapped.
            when (item.name) {
                EnumMenu.缴费明细.aName -> {
                    context.startActivity(Intent(context, OrderListActivity::class.java))
                }
                EnumMenu.报名表单.aName -> {
                    context.startActivity(
                        Intent(
                            context,
                            RegistrationFormDownloadActivity::class.java
                        )
                    )
                }
                EnumMenu.图片信息确认.aName -> {
                    context.startActivity(Intent(context, StudentFileListActivity::class.java))
                }
                EnumMenu.通用设置.aName -> {
                    context.startActivity(Intent(context, SetActivity::class.java))
                }
                //关于我们
                EnumMenu.关于我们.aName -> {
                    context.startActivity(Intent(context, AboutActivity::class.java))
                }
                //分享
                EnumMenu.分享.aName -> {
                    context.startActivity(Intent(context, ShareActivity::class.java))
                }
                // 联系我们
                EnumMenu.联系我们.aName -> {
                    var intent = Intent(context, CustomerServiceActivity::class.java)
                    context.startActivity(intent)
                }
                EnumMenu.班主任.aName -> {
                    context.startActivity(Intent(context, ClassTeacherCardActivity::class.java))
                }
                else -> {}
            }
        }
    }
}
