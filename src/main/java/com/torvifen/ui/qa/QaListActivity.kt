/*
 * Hosts the "my questions" screen: a header, a search entry, and three tabs that page through a
 * ViewPager2. Each page is a QaListFragment filtered by status 0, 1 or 2. The tabs are rebuilt
 * whenever a fragment reports its row count through initTab, which rewrites that tab's title with
 * the count. initView must run initTab(-1, -1) before initViewpager2, because the tab layout is
 * bound to the pager only after its adapter exists.
 */
package com.torvifen.ui.qa

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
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
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

/**
 * 我的答疑
 */
class QaListActivity : BaseActivity<HomeViewModel, ViewDataBinding>() {

    /* 全部0，待解答1，已解答2*/
    var tabList = ArrayList<TabBean>()
    override fun layoutId(): Int {
        return R.layout.activity_qa_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initTab(-1,-1)
        initViewpager2()
        findViewById<AppCompatTextView>(R.id.et_seach).setOnClickListener {
            startActivity(Intent(this@QaListActivity, QaSearchActivity::class.java))
        }
        // When launched with the jump extra set, the screen opens on the third page, status 2.
        if (intent.getBooleanExtra("jump",false)){
            findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
        }
    }

    override fun initData() {

    }

    fun initHead() {
        // The cast requires cl to sit in a FrameLayout. Its top margin grows by the display cutout
        // height so the header clears the notch.
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "我的答疑"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    /**
     * A type of -1 resets the three titles and matches no branch below. A type of 0 to 2 only
     * retitles that tab. For example, initTab(1, 5) sets the second title to "待解答(5)". Every call
     * installs a new content adapter, so the tabs are redrawn with the current titles.
     */
    fun initTab(type: Int, size: Int) {
        if (type == -1) {
            tabList.clear()
            tabList.add(TabBean("全部", true))
            tabList.add(TabBean("待解答", false))
            tabList.add(TabBean("已解答", false))
        }
        when (type) {
            0 -> tabList[0].title = "全部($size)"
            1 -> tabList[1].title = "待解答($size)"
            2 -> tabList[2].title = "已解答($size)"
        }
        findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(2)
        findViewById<KDTabLayout>(R.id.tabLayout).setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return tabList.size
            }

            override fun createIndicator(): KDTabIndicator? {
                return null
            }

            // Each tab is a text tab whose sizes come from dimension resources converted to dp.
            // Tapping a tab moves the pager to the same position.
            override fun createTab(position: Int): KDTab? {
                return KDColorClipTextTab(this@QaListActivity, tabList[position].title).apply {
                    setHorizontalPadding(DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_10)))
                    setSelectedTextSize(DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_16)))
                    setNormalTextSize(DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_12)))
                    setSelectedTextColor(Color.parseColor("#2c2c2e"))
                    setNormalTextColor(Color.parseColor("#afafaf"))
                    setOnClickListener {
                        this@QaListActivity.findViewById<ViewPager2>(R.id.viewPager2).currentItem = position
                    }
                }
            }
        })
    }

    /**
     * Holds the three page fragments in tab order. Their index must match the tab index and the
     * status passed to each fragment.
     */
    var mFragmentList = java.util.ArrayList<Fragment>()
    private fun initViewpager2() {
        mFragmentList.add(QaListFragment(0))
        mFragmentList.add(QaListFragment(1))
        mFragmentList.add(QaListFragment(2))
        findViewById<ViewPager2>(R.id.viewPager2).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            // Returns the prebuilt instance instead of creating a new fragment per call.
            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        // State saving is turned off for the pager, and a limit of 2 keeps all three pages alive
        // at once.
        findViewById<ViewPager2>(R.id.viewPager2).isSaveEnabled = false
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = 2
        findViewById<KDTabLayout>(R.id.tabLayout).setViewPager2(findViewById(R.id.viewPager2))
    }
}
