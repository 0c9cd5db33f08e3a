/*
 * Binds menu entries into rv_mine_menu rows, showing each entry's name and icon; the icon of one
 * entry depends on myResult.
 */
package com.torvifen.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.mine.MenuItem
import com.torvifen.ui.mine.api.entity.MyResult

class MenuAdapter: BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.rv_mine_menu) {

    var myResult: MyResult? = null

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setText(R.id.tv, item.name)
        if(item.name== "人脸采集"){
            // The gray icon appears only when myResult is set and iscollectedFace is true; a null
            // myResult or any other value keeps the normal icon. A change to myResult shows only
            // when the row is bound again.
            if (myResult?.iscollectedFace==true){
                holder.setImageResource(R.id.img, R.mipmap.ic_home_face_upload_gray)
            }else{
                holder.setImageResource(R.id.img, R.mipmap.ic_home_face_upload)
            }
        }else {
            holder.setImageResource(R.id.img, item.img)
        }
    }
}
