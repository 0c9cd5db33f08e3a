/*
 * Shows each module as a name plus an icon. It loads the module's imgUrl through ImageLoadUtils
 * when one is set, and otherwise picks a bundled mipmap from the module's type and name.
 */
package com.torvifen.ui.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.utils.image.ImageLoadUtils

class ModuleItemAdapter :
    BaseQuickAdapter<TExamCourse, BaseViewHolder>(R.layout.item_home_page_module_item) {

    override fun convert(holder: BaseViewHolder, item: TExamCourse) {
        holder.setText(R.id.tv, item.moduleName)

        // This default icon stays when the type is not "2" or when none of the name substrings
        // below match.
        var imgRes: Int = R.mipmap.module_video
        if (TextUtils.isEmpty(item.imgUrl)) {
            if (item.type.equals("2")) {
                // The checks run in order, so a name that contains both a homework-group substring
                // and the exam substring gets the homework icon.
                if (item.moduleName?.contains("作业") == true
                    || item.moduleName?.contains("阶段") == true
                    || item.moduleName?.contains("真题") == true
                ) {
                    imgRes = R.mipmap.module_homework
                } else if (item.moduleName?.contains("考试") == true) {
                    imgRes = R.mipmap.module_exam
                }
            }

            holder.setImageResource(com.edu.jgxl.R.id.iv, imgRes)
        } else {

            ImageLoadUtils.loadImg(context, item.imgUrl, holder.getView<ImageView>(com.edu.jgxl.R.id.iv))
        }
    }

}
