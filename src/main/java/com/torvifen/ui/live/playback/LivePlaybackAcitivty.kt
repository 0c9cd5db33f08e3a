/*
 * Shows a pageable list of live-course items for one category, chosen by the START_TYPE extra,
 * with data loaded through LiveViewModel. initView reads the category and then builds the header,
 * the list and the pull-to-refresh controls. onResume asks for page 1 each time the screen comes
 * back. The observer set up in initData replaces or extends the adapter's list based on the view
 * model's liveMealListIndex. Tapping an item opens a detail screen, a web player or a practice
 * screen, based on the category and, for playback, on the item's liveType.
 */
package com.torvifen.ui.live.playback

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.torvifen.ui.live.DayTestActivity
import com.torvifen.ui.live.course.LiveCourseListAdapter
import com.torvifen.ui.live.course.LiveCourseListSearchActivity
import com.torvifen.ui.live.entity.TOnliveMealApp
import com.torvifen.ui.live.entity.getOnliveMealListRequest
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.playback.info.LivePlaybackInfoActivity
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.torvifen.utils.ClickUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.io.Serializable

class LivePlaybackAcitivty : BaseActivity<LiveViewModel, ViewDataBinding>(), View.OnClickListener {
    companion object {
        /**
         * Intent extra key; its value must be one of the four codes below for initHead and the
         * click routing to match a branch.
         */
        val START_TYPE = "START_TYPE"
        val START_TYPE_ALL = "1" //全部课程
        val START_TYPE_PLAYBACK = "2" //直播回放
        val START_TYPE_MRYL = "3" //每日一练
        val START_TYPE_MNKS = "4" //模拟考试
    }

    /**
     * Only a default: initView replaces it from the intent before any other setup runs.
     */
    var start_type = START_TYPE_PLAYBACK
    override fun layoutId(): Int {
        return R.layout.activity_live_playback_acitivty
    }

    var adapter: LiveCourseListAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra makes getStringExtra return null, and toString() turns that into "null",
        // which matches no code. The title then stays unset, search stays visible, and taps go to
        // DayTestActivity with no "type".
        start_type = intent.getStringExtra(START_TYPE).toString()
        initHead()
        initRecycler()
        initRefresh()
    }


    /**
     * Requests 15 rows of the given page, filtered by the current category code.
     */
    fun getList(page: Int) {
        viewModel.getOnliveMealList(getOnliveMealListRequest("", page, "15", start_type))
    }

    fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner closes at once, before the request answers, so it never waits for the
            // data.
            it.finishRefresh()
            getList(1)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            it.finishLoadMore()
            // Load-more asks for the page after the view model's liveMealListIndex, so paging
            // follows whatever index the view model holds.
            getList(viewModel.liveMealListIndex + 1)
        }

    }

    fun initHead() {
        // The cast needs cl's parent to be a FrameLayout. The cutout height is added to the margin
        // already there, and the params are set back so the new margin applies.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        if (start_type == START_TYPE_ALL) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "全部课程"
        } else if (start_type == START_TYPE_PLAYBACK) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "直播回放"

        } else if (start_type == START_TYPE_MRYL) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "每日一练"
            findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.GONE
        } else if (start_type == START_TYPE_MNKS) {
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "模拟考试"
            findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.GONE
        }

    }

    fun initRecycler() {
        adapter = LiveCourseListAdapter()
        adapter?.type = start_type
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        adapter?.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.empty_live_calendar, "暂无更多课程", resources.getDimension(R.dimen.sw_10)))
        // The lambda's adapter parameter shadows the field, and its row is cast to TOnliveMealApp.
        // Playback rows route by liveType: "1" opens the info page with page type "2", "3" opens
        // it with page type "1", and "2" or any other value opens the liveUrl in the web player.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            val data = adapter.data[i] as TOnliveMealApp
            if (start_type == START_TYPE_PLAYBACK) {
                if (data.liveType == "1") {
                    startActivity(Intent(this, LivePlaybackInfoActivity::class.java).apply {
                        putExtra("LIVE_PAGE_TYPE", "2")
                        putExtra("LIVE_TYPE", data.liveType)
                        putExtra("TITLE", data.mealName)
                        putExtra("LIVE_MEAL_GUID", data.mealGuid ?: "")
                        putExtra("LIVE_CLASS_TYPE_ID", data.classTypeID ?: "")
                    })
                } else if (data.liveType == "2") {
                    LiveWebActivityUtils.startPolyv(this, data.liveUrl, data.mealName)
                } else if (data.liveType == "3") {
                    startActivity(Intent(this, LivePlaybackInfoActivity::class.java).apply {
                        putExtra("TITLE", data.mealName)
                        putExtra("LIVE_TYPE", data.liveType)
                        putExtra("LIVE_PAGE_TYPE", "1")
                        putExtra("LIVE_MEAL_GUID", data.mealGuid ?: "")
                        putExtra("LIVE_CLASS_TYPE_ID", data.classTypeID ?: "")

                    })
                } else {
                    LiveWebActivityUtils.startPolyv(this, data.liveUrl, data.mealName)
                }
            } else {
                // Every non-playback category, including all courses, opens DayTestActivity.
                // "type" is "1" for daily practice and "2" for mock exam, and all courses sends no
                // type.
                startActivity(Intent(this, DayTestActivity::class.java).apply {
                    putExtra("data", data as Serializable)
                    if (start_type == START_TYPE_MRYL) {
                        putExtra("type", "1")
                    } else if (start_type == START_TYPE_MNKS) {
                        putExtra("type", "2")
                    }
                })
            }

        }
    }


    /**
     * Each result writes the total row count in full-width brackets, for example rowCount 42
     * becomes "（42）".
     */
    override fun initData() {
        (viewModel as LiveViewModel).liveDataGetOnliveMealList.observe(this) { it1 ->
            findViewById<AppCompatTextView>(R.id.tv_title).text =
                "（" + it1.rowCount + "）"
            // An index of 1 replaces the list, as after a refresh or resume; any other index
            // appends the new rows to the ones already shown.
            if ((viewModel as LiveViewModel).liveMealListIndex == 1) {
                adapter?.setList(it1.t_OnliveMealList_app)
            } else {
                adapter?.addList(it1.t_OnliveMealList_app)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show and on each return from a detail screen, so the list always
        // starts again from page 1.
        getList(1)
    }

    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) return
        val id = v?.id
        when (id) {
            // These ids come from com.edu.jgxl.R, not the app's own R class. iv_back already has a
            // direct listener set in initHead.
            com.edu.jgxl.R.id.iv_back -> {
                finish()
            }
            com.edu.jgxl.R.id.iv_search -> {
                val intent = Intent(this, LiveCourseListSearchActivity::class.java)
                // The search screen gets the same page type "2" that the playback info screen gets
                // for liveType "1".
                intent.putExtra("LIVE_PAGE_TYPE", "2")
                startActivity(intent)
            }
        }
    }
}
