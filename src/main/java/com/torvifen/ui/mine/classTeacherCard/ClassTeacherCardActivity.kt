/*
 * Shows the head teacher cards screen: the toolbar is pushed below the display cutout, the list
 * gets a ClassTeacherCardAdapter, and a logo is loaded. Data flows one way, from the view model's
 * head teacher LiveData into the adapter. The observer is attached before the list is requested.
 */
package com.torvifen.ui.mine.classTeacherCard

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.image.ImageLoadUtils
import kotlinx.android.synthetic.main.activity_class_teacher_card.*

/**
 * 班主任名片
 */
class ClassTeacherCardActivity : BaseActivity<MyViewModel, ViewDataBinding>() {
    var teacherCardAdapter = ClassTeacherCardAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
        // The logo comes from DataBeanUtils.logoUrl, with login_top passed to the loader as the
        // default image.
        ImageLoadUtils.loadImg(
            this,
            DataBeanUtils.logoUrl,
            R.mipmap.login_top,
            findViewById<ImageView>(R.id.iv_logo)
        )

    }

    override fun initData() {
        // Each delivered list replaces the adapter's rows; it is not appended to them.
        viewModel.liveDataHeadTeacher.observe(this) { list ->
            teacherCardAdapter.setList(list)
        }
        viewModel.getHeadTeacherList()
    }

    fun initRecycler() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = teacherCardAdapter

    }

    fun initHead() {
        val params = cl.layoutParams as FrameLayout.LayoutParams
        // The cutout height is added to the margin already set, so running this twice would shift
        // the bar down twice. The cast requires cl's parent to be a FrameLayout.
        params.topMargin += ConfigUtils.displayCutoutHeight
        cl.layoutParams = params
        toolbar_title.text = "班主任名片"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener { finish() }
    }

    override fun layoutId(): Int {
        return R.layout.activity_class_teacher_card
    }
}
