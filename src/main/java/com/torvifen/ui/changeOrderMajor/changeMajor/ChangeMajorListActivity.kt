/*
 * Screen listing StopStudyListResult records. initView sets up the header and the list, and
 * initData connects the view model's liveDataStopStudyInfoList to ChangeMajorListAdapter. onResume
 * asks the view model to load the list again. Data goes from getStopStudyInfoList through the
 * LiveData observer into adapter.setList, and the empty view shows while the list is empty.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.changeOrderMajor.net.ViewModel

class ChangeMajorListActivity : BaseActivity<ViewModel, ViewDataBinding>() {

    /**
     * Created with the activity, so initRecycler and the observer in initData work on this same
     * instance.
     */
    var adapter = ChangeMajorListAdapter()

    override fun layoutId(): Int {
        return R.layout.activity_change_major_list
    }

    override fun initView(savedInstanceState: Bundle?) {

        initHead()

        initRecycler()

    }

    override fun initData() {
        viewModel.liveDataStopStudyInfoList.observe(this) {
            adapter.setList(it)
            application
            applicationContext
        }
    }


    fun initHead() {
        // The cast needs the parent of R.id.cl to be a FrameLayout; otherwise this throws
        // ClassCastException.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams

        // Adds the cutout height to the existing margin, so a 0 margin with an 80px cutout becomes
        // 80px. Running this again would keep growing the margin.
        layoutParams.topMargin = layoutParams.topMargin + ConfigUtils.displayCutoutHeight

        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "异动确认"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.bg_empty_course,
                "暂无数据"
            )
        )
    }


    /**
     * Loading here rather than once at start refreshes the list when the user comes back from the
     * detail screens the adapter opens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getStopStudyInfoList()
    }

}
