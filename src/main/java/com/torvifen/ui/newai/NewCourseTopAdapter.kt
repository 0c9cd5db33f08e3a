/*
 * Binds course entries to item views, each with a main image and an optional small tag image.
 * convert resets the recycled views, then picks color or grayscale rendering from openState and
 * the entry's contentId and enable. showTag decides whether the tag appears: contentId 8 needs
 * reminder 1, contentId 7 needs days not above showDays, and every entry needs a non-empty
 * contentImg2. openState and days are set from outside and are read on every bind, so changing
 * them needs a refresh before they show.
 */
package com.torvifen.ui.newai

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.ItemTopBinding
import com.torvifen.ui.newai.bean.GetCourseInfoBean
import com.torvifen.utils.config.ConfigOzUtils
import jp.wasabeef.glide.transformations.GrayscaleTransformation

class NewCourseTopAdapter : BaseQuickAdapter<GetCourseInfoBean, BaseDataBindingHolder<ItemTopBinding>>(R.layout.item_top) {

    /**
     * When 0, only an entry with contentId 9 and a non-zero enable is drawn in color, and every
     * other entry and its tag turn grayscale; any other value draws all entries in color.
     */
    var openState = 1
    /**
     * Compared with showDays to decide whether a contentId 7 entry shows its tag.
     */
    var days = 0
    /**
     * Starts at 30, but each contentId 7 bind overwrites it from config when the config value is
     * non-empty, and the new value stays for later binds.
     */
    var showDays = 30
    override fun convert(holder: BaseDataBindingHolder<ItemTopBinding>, item: GetCourseInfoBean) {
        // Views are recycled, so every bind first restores the default state: iv2 and iv3 gone,
        // tv1 showing contentType, iv1 visible and the tag hidden until showTag decides.
        holder.setGone(com.edu.jgxl.R.id.iv2, true).setGone(com.edu.jgxl.R.id.iv3, true).setVisible(com.edu.jgxl.R.id.tv1, true)
            .setText(com.edu.jgxl.R.id.tv1, item.contentType)
        val iv1: ImageView = holder.getView<ImageView>(com.edu.jgxl.R.id.iv1)
        iv1.visibility = View.VISIBLE
        val iv1_tag: ImageView = holder.getView<ImageView>(R.id.iv1_tag)
        iv1_tag.visibility = View.GONE
        if (openState == 0) {
            // Example: with openState 0, contentId 9 and enable 1 gives a color image, while
            // contentId 9 and enable 0, or contentId 3, gives grayscale.
            if (item.contentId == 9 && item.enable != 0) {
                Glide.with(iv1.context).load(item.contentImg).into(iv1)
                showTag(iv1_tag, item)
            } else {
                Glide.with(iv1.context)
                    .load(item.contentImg)
                    .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                    .into(iv1)
                showTag(iv1_tag, item, true)
            }
        } else {
            Glide.with(iv1.context).load(item.contentImg).into(iv1)
            showTag(iv1_tag, item)
        }
    }


    /**
     * When huise is true, the tag is loaded grayscale and sized to the tag view's current width
     * and height; otherwise it loads at its normal size.
     */
    fun showTag(iv1_tag: ImageView, bean: GetCourseInfoBean, huise: Boolean = false) {
        if (bean.contentId == 8) {
            //提醒作业
            if (bean.reminder == 1 && !TextUtils.isEmpty(bean.contentImg2)) {
                iv1_tag.visibility = View.VISIBLE
                if (huise) {
                    Glide.with(context)
                        .load(bean.contentImg2)
                        .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                        .override(iv1_tag.width, iv1_tag.height)
                        .into(iv1_tag)
                } else {
                    Glide.with(context).load(bean.contentImg2).into(iv1_tag)
                }
            } else {
                iv1_tag.visibility = View.GONE
            }
        } else if (bean.contentId == 7) {
            // The config string goes through toInt, so it must hold digits or the bind throws.
            var configDays = ConfigOzUtils.mOzConfigureListResult.dailyClassUnlock
            if (!TextUtils.isEmpty(configDays) && configDays!!.isNotEmpty()) {
                showDays = configDays.toInt()
            }
            // Example: with showDays 30, days 31 hides the tag and days 30 shows it, as long as
            // contentImg2 is non-empty.
            if (days > showDays || TextUtils.isEmpty(bean.contentImg2)) {
                //日常授课
                iv1_tag.visibility = View.GONE
            } else {
                iv1_tag.visibility = View.VISIBLE
                if (huise) {
                    Glide.with(context)
                        .load(bean.contentImg2)
                        .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                        .override(iv1_tag.width, iv1_tag.height)
                        .into(iv1_tag)
                } else {
                    Glide.with(context).load(bean.contentImg2).into(iv1_tag)
                }
            }
        } else {
            // For any contentId other than 7 or 8, the tag depends only on contentImg2 being
            // non-empty.
            if (TextUtils.isEmpty(bean.contentImg2)) {
                iv1_tag.visibility = View.GONE
            } else {
                iv1_tag.visibility = View.VISIBLE
                if (huise) {
                    Glide.with(context)
                        .load(bean.contentImg2)
                        .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                        .override(iv1_tag.width, iv1_tag.height)
                        .into(iv1_tag)
                } else {
                    Glide.with(context).load(bean.contentImg2).into(iv1_tag)
                }

            }
        }
    }


}
