/*
 * Binds each CourseChapter to a course list row, as either a compact card or a full lesson row
 * with chapter, frequency, duration and tag views. Three adapter fields set from outside (expired,
 * state and isEnable) are read on every bind, so rows already drawn keep their old look until they
 * are rebound. Progress values choose the status and play icons. setViewToGray dims text and
 * backgrounds when learning is disabled or the course has expired.
 */
package com.torvifen.ui.newai

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.common.utils.TimeUtils
import com.torvifen.databinding.ItemNewaiCourseBinding
import com.torvifen.ui.newai.bean.CourseChapter

class NewCourseAdapter : BaseQuickAdapter<CourseChapter, BaseDataBindingHolder<ItemNewaiCourseBinding>>(R.layout.item_newai_course) {
    /**
     * When true, dims the tags and forces grey status and play icons on every row, applied after
     * all other styling.
     */
    var expired: Boolean = false
    /**
     * Zero hides layout_tag on lesson rows and any other value shows it; style 1 and 2 rows ignore
     * it.
     */
    var state: Int = 0
    /**
     * Together with expired, a value of 0 greys the title and tags on lesson rows.
     */
    var isEnable: Int = 1 //0 不能学习

    /**
     * Style 1 and style 2 rows become cards with the chapter views gone, and any other style
     * builds a lesson row; the expired block at the end runs for both kinds and overrides icons
     * set earlier.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemNewaiCourseBinding>, item: CourseChapter) {
        if (item.style == 1 || item.style == 2) {
            holder.setText(R.id.tv_title, if (item.style == 1) "抗遗忘题库挑战" else "专项测评")
                .setVisible(R.id.tv_cp, true)
                .setText(R.id.tv_cp, if (item.style == 1) "抗遗忘" else "测评")
                .setGone(R.id.tv_gp, true)//纯隐藏
                .setGone(R.id.tv_nd, true)
                .setGone(R.id.tv_zd, true)
                .setGone(R.id.iv_play, true)
                .setGone(R.id.tv_chapter, true)
                .setGone(R.id.tv_tv_chapter_tag, true)
                .setGone(R.id.tv_time, true)
                .setText(R.id.tv_state, "")
                .setGone(R.id.iv_status, false)
            // Style 2 rows show grey only when state is 1 and green otherwise, including when
            // state is null; style 1 rows are always grey.
            if (item.style == 2) {
                if (item.state != null && item.state == 1) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_grey)
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_green)
                }
            } else {
                holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_grey)
            }

        } else {

            // The title gets applicationLevel and a colon in front when that is present, so level
            // "A" with title "T" gives "A:T"; an empty examFrequency shows as "0次".
            holder.setText(
                R.id.tv_title,
                if (TextUtils.isEmpty(item.applicationLevel)) item.title else item.applicationLevel + ":" + item.title
            ).setText(
                R.id.tv_chapter,
                if (TextUtils.isEmpty(item.chapTerLabel)) "涉及章节：" else "涉及章节：" + item.chapTerLabel
            )
                .setText(
                    R.id.tv_tv_chapter_tag,
                    (if (TextUtils.isEmpty(item.examFrequency)) "0" else item.examFrequency) + "次"
                )
                .setText(R.id.tv_time, TimeUtils.formatTime(item.media_Duration))
                .setText(R.id.tv_gp, item.importantLevel)
                .setGone(R.id.tv_gp, item.importantLevel.isNullOrEmpty())//纯隐藏
                .setGone(R.id.tv_nd, item.difficultyTags?.contains("1") != true)
                .setGone(R.id.tv_zd, item.difficultyTags?.contains("2") != true)
                .setGone(R.id.iv_status, item.questions_Number == 0)
                .setGone(R.id.tv_cp, true)
                .setVisible(R.id.iv_play, true)
                .setVisible(R.id.tv_chapter, true)
                .setVisible(R.id.tv_tv_chapter_tag, true)
                .setVisible(R.id.tv_time, true)
            if (state == 0) {
                holder.setVisible(R.id.layout_tag, false)
            } else {
                holder.setVisible(R.id.layout_tag, true)
            }

            // The else branch restores colours and backgrounds because a recycled holder may still
            // carry the grey text and the filtered background from an earlier disabled row.
            if (isEnable == 0 || expired) {
                setViewToGray(holder.getView(R.id.tv_title))
                setViewToGray(holder.getView(R.id.tv_tv_chapter_tag))
                setViewToGray(holder.getView(R.id.tv_gp))
                setViewToGray(holder.getView(R.id.tv_nd))
                setViewToGray(holder.getView(R.id.tv_zd))
            } else {
                holder.setTextColor(R.id.tv_title, Color.parseColor("#474747"))
                    .setTextColor(R.id.tv_tv_chapter_tag, Color.parseColor("#18880E"))
                    .setBackgroundResource(R.id.tv_tv_chapter_tag, R.drawable.new_main_item_tag_green)

                    .setTextColor(R.id.tv_gp, Color.parseColor("#FF9433"))
                    .setBackgroundResource(R.id.tv_gp, R.drawable.new_main_item_tag_org)

                    .setTextColor(R.id.tv_nd, Color.parseColor("#FF4E33"))
                    .setBackgroundResource(R.id.tv_nd, R.drawable.new_main_item_tag_red2)

                    .setTextColor(R.id.tv_zd, Color.parseColor("#FF4E33"))
                    .setBackgroundResource(R.id.tv_zd, R.drawable.new_main_item_tag_red2)
            }
            // For example, finishQuestion 0.0 gives grey with no label, 1.0 or more maps
            // proficiencyType to a coloured label, and 0.5 or a negative value shows the ban icon.
            if (item.finishQuestion == 0.0) {
                holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_grey)
                    .setText(R.id.tv_state, "")
            } else if (item.finishQuestion >= 1) {
                // Types other than a, b or s leave iv_status and tv_state unchanged in this pass.
                when (item.proficiencyType.lowercase()) {
                    "a" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_blue)
                            .setText(R.id.tv_state, "掌握")
                            .setTextColor(R.id.tv_state, Color.parseColor("#2C8BFD"))
                    }

                    "b" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_red)
                            .setText(R.id.tv_state, "薄弱")
                            .setTextColor(R.id.tv_state, Color.parseColor("#FF2929"))
                    }

                    "s" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_green)
                            .setText(R.id.tv_state, "完美")
                            .setTextColor(R.id.tv_state, Color.parseColor("#04C364"))
                    }
                }
            } else {
                holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_ban)
                    .setText(R.id.tv_state, "")
            }


            // finishWatching uses the same thresholds: exactly 0.0 is grey, 1 or more is the
            // normal play icon, and anything else is the ban icon.
            if (item.finishWatching == 0.0) {
                holder.setImageResource(R.id.iv_play, R.mipmap.new_main_play_gray)
            } else if (item.finishWatching >= 1) {
                holder.setImageResource(R.id.iv_play, R.mipmap.new_main_play)
            } else {
                holder.setImageResource(R.id.iv_play, R.mipmap.new_main_play_ban)
            }
        }
        // This runs last so that expiry overrides every icon and label chosen above, for both row
        // kinds.
        if (expired) {
            holder.setImageResource(R.id.iv_status, R.mipmap.new_main_tag_grey)
                .setText(R.id.tv_state, "")
            holder.setImageResource(R.id.iv_play, R.mipmap.new_main_play_gray)
            setViewToGray(holder.getView(R.id.tv_cp))
        }

    }

    /**
     * The matrix sets each of red, green and blue to one third of their sum and keeps alpha, which
     * turns the background grey. TextViews also get grey text. Colours set earlier are not
     * restored here; convert resets them for enabled rows.
     */
    fun setViewToGray(view: View) {
        val matrix = ColorMatrix()
        matrix.set(floatArrayOf(0.33f, 0.33f, 0.33f, 0f, 0f, 0.33f, 0.33f, 0.33f, 0f, 0f, 0.33f, 0.33f, 0.33f, 0f, 0f, 0f, 0f, 0f, 1f, 0f))
        val filter = ColorMatrixColorFilter(matrix)

        if (view is TextView) {
            view.setTextColor(Color.GRAY)
        }
        // mutate() lets the filter change only this view's background and not other views sharing
        // the same drawable state; a view with no background is left with null.
        var drawable: Drawable? = view.background?.mutate()
        drawable?.setColorFilter(filter)
        view.background = drawable
    }
}
