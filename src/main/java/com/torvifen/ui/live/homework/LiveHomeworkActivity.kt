/*
 * Shows the activity_live_homework screen with the title "我的作业". initView sets up its header: the
 * header is moved down by the display cutout height, and a back arrow closes the screen through
 * finish().
 */
package com.torvifen.ui.live.homework

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.live.net.LiveViewModel

class LiveHomeworkActivity : BaseActivity<LiveViewModel, ViewDataBinding>(), View.OnClickListener {
    override fun layoutId(): Int {
        return R.layout.activity_live_homework
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
    }

    fun initHead() {
        // The cast requires the header's parent to be a FrameLayout, or it throws. The cutout
        // height is added to the margin already set, so running initHead twice would shift the
        // header twice.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = layoutParams.topMargin + ConfigUtils.displayCutoutHeight
        // Assigning layoutParams back makes the view lay itself out again with the new margin.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "我的作业"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View){

    }
}
