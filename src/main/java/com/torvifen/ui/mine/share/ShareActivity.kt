/*
 * Builds a share screen in which a carousel of five image pages and a row of five text tabs stay
 * in step. initView first fills two parallel lists, tabList and bannerList, whose entries must
 * match index for index. Only then does it build the banner and the tabs, since both read those
 * lists. A tab tap moves the banner to the same index. A banner page change selects the same tab
 * without animation. Because the tabs and the banner point at each other by position, adding an
 * entry to one list without the other breaks the pairing.
 */
package com.torvifen.ui.mine.share

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.firstPage.BannerBean
import com.torvifen.ui.firstPage.TabBean
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import com.torvifen.widget.banner.BannerPager2
import com.torvifen.widget.banner.IndicatorView
import com.torvifen.widget.banner.ScaleInTransformer
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

class ShareActivity : BaseActivity<NoViewModel, ViewDataBinding>(), View.OnClickListener {

    /**
     * Entry i here must describe the same page as bannerList entry i; only the first entry is
     * created with the selected flag true.
     */
    var tabList = ArrayList<TabBean>()
    override fun layoutId(): Int = R.layout.activity_share
    var bannerList = ArrayList<BannerBean>()
    var bannerAdapter = BannerAdapter()
    /**
     * Both lists have to be filled before initBanner and initTabLayout run: getTabCount reads
     * tabList.size, and initBanner passes bannerList to the adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {

        initHead()
        tabList.add(TabBean("成考", true, R.mipmap.test_share1, ""))
        tabList.add(TabBean("自考", false, R.mipmap.test_share2, ""))
        tabList.add(TabBean("国开", false, R.mipmap.test_share3, ""))
        tabList.add(TabBean("网教", false, R.mipmap.test_share4, ""))
        tabList.add(TabBean("职业资格", false, R.mipmap.test_share5, ""))
        bannerList.add(BannerBean("成考", R.mipmap.test_share1))
        bannerList.add(BannerBean("自考", R.mipmap.test_share2))
        bannerList.add(BannerBean("国开", R.mipmap.test_share3))
        bannerList.add(BannerBean("网教", R.mipmap.test_share4))
        bannerList.add(BannerBean("职业资格", R.mipmap.test_share5))
        initBanner()
        initTabLayout()


    }

    private fun initTabLayout() {


        findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(0)
        findViewById<KDTabLayout>(R.id.tabLayout).contentAdapter = object : KDTabAdapter() {
            // Tabs are sized from tabList alone, so this count and the banner's page count only
            // agree while both lists hold five entries.
            override fun getTabCount(): Int {
                return tabList.size
            }

            override fun createTab(position: Int): KDTab {
                val tab = KDColorClipTextTab(this@ShareActivity, tabList[position].title)
                // The sw_ dimension resources are read in pixels and converted with
                // DensityUtils.px2dp before being passed to the tab. The same applies to the
                // indicator below.
                tab.setHorizontalPadding(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_10)))
                tab.selectedTextSize = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_16))
                tab.setNormalTextSize(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_12)))
                tab.selectedTextColor = Color.parseColor("#2c2c2e")
                tab.setNormalTextColor(Color.parseColor("#afafaf"))
                // Selecting a tab moves the banner; the banner's page callback then selects the
                // tab again, closing the loop.
                tab.setOnClickListener {
                    findViewById<BannerPager2>(R.id.banner).currentItem = position
                }

                return tab
            }

            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(findViewById<KDTabLayout>(R.id.tabLayout))
                // Width, height, corner radius and bottom margin all follow the same px-to-dp
                // conversion.
                indicator.indicatorHeight = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3))
                indicator.setStartColor(-12193841)
                indicator.setEndColor(-11819778)
                indicator.cornerRadius = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_2))
                indicator.marginBottom = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_10))
                indicator.mode = 1
                indicator.indicatorWidth = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36))
                // Uses the same decelerating curve for both ends of the indicator, with factor 2.
                indicator.startInterpolator = DecelerateInterpolator(2f)
                indicator.endInterpolator = DecelerateInterpolator(2f)
                return indicator
            }
        }
    }

    fun initHead() {
        val layoutParams: FrameLayout.LayoutParams =
            findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Pushes the header below the display cutout. The cast requires the parent of cl to be a
        // FrameLayout.
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "分享"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }

    fun initBanner() {
        // A limit of 5 matches the five pages, so all of them stay created while swiping.
        findViewById<BannerPager2>(R.id.banner).setOffscreenPageLimit(5)
        val indicatorView = IndicatorView(this)
            .setIndicatorColor(Color.BLACK)
            .setIndicatorSelectorColor(Color.WHITE)

        findViewById<BannerPager2>(R.id.banner).setIndicator(indicatorView)
            .setPageMargin(resources.getDimension(R.dimen.sw_20).toInt(), resources.getDimension(R.dimen.sw_20).toInt())
            .addPageTransformer(ScaleInTransformer())
            .setAutoPlay(false)
            .setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Passing false selects the tab without animation while the banner itself is
                    // animating.
                    findViewById<KDTabLayout>(R.id.tabLayout).setCurrentItem(position, false)
                }
            })
            .setAdapter(bannerAdapter)


        // The data is handed over last, after the adapter and the listeners are attached.
        bannerAdapter.setList(bannerList)

    }
}
