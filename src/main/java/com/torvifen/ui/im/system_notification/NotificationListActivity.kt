/*
 * Shows the notification list. initView sets up the header and the RecyclerView. initData observes
 * the view model's LiveData and requests the first page, and the observer replaces the adapter's
 * rows with each result. Tapping a row opens its redirect URL through a VIEW intent.
 */
package com.torvifen.ui.im.system_notification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.im.viewmodel.ImViewModel

class NotificationListActivity: BaseActivity<ImViewModel, ViewDataBinding>() {
    val TAG = "Notifica"

    var listAdapter: ListAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
    }

    override fun layoutId() = R.layout.activity_notification_list

    override fun initData() {
        // The observer dereferences listAdapter with !!, so initRecycler must already have run
        // when a result arrives.
        viewModel.notificationLiveData.observe(this) {
            listAdapter!!.setList(it)
        }
        // Requests page index 1 with 15 items; only that page is ever loaded here.
        viewModel.getMessageList(1,15)
    }

    fun initHead() {
        findViewById<ConstraintLayout>(R.id.cl).apply {
            // Uses += so the header keeps its layout margin and is pushed below the display cutout
            // by the cutout's height. Running this twice would add the height twice.
            val params = this.layoutParams as FrameLayout.LayoutParams
            //顶部安全区
            params.topMargin += ConfigUtils.displayCutoutHeight
            this.layoutParams = params
        }

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "通知"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    fun initRecycler() {
        listAdapter = ListAdapter().apply {
            this@NotificationListActivity.listAdapter = this
        }

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@NotificationListActivity)
            adapter = listAdapter
        }

        // position indexes the adapter's current data, so getItem returns the notification that
        // was tapped.
        listAdapter!!.setOnItemClickListener { _, _, position ->
            val item = listAdapter!!.getItem(position)
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(item.redirectURL)
            // If no installed app handles the URL, the exception is caught and the tap does
            // nothing instead of crashing.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        // The adapter shows this placeholder when the list is empty, including after a result with
        // no items.
        listAdapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.bg_empty_message,"暂无消息"
            )
        )
    }
}
