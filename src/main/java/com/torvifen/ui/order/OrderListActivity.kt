/*
 * Shows the user's payment orders as swipeable pages under a custom tab strip. initView sets up
 * the header, then fills mFragmentList and binds it to the ViewPager2, then fills mTabList and
 * gives the tab layout its adapter. Both lists are built from the same IsHideOther_PayFees check,
 * so tab i names page i. The click handler starts StudentCreateOrderActivity with an order type
 * taken from the current page, or a fixed "2" when only the all-orders page is shown.
 */
package com.torvifen.ui.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseFragment
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.order.allOrder.AllOrderFragment
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.ui.order.payable.OtherPayableOrderFragment
import com.torvifen.ui.order.payable.PayableOrderFragment
import com.torvifen.ui.order.studentCreateOrder.StudentCreateOrderActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout

import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

class OrderListActivity : BaseActivity<OrderViewModel, ViewDataBinding>(),View.OnClickListener {
    val TAG = "OrderListActivity"
    /**
     * Tab titles, one per page in mFragmentList and in the same order; filled once in
     * initTabLayout.
     */
    var mTabList=ArrayList<TabBean>()
    /**
     * Pages are created up front, and the pager adapter returns these exact instances by index.
     */
    var mFragmentList=ArrayList<BaseFragment<*,*>>()

    override fun layoutId(): Int = R.layout.activity_order_list

    override fun initData() {

    }

    /**
     * Each init method must run only once, because every call appends more pages and tabs to the
     * lists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initViewpager2()
        initTabLayout()
    }

    fun initHead() {
        // The cast assumes the header's parent is a FrameLayout. The top margin is pushed down by
        // the display cutout height, e.g. 20 plus a cutout of 80 gives 100.
        var param1=findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        param1.topMargin=ConfigUtils.displayCutoutHeight+param1.topMargin
        // The layout params are reassigned so that the new margin takes effect on the view.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams=param1
        findViewById<TextView>(R.id.toolbar_title).text = "缴费明细"
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }
    /**
     * ViewPager2配置
     * */
    private fun initViewpager2() {
        // When IsHideOther_PayFees equals 是否隐藏.aName, only the all-orders page exists. Otherwise
        // there are three pages in this order: standard, other, all. initTabLayout and onClick
        // depend on this same condition and order.
        if (ConfigOzUtils.mOzConfigureListResult?.IsHideOther_PayFees == ConfigOzUtils.Enum.是否隐藏.aName) {
            mFragmentList.add(AllOrderFragment())
        } else {
            mFragmentList.add(PayableOrderFragment())
            mFragmentList.add(OtherPayableOrderFragment())
            mFragmentList.add(AllOrderFragment())
        }

            findViewById<ViewPager2>(R.id.viewPager2).adapter =
                object : FragmentStateAdapter( this@OrderListActivity) {
                    override fun getItemCount(): Int {
                        return mFragmentList.size
                    }
                    override fun createFragment(position: Int): Fragment {
                        return mFragmentList.get(position) as Fragment
                    }
                }
            // With saving disabled, the pager does not save or restore its own state, such as the
            // current page.
            findViewById<ViewPager2>(R.id.viewPager2).setSaveEnabled(false)
            val layout = findViewById<KDTabLayout>(R.id.tabLayout)
            layout.setViewPager2(findViewById(R.id.viewPager2))

    }
    private fun initTabLayout() {
        if (ConfigOzUtils.mOzConfigureListResult?.IsHideOther_PayFees == ConfigOzUtils.Enum.是否隐藏.aName) {
            mTabList.add(TabBean("全部订单",true))
        } else {
            mTabList.add(TabBean("标准明细",true))
            mTabList.add(TabBean("其他服务",false))
            mTabList.add(TabBean("全部订单",false))
        }
        findViewById<KDTabLayout>(R.id.tabLayout).tabMode = 0
        findViewById<KDTabLayout>(R.id.tabLayout).setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return mTabList.size
            }

            override fun createTab(position: Int): KDTab {
                val tab = KDColorClipTextTab(
                    this@OrderListActivity,
                    mTabList[position].title
                )
                // Dimension resources resolve to pixels, so each size is converted with
                // DensityUtils.px2dp before it is passed to the tab.
                tab.setHorizontalPadding(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_10)))
                tab.setSelectedTextSize(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_16)))
                tab.setNormalTextSize(DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_12)))
                tab.setSelectedTextColor(Color.parseColor("#2c2c2e"))
                tab.setNormalTextColor(Color.parseColor("#afafaf"))
                // position is captured per tab, so tapping tab i moves the pager to page i.
                tab.setOnClickListener { findViewById<ViewPager2>(R.id.viewPager2).currentItem = position }
                return tab
            }

            override fun createIndicator(): KDTabIndicator {
                val mTabLayout = findViewById<KDTabLayout>(R.id.tabLayout) as KDTabLayout
              return KDRecIndicator(mTabLayout).apply {
                    indicatorHeight =
                        DensityUtils.px2dp(this@OrderListActivity.getResources().getDimension(R.dimen.sw_3))
                    // ARGB literals with an ff alpha exceed Int.MAX_VALUE, so Kotlin types them as
                    // Long and they need toInt().
                    startColor = 0xff45efcf.toInt()
                    endColor = 0xff4ba4fe.toInt()
                    cornerRadius =
                        DensityUtils.px2dp(this@OrderListActivity.getResources().getDimension(R.dimen.sw_2))
                    marginBottom =
                        DensityUtils.px2dp(this@OrderListActivity.getResources().getDimension(R.dimen.sw_10))
                    mode = 1
                    indicatorWidth =
                        DensityUtils.px2dp(this@OrderListActivity.getResources().getDimension(R.dimen.sw_36))
                    // Both indicator edges ease out with factor 2, decelerating more sharply than
                    // factor 1.
                    startInterpolator = DecelerateInterpolator(2f)
                    endInterpolator = DecelerateInterpolator(2f)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // When ClickUtils.canClick() returns false, nothing below runs for this tap.
        if (!ClickUtils.canClick()) return
        when (v?.id) {
            // text_student_pay and iv_student_pay share one handler.
            R.id.text_student_pay,
            R.id.iv_student_pay -> {
                // When only the all-orders page is present, the order type is always "2" and the
                // pager is not touched.
                if (ConfigOzUtils.mOzConfigureListResult?.IsHideOther_PayFees == ConfigOzUtils.Enum.是否隐藏.aName){
                    val intent = Intent(this, StudentCreateOrderActivity::class.java)
                    intent.putExtra("ORDER_LIST_TYPE","2")
                    startActivity(intent)
                }else {
                    // Index 2 is the all-orders page in the three-page layout; creating an order
                    // from there is refused with a toast.
                    if (findViewById<ViewPager2>(R.id.viewPager2).currentItem==2){
                        ToastHelper.showToast("请处于“标准明细/其他服务”页面操作")
                        return
                    }
                    val intent = Intent(this, StudentCreateOrderActivity::class.java)
                    // The page index doubles as the order type: "0" from the first page, "1" from
                    // the second.
                    intent.putExtra("ORDER_LIST_TYPE",findViewById<ViewPager2>(R.id.viewPager2).currentItem.toString())
                    startActivity(intent)
                    //跳到全部订单页
                    Handler().postDelayed({
                        findViewById<ViewPager2>(R.id.viewPager2).currentItem = 2
                    }, 1000)
                }
            }

        }
    }
}
