/*
 * Binds one head teacher per row. Each row shows name, phone and email text, a round avatar, and a
 * corner-rounded card image that opens in PhotoDialog when tapped. It also holds a nested
 * two-column grid of version tags filled by ClassTeacherCardTagAdapter. The adapter implements
 * ImgCallback with an empty body.
 */
package com.torvifen.ui.mine.classTeacherCard

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvClassTeacherCardBinding
import com.torvifen.ui.mine.api.entity.HeadTeacher
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.photoDialog.ImgCallback
import com.torvifen.widget.photoDialog.PhotoDialog

/**
 * 班主任名片
 */
class ClassTeacherCardAdapter :
    BaseQuickAdapter<HeadTeacher, BaseDataBindingHolder<RvClassTeacherCardBinding>>(R.layout.rv_class_teacher_card),
    ImgCallback {
    override fun convert(holder: BaseDataBindingHolder<RvClassTeacherCardBinding>, item: HeadTeacher) {
        val dataBinding = holder.dataBinding
        // A new tag adapter is made on every bind, so a recycled row never shows the previous
        // teacher's tags.
        val adapter = ClassTeacherCardTagAdapter()
        dataBinding?.run {
            this.recyclerView.layoutManager = GridLayoutManager(context, 2)
            this.recyclerView.adapter = adapter
            adapter.setList(item.t_HeadTeacherVersionList_app)

            // Null or empty values show the shared empty_placeholder string instead of a blank
            // line, and the same applies to phone and email.
            tvName.text = if (item.realName.isNullOrEmpty()) context.resources.getString(R.string.empty_placeholder) else item.realName
            tvPhone.text = if (item.cellPhone.isNullOrEmpty()) context.resources.getString(R.string.empty_placeholder) else item.cellPhone
            tvEmail.text = if (item.email.isNullOrEmpty()) context.resources.getString(R.string.empty_placeholder) else item.email
            ImageLoadUtils.loadCircleImg(context, item.imageUrl, ivHead)
            ImageLoadUtils.loadCornerImg(context, item.businessCard, ivQrcode, 6)
            // Tapping the card image opens it full screen
            ivQrcode.setOnClickListener {
                if (!item.businessCard.isNullOrEmpty()) {
                    val list = mutableListOf<String>()
                    list.add(item.businessCard)
                    // The context cast means this click only works while the list sits inside
                    // ClassTeacherCardActivity. A one-item list opened at index 0 shows just this
                    // teacher's card.
                    PhotoDialog.fastShow(context as ClassTeacherCardActivity, list, 0, true)
                }
            }
        }
    }

    override fun lonclick() {

    }

}
