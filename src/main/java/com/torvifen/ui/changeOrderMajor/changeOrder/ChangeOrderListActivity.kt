/*
 * Screen that lists a student's refund records and keeps the list current. The view model's refund
 * LiveData feeds the shared adapter, and onResume asks the view model to fetch the list again. As
 * a result, the list reloads every time the screen comes back to the foreground, for example after
 * returning from a record's detail page.
 */
package com.torvifen.ui.changeOrderMajor.changeOrder

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.changeOrderMajor.net.ViewModel

class ChangeOrderListActivity : BaseActivity<ViewModel, ViewDataBinding>() {

    /**
     * Created with the activity, so the same instance is attached in initRecycler and filled by
     * the observer in initData.
     */
    var adapter: ChangeOrderListAdapter = ChangeOrderListAdapter()

    override fun layoutId(): Int {
        return R.layout.activity_change_order_list
    }


    override fun initView(savedInstanceState: Bundle?) {

        initHead()
        initRecycler()

    }

    override fun initData() {

        viewModel.liveDataStudentRefundList.observe(this, Observer {
            adapter.setList(it)
        })

    }

    /*   好了，头部     */
    fun initHead() {

        // Casting to FrameLayout.LayoutParams throws unless the header's parent is a FrameLayout.
        // The cutout height is added to the existing margin, so each extra call pushes the header
        // further down.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = (findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams).apply {
            topMargin += ConfigUtils.displayCutoutHeight
        }

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "退费确认"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }

    }

    /*   接下来是RV     */
    fun initRecycler() {

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The placeholder is shown whenever the adapter's list is empty, including before the
        // first fetch returns.
        adapter?.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course, "暂无数据"))

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so changes made on other screens show up here.
        viewModel.getStudentRefundList()
    }


}
