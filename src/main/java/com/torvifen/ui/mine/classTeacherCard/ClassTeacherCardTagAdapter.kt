/*
 * Binds each version tag's name into tv_tag and gives it one of three background and text colour
 * pairs. The pair is chosen at random at bind time, not from the item.
 */
package com.torvifen.ui.mine.classTeacherCard

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.mine.api.entity.THeadTeacherVersionApp
import kotlin.random.Random

/**
 * 班主任标签
 */
class ClassTeacherCardTagAdapter :
    BaseQuickAdapter<THeadTeacherVersionApp, BaseViewHolder>(R.layout.rv_class_teacher_card_tag) {
    override fun convert(holder: BaseViewHolder, item: THeadTeacherVersionApp) {

        // The shared default generator is used on every bind, so tags get varied colours,
        // and a tag may change colour when it is rebound.
        val random = Random.Default
        // The tag view id is read from com.edu.jgxl.R rather than com.torvifen.R.
        val view = holder.getView<TextView>(com.edu.jgxl.R.id.tv_tag)
        holder.setText(com.edu.jgxl.R.id.tv_tag, item.versionName)

        // nextInt(3) yields 0, 1 or 2, so every tag falls into exactly one branch. Each branch
        // pairs a rounded background drawable with a text colour of matching name.
        when (random.nextInt(3)) {
            0 -> {
                view.setBackgroundResource(R.drawable.shape_radius_4_faf2dd)
                view.setTextColor(context.resources.getColor(R.color.colorfac639))
            }
            1 -> {
                view.setBackgroundResource(R.drawable.shape_radius_4_dceaff)
                view.setTextColor(context.resources.getColor(R.color.color5699ff))
            }
            2 -> {
                view.setBackgroundResource(R.drawable.shape_radius_4_c8facb)
                view.setTextColor(context.resources.getColor(R.color.color4dc656))
            }

        }

    }

}
