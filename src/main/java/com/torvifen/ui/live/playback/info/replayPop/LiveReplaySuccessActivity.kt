/*
 * Shows the screen that confirms a review. initView sets up a header that sits below the display
 * cutout, titles it and wires the back icon to close the screen. A click on the confirm button
 * opens MainActivity. The base activity uses the layout and binding type given here.
 */
package com.torvifen.ui.live.playback.info.replayPop

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.torvifen.ConfigUtils
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.login.net.LoginViewModel

/**
 * The binding type is the generic ViewDataBinding, so views are looked up by id and not through
 * generated fields.
 */
class LiveReplaySuccessActivity : BaseActivity<LoginViewModel, ViewDataBinding>(), View.OnClickListener {

    override fun layoutId(): Int {
        return R.layout.activity_live_replay_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
    }

    fun initHead() {
        // The cast needs cl's parent to be a FrameLayout, or it throws. The margin grows by the
        // cutout height, so each extra call pushes the header down again; assigning the params
        // back applies the change.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "点评成功"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }


    /**
     * v!! throws if no view is passed. The id comes from com.edu.jgxl.R, not the R imported by
     * this file.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            com.edu.jgxl.R.id.btn_confirm -> {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }


    override fun initData() {

    }


}
