/*
 * Hosts the course calendar and the full course list, either as two tabs or as a single page with
 * a fixed title. initView runs its steps in order. initIntent reads start_type from the intent,
 * initHead shifts the header below the display cutout, and the tab strip is built or replaced by a
 * title. Last, initViewPager2 sets up a pager whose fragments are chosen from start_type. Swiping
 * is turned off, so pages change only through setCurrentItem, which the tabs call on click.
 * onClick closes the screen or opens the search screen, and a check in ClickUtils gates every
 * click.
 */
package com.torvifen.ui.live.course

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

class LiveCourseListActivity :BaseActivity<LiveViewModel, ViewDataBinding>(),View.OnClickListener{
    /**
     * Filled only by initTabLayout; the tab adapter reads its size and titles from here.
     */
    var tabList = ArrayList<TabBean>()
    var adapter: FragmentStateAdapter? = null
    /**
     * Lets the tab layout be bound to the pager once, even if initViewPager2 runs again.
     */
    var viewpager2BindFlag = true


    override fun layoutId(): Int {
        return R.layout.activity_live_course_list
    }

    override fun initData() {
    }

    /**
     * Read in initIntent, which must run before initTabLayout and initViewPager2, since both branch
     * on this value.
     */
    var start_type = 0  //判断启动方式
    /**
     * initIntent must come first, because the tab/title choice here and createFragment both read
     * start_type.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initHead()
        if (start_type == START_TYPE_ALL) {
            initTabLayout()
        } else {
            findViewById<KDTabLayout>(R.id.tabLayout).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.t_title).visibility = View.VISIBLE

            if (start_type == START_TYPE_LIVE) {//课程日历
                findViewById<AppCompatTextView>(R.id.t_title).text = "课程日历"
            } else if (start_type == START_TYPE_COURSE) {//全部课程
                findViewById<AppCompatTextView>(R.id.t_title).text = "全部课程"
            }
        }
        initViewPager2()
    }

    fun initHead(){
        // The cast assumes the header's parent is a FrameLayout; any other parent throws a
        // ClassCastException.
        var layoutParams=findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Adds to the current margin, so each call pushes the header down by another cutout
        // height.
        layoutParams.topMargin+= ConfigUtils.displayCutoutHeight
        // Assigning the params back is what applies the changed margin to the view.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams=layoutParams
    }

    private fun initTabLayout() {
        tabList.add(TabBean("课程日历", true))
        tabList.add(TabBean("全部课程", false))
        findViewById<KDTabLayout>(R.id.tabLayout).run {
            tabMode = 2
            setContentAdapter(object : KDTabAdapter() {
                override fun getTabCount(): Int {
                    return tabList.size
                }

                override fun createTab(position: Int): KDTab {
                    return KDColorClipTextTab(this@LiveCourseListActivity, tabList.get(position).title).apply {
                        setHorizontalPadding(DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_10)))
                        setSelectedTextSize(
                            DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_16))
                        )
                        setNormalTextSize(
                            DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_16))
                        )
                        setSelectedTextColor(Color.parseColor("#4988fd"))
                        setNormalTextColor(Color.parseColor("#474747"))
                        // Each tab captures its own position, and clicking it moves the pager
                        // there, since user swiping is turned off.
                        setOnClickListener { this@LiveCourseListActivity.findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(position) }
                    }
                }

                override fun createIndicator(): KDTabIndicator {
                    return KDRecIndicator(this@LiveCourseListActivity.findViewById<KDTabLayout>(R.id.tabLayout))
                        .apply {
                            setIndicatorHeight(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3)))
                            setStartColor(Color.parseColor("#4988fd"))
                            setEndColor(Color.parseColor("#4988fd"))
                            setCornerRadius(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_2)))
                            setMarginBottom(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_10)))
                            // 对于矩形支持Mode模式
                            setMode(1)
                            setIndicatorWidth(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36)))
                            setStartInterpolator(DecelerateInterpolator(2f))
                            setEndInterpolator(DecelerateInterpolator(2f))
                        }
                }
            })
        }
    }

    private fun initViewPager2() {
        // With only two pages, a limit of 2 keeps both fragments alive after their first creation.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = 2
        // With saving off, the pager does not restore its saved state. After recreation, it builds
        // its pages again through createFragment.
        findViewById<ViewPager2>(R.id.viewPager2).isSaveEnabled = false
        adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                // The count is two in every mode. In the single-page modes both positions create
                // the same fragment class, and only setCurrentItem can reach position 1.
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // In tab mode, position 0 is the calendar and position 1 is the course list,
                // matching the order of tabList.
                if (start_type == START_TYPE_ALL) {
                    if (position == 0) {
                        return LiveCalendarFragment()
                    }else {
                        return LiveCourseListFragment()
                    }
                } else if (start_type == START_TYPE_LIVE) {//课程日历
                    return LiveCalendarFragment()
                } else {//全部课程
                    return LiveCourseListFragment()
                }
            }
        }

        findViewById<ViewPager2>(R.id.viewPager2).adapter = adapter
        findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = false
        if (viewpager2BindFlag) {
            // Runs in every mode, so the hidden tab layout is still bound to the pager when
            // start_type is not START_TYPE_ALL.
            findViewById<KDTabLayout>(R.id.tabLayout).setViewPager2(findViewById<ViewPager2>(R.id.viewPager2))
            viewpager2BindFlag = false
        }
    }


    fun initIntent() {
        // If the extra is missing, the screen falls back to the single-page course list mode.
        start_type = intent.getIntExtra(START_TYPE, START_TYPE_COURSE)
    }

    companion object {
        /**
         * START_TYPE is the intent extra key; the three values select the tabbed, course-list-only
         * and calendar-only modes.
         */
        val START_TYPE = "START_TYPE"
        val START_TYPE_ALL = 0//全部
        val START_TYPE_COURSE = 1//全部课程
        val START_TYPE_LIVE = 2//课程日历
    }

    override fun onClick(v: View?) {
        //重复点击拦截
        if (!ClickUtils.canClick()) {
            return
        }
        when (v?.id) {
            // These ids come from com.edu.jgxl.R, not the com.torvifen.R used for the layout and
            // other views.
            com.edu.jgxl.R.id.iv_back->{
                finish()
            }
            com.edu.jgxl.R.id.iv_search->{
                //搜索
                val intent = Intent(this, LiveCourseListSearchActivity::class.java).apply {
                    // The search screen receives its page type as the string "1", not as an Int.
                    putExtra("LIVE_PAGE_TYPE", "1")
                }
                startActivity(intent)
            }
        }

    }
}
