/*
 * Shows the home screen: a header with the chosen major and school, and two tabs linked to a
 * two-page ViewPager2. initView registers with EventBus, attaches the LiveData observer and then
 * builds the header, click handler, tabs and pager, in that order. On each onResume the stored
 * version and major are either shown directly or fetched through HomeViewModel. The observer
 * passes the fetched list to versionFormat, which picks a major, saves it through DataBeanUtils
 * and fills the header. Tabs and pages match by position, so tabList and mFragmentList must stay
 * the same length and order.
 */
package com.torvifen.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseFragment
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout

import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment3 : BaseFragment<HomeViewModel, ViewDataBinding>() {
    /**
     * Filled only by versionFormat from the DataBeanUtils values it resolves. The header texts are
     * read from this field.
     */
    var mMajorData: TMajorApp? = null
    var mVersionData: VersionAndMajor? = null

    override fun layoutId(): Int {
        return R.layout.fragment_home3
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws when the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        initHead()
        initClick()
        initTabLayout()
        initViewpager2()
    }

    override fun onResume() {
        super.onResume()
        // These locals hide the fields of the same name. Only the ids are checked here, and the
        // fields are not changed.
        val mVersionData = DataBeanUtils.getVersionData()
        val mMajorData = DataBeanUtils.getMajorData()
        // When the stored version and major carry their ids, the stored choice is shown without a
        // request. Otherwise the view model fetches, and the observer from initData calls
        // versionFormat with the result.
        if (mVersionData.version_Id != 0 && mMajorData.major_Id != 0) {
            versionFormat(null)
        } else {
            getViewModel().getVersionAndMajor()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView, so the bus no longer holds this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun formatConfig() {
        // Without a loaded config list the current tabs are kept as they are.
        if (null == ConfigOzUtils.mOzConfigureListResult) {
            return
        }

        // Rebuilds both tabs from scratch, because initTabLayout clears tabList first.
        initTabLayout()
    }

    private fun initHead() {
        // The toolbar is looked up first, and cl_nobg is padded only when the layout has no
        // toolbar. The cast requires the toolbar's parent to be a LinearLayout.
        if (requireView().findViewById<Toolbar>(R.id.toolbar) != null) {
            val paramsCl = requireView().findViewById<Toolbar>(R.id.toolbar)
                .layoutParams as LinearLayout.LayoutParams
            // The margin is increased rather than set, so each call adds another cutout height;
            // initView calls this once per view.
            paramsCl.topMargin += ConfigUtils.displayCutoutHeight
            requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = paramsCl
        } else {
            val paramsCl = requireView().findViewById<ConstraintLayout>(R.id.cl_nobg)
                .layoutParams as ConstraintLayout.LayoutParams
            paramsCl.topMargin += ConfigUtils.displayCutoutHeight
            requireView().findViewById<ConstraintLayout>(R.id.cl_nobg).layoutParams = paramsCl
        }
    }

    /* 点击事件*/
    fun initClick() {
        val onClickListener = requireView().findViewById<ConstraintLayout>(R.id.cl_nobg)
        onClickListener?.setOnClickListener {
            // When ClickUtils.canClick returns false the tap is dropped, so SelectMajorActivity
            // does not open for it.
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            startActivity(Intent(context, SelectMajorActivity::class.java))
        }
    }

    /*数据监听*/
    fun initData() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed. Empty or null
        // results are dropped before they reach versionFormat.
        getViewModel().versionAndMajorLiveData.observe(viewLifecycleOwner) { list ->
            if (list == null || list.isEmpty()) return@observe
            versionFormat(list)
        }
    }

    private fun versionFormat(it: List<VersionAndMajor>?) {
        var mVersionData = DataBeanUtils.getVersionData()
        var mMajorData = DataBeanUtils.getMajorData()
        // A stored choice with both ids set is kept as it is, and the list is ignored.
        if (mVersionData.version_Id == 0 || mMajorData.major_Id == 0) {
            // With no stored choice and no list, it returns before the fields or header change.
            if (it == null || it.isEmpty()) {
                return
            }
            // Each major overwrites the stored choice, so the last major of the last version with
            // a non-empty list wins. For versions A [m1, m2], B [] and C [m3], C and m3 are saved.
            for ((index, versionItem) in it.withIndex()) {
                val majorList_App = versionItem.majorList_App
                if (majorList_App.isNullOrEmpty()) {
                    continue
                }
                for ((index1, majorItem) in it[index].majorList_App.withIndex()) {
                    mMajorData = majorItem
                    DataBeanUtils.setVersionData(versionItem)
                    DataBeanUtils.setMajorData(mMajorData)
                    mVersionData = versionItem
                }
            }
        }

        this@HomeFragment3.mVersionData = mVersionData
        this@HomeFragment3.mMajorData = mMajorData

        requireView().findViewById<TextView>(R.id.tv_major).text = this.mMajorData!!.majorName //版本信息更新
        requireView().findViewById<TextView>(R.id.tv_school).text = this.mMajorData!!.bkSchool //版本信息更新
        // TextUtils.isEmpty treats null like "", so the school icon is hidden when there is no
        // school name.
        if (TextUtils.isEmpty(this.mMajorData!!.bkSchool)
        ) {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.VISIBLE
        }
    }

    /**
     * Tab titles with a selected flag; only the first starts as true.
     */
    var tabList = ArrayList<TabBean>()
    var mFragmentList = ArrayList<Fragment>()

    private fun initViewpager2() {
        mFragmentList.clear()
        // The page order must match the tab order, because a tab click selects the pager item at
        // the same position.
        mFragmentList.add(Page1Fragment())
        mFragmentList.add(Page2Fragment())
        requireView().findViewById<ViewPager2>(R.id.viewPager2)
            .setAdapter(object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return mFragmentList.size
                }

                // Returns the instance kept in the list rather than a new fragment, so the adapter
                // hands out the same two pages.
                override fun createFragment(position: Int): Fragment {
                    return mFragmentList[position]
                }
            })
        // Turns off state saving for the pager view, so the adapter's saved fragment state is not
        // restored when the view is recreated.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).isSaveEnabled = false

        val tabLayout = requireView().findViewById<KDTabLayout>(R.id.tabLayout)
        val viewPage = requireView().findViewById<ViewPager2>(R.id.viewPager2)
        // Binds the tab layout to the pager. It runs after initTabLayout in initView, so the tab
        // adapter is already set.
        tabLayout.setViewPager2(viewPage)
    }

    private fun initTabLayout() {
        tabList.clear()
        tabList.add(TabBean("精品课堂", true))
        tabList.add(TabBean("直播/面授课堂", false))
        requireView().findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(0)
        requireView().findViewById<KDTabLayout>(R.id.tabLayout)
            .setContentAdapter(object : KDTabAdapter() {
                override fun getTabCount(): Int {
                    return tabList.size

                }

                override fun createTab(position: Int): KDTab? {
                    // A detached fragment has no context, and then no tab is created for that
                    // position.
                    if (context != null) {
                        val tab = KDColorClipTextTab(
                            context!!,
                           tabList[position].title
                        )

                        // Dimension resources are read in pixels and converted with
                        // DensityUtils.px2dp before they are passed to the tab setters.
                        tab.setHorizontalPadding(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_10)))
                        tab.setSelectedTextSize(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_16)))
                        tab.setNormalTextSize(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_12)))
                        tab.setSelectedTextColor(Color.parseColor("#537AFF"))
                        tab.setNormalTextColor(Color.parseColor("#666666"))
                        tab.setOnClickListener {
                            requireView().findViewById<ViewPager2>(R.id.viewPager2)
                                .setCurrentItem(position)

                        }
                        return tab
                    }
                    return null
                }

                override fun createIndicator(): KDTabIndicator {
                    // Unlike createTab, this has no null check and throws if the fragment has no
                    // context.
                    val context = context!!
                    val kdTabIndicator = KDRecIndicator(requireView().findViewById<KDTabLayout>(R.id.tabLayout))
                    kdTabIndicator.setIndicatorHeight(DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_2)))
                    kdTabIndicator.setStartColor(-11307265)
                    kdTabIndicator.setEndColor(-11307265)
                    kdTabIndicator.setMarginBottom(DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_10)))
                    kdTabIndicator.setMode(1)
                    kdTabIndicator.setIndicatorWidth(DensityUtils.px2dp(context.resources.getDimension(R.dimen.sw_26)))
                    // The same decelerating curve with factor 2 is used for both ends of the
                    // indicator's movement.
                    kdTabIndicator.setStartInterpolator(DecelerateInterpolator(2.0f))
                    kdTabIndicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                    return kdTabIndicator
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onMessageEvent(baseEvent: BaseEvent<Any>) {
    }
}
