/*
 * Builds the home screen: a header pushed down by the display cutout height, a logo, a banner
 * carousel, a tab strip bound to a ViewPager2 of FirstPageVPFragment pages, a message badge and a
 * service button. initView sets up the views and registers the LiveData observers in initData.
 * onResume then starts loading: if the stored version and major ids are both non-zero it calls
 * getData; otherwise it requests the version and major list, and that observer fills in missing
 * stored values before calling getData. Settings and banner responses rebuild the tabs or the
 * banner only when they differ from the copies held in settingList or bannerList. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.torvifen.ui.firstPage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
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
import com.torvifen.ui.firstPage.entity.HomePageBannerListResult
import com.torvifen.ui.firstPage.entity.HomePageSettingsResult
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.ui.firstPage.popwindow.PopFirstServicePhone
import com.torvifen.ui.im.system_notification.NotificationListActivity
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import com.torvifen.widget.banner.BannerPager2
import com.torvifen.widget.banner.IndicatorView
import com.torvifen.widget.banner.ScaleInTransformer
import com.torvifen.widget.popupwindow.InputPopupWindow
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FirstPageFragment :
    BaseFragment<FirstPageViewModel, ViewDataBinding>() {
    val TAG = "FirstPageFragment"

    /**
     * Assigned only inside initBanner's first-time branch, and that branch runs before setList is
     * called on it.
     */
    lateinit var bannerAdapter: BannerAdapter

    /**
     * Created on the first tap of the service icon and reused for later taps.
     */
    var mServicePop: PopFirstServicePhone? = null//客服Pop

    /**
     * Every step here calls requireView(), so the view must already exist. The banner flag and
     * bannerList are reset so that the next initBanner call builds a new adapter on the current
     * view. Because bannerList starts empty, the first non-empty banner response always counts as
     * changed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so this guard matters when
        // initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initPopup()

        initHead()
        initRefresh()
        ImageLoadUtils.loadImg(context, DataBeanUtils.indexLogoUrl, requireView().findViewById<AppCompatImageView>(R.id.iv_logo))
        bannerAdapterInitFlag = true
        bannerList = arrayListOf()
        initData()
        initClick()

    }


    /**
     * Eventbus
     *
     * @param state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(state: BaseEvent<String>) {
        // Only the "GTUI_CID" tag is handled, and its data is only logged; any other tag is
        // ignored.
        when (state.TAG) {
            "GTUI_CID" -> {
                Log.e(TAG, "onMessageEvent: gtcid=" + state.data)

            }
        }

    }

    /**
     * 注销Eventbus
     */
    override fun onDestroy() {
        // The subscription is removed in onDestroy rather than when the view goes, so it lives as
        // long as the fragment instance.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val versionData = DataBeanUtils.getVersionData()
        val majorData = DataBeanUtils.getMajorData()
        // If either stored version_Id is 0, the list is fetched first, and the
        // liveDataVersionAndMajor observer calls getData once it has been processed.
        if (versionData.version_Id != 0 && majorData.version_Id != 0) {
            getData()
        } else {
            viewModel.getVersionAndMajorList()
        }
    }
    /** 获取数据+++++++++++++++++++++++++++++++++++++ */
    fun getData() {
        // The five requests are independent; each result arrives through its own observer in
        // initData.
        viewModel.GetHomePageSettingsList()
        viewModel.GetHomePageBannerList()
        viewModel.getBannerAndLogo()
        viewModel.getMessageWDCount()
        viewModel.GetContactDetailsList()
    }

    /**
     * 初始化刷新+++++++++++++++++++++++++++++++++++++
     */
    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { layout ->
            layout.finishRefresh()
            getData()
        }
    }

    /**
     * Tablayout+++++++++++++++++++++++++++++++++++++
     */
    private fun initTabLayout(list: List<HomePageSettingsResult>) {
        requireView().findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(0)
        // The tab count equals the list size, so tab i lines up with pager page i built from the
        // same list in initViewpager2.
        requireView().findViewById<KDTabLayout>(R.id.tabLayout).contentAdapter = object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return list.size
            }

            override fun createTab(position: Int): KDTab {
                val kdColorClipTextTab: KDColorClipTextTab =
                    KDColorClipTextTab(requireContext(), list[position].name).apply {
                        horizontalPadding = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_20))
                        selectedTextSize = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_16))
                        normalTextSize = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_12))
                        selectedTextColor = Color.parseColor("#2c2c2e")
                        normalTextColor = Color.parseColor("#afafaf")
                    }
                // Tapping a tab selects the pager page with the same index.
                kdColorClipTextTab.setOnClickListener {
                    requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
                }
                return kdColorClipTextTab
            }

            override fun createIndicator(): KDTabIndicator {
                return KDRecIndicator(requireView().findViewById<KDTabLayout>(R.id.tabLayout)).apply {
                    indicatorHeight = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3))
                    startColor = 0xff45efcf.toInt()
                    endColor = 0xff4ba4fe.toInt()
                    cornerRadius = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_2))
                    marginBottom = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_10))
                    mode = 1
                    indicatorWidth = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36))
                    startInterpolator = DecelerateInterpolator(2f)
                    endInterpolator = DecelerateInterpolator(2f)
                }
            }
        }
    }

    private fun initViewpager2(list: List<HomePageSettingsResult>) {
        // A new adapter replaces the old one on every settings change; page i shows the
        // FirstPageVPFragment built for list[i].id.
        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = object : FragmentStateAdapter(this@FirstPageFragment) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                // The !! throws if getInstance returns null for an id.
                val firstPageVPFragment = FirstPageVPFragment.getInstance(list[position].id)!!
                return firstPageVPFragment
            }
        }
        // With saving disabled, the pager does not save or restore its own state, including its
        // page fragments, when the view is recreated.
        requireView().findViewById<ViewPager2>(R.id.view_pager).isSaveEnabled = false
        // setViewPager2 is called only once per fragment instance; later rebuilds only swap the
        // adapters in place.
        if (tabFlage)//初始化只初始化一次就行了，不重复初始化。
        {
            requireView().findViewById<KDTabLayout>(R.id.tabLayout)
                .setViewPager2(requireView().findViewById<ViewPager2>(R.id.view_pager))
            tabFlage = false
        }

    }

    var tabFlage: Boolean = true// 用来识别Tablayout和Viewpager是否已经关联
    /**
     * Stays null until the first settings response arrives; initTabAndViewpager overwrites it on
     * every rebuild.
     */
    var settingList: List<HomePageSettingsResult>? = null//用来跟接口返回的数据对比，只有不一样才重新初始化Tablayout和Viewpager

    /**
     * 首页Banner+++++++++++++++++++++++++++++++++++++
     */
    var bannerAdapterInitFlag: Boolean = true//用来判断BannerAdapter有没有初始化的
    fun initBanner(list: List<HomePageBannerListResult>) {
        // The adapter, indicator, margins and transformer are set up once per view. Later responses only go
        // through setList.
        if (bannerAdapterInitFlag) {
            bannerAdapterInitFlag = false
            bannerAdapter = BannerAdapter()
            requireView().findViewById<BannerPager2>(R.id.banner).setIndicator(
                IndicatorView(context).setIndicatorColor(Color.BLACK)
                    .setIndicatorSelectorColor(Color.WHITE)
            )
                .setPageMargin(resources.getDimension(R.dimen.sw_20).toInt(), resources.getDimension(R.dimen.sw_10).toInt())
                .addPageTransformer(ScaleInTransformer())
                .setAdapter(bannerAdapter)
        }

        //首页广告需要判断接口 新返回的和之前的是否相同，相同的情况不要在刷新  banner页面
        var b = false
        // Example: held [A, B] and new [A, B'], where B' has a different imgUrl, sets b, so
        // setList runs. Same names and urls at every index skip the update. A size change, such as
        // 2 items versus 3, always updates.
        if (bannerList.size == list.size) {
            for ((index, o) in list.withIndex()) {//不相同b为true  代表需要刷新banner
                if (o.name != bannerList[index].name || o.imgUrl != bannerList[index].imgUrl) {
                    b = true
                }
            }
        } else {
            b = true
        }
        //接口数据
        if (b) {
            // Stored so the next response is compared against the list now shown.
            bannerList = list as ArrayList<HomePageBannerListResult>
            bannerAdapter.setList(list)
        }
    }

    var bannerList = arrayListOf<HomePageBannerListResult>()

    var inputPopupWindow: InputPopupWindow? = null
    /**
     * 请求接口 处理数据+++++++++++++++++++++++++++++++++++++
     */
    fun initData() {
        viewModel.bannerAndLogoLiveData.observe(viewLifecycleOwner) { list_Banner ->
            if (!list_Banner.logoIndexUrl.isNullOrEmpty()) {
                DataBeanUtils.setIndexLogo(list_Banner.logoIndexUrl)
            }
            ImageLoadUtils.loadImg(context, DataBeanUtils.indexLogoUrl, requireView().findViewById<AppCompatImageView>(R.id.iv_logo))
        }
        viewModel.liveDataMessageNumber.observe(viewLifecycleOwner) { messageNumberResult ->
            if (messageNumberResult.WDCount > 0) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_msg_point).visibility = View.VISIBLE
                if (messageNumberResult.WDCount > 99) {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_msg_point).text = "99+"
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_msg_point).text = "" + messageNumberResult.WDCount
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_msg_point).visibility = View.INVISIBLE
            }
        }
        viewModel.liveDataHomePageSetting.observe(viewLifecycleOwner) { list ->
            //1.settingList(全局变量，判断是否为空),
            //2.接口返回的数据 与 settingList数据 是否相同的对比，只有不一样的情况下再去初始化 viewpager2和Tablayout
            if (settingList.isNullOrEmpty()) {//1.如果为空值，说明没有初始化过viewpager2和Tablayout
                settingList = list
                initTabAndViewpager(list)
            } else {
                // A size change rebuilds at once; otherwise, any index whose id or name differs
                // rebuilds, such as a renamed tab with an unchanged id.
                if (list.size != settingList!!.size) {//2.发现有一项不同都需要刷一下（id和对应数据）
                    initTabAndViewpager(list)
                } else {
                    var b = false
                    for ((index, o) in list.withIndex()) {
                        if (o.id != settingList!![index].id || o.name != settingList!![index].name) {
                            b = true
                        }
                    }
                    if (b) {
                        initTabAndViewpager(list)
                    }

                }
            }


        }
        viewModel.liveDataVersionAndMajor.observe(viewLifecycleOwner) {
            // Only versions with a non-empty majorList_App are visited. Version and major are
            // written only while the stored name reads null or empty, so values already stored are
            // not overwritten here.
            for (s in it) {
                val major: VersionAndMajor = s
                val majorList_App = major.majorList_App
                if (majorList_App != null && majorList_App.isNotEmpty()) {
                    for ( s2 in major.majorList_App) {
                        val versionName = DataBeanUtils.getVersionData().versionName
                        if (versionName == null || versionName.isEmpty()) {
                            DataBeanUtils.setVersionData(major)
                        }
                        val majorName = DataBeanUtils.getMajorData().majorName
                        if (majorName == null || majorName.isEmpty()) {
                            DataBeanUtils.setMajorData(s2)
                        }
                        Log.e(TAG, "initData: " + major.versionName + s2.majorName)
                    }
                }

            }
            // getData runs after the list is processed, even when no version had any majors.
            getData()
        }
        viewModel.liveDataHomePageBannerList.observe(viewLifecycleOwner) {
            initBanner(it)
        }

        viewModel.liveDataGetContactDetailsList.observe(viewLifecycleOwner) {
            // The service icon is hidden when there is no complaint number, which keeps the click
            // handler from showing an empty number.
            if (it.t_ComplaintNumber.isNullOrEmpty()) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_service).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.iv_service).visibility = View.VISIBLE
            }
        }


    }

    private fun initTabAndViewpager(list: List<HomePageSettingsResult>) {
        // The list is recorded before rebuilding, so later responses are compared against it.
        settingList = list
        initTabLayout(list)
        initViewpager2(list)
    }


    /**
     * 初始化头部高度+++++++++++++++++++++++++++++++++++++
     */
    private fun initHead() {
        // Each call adds the cutout height to the current top margin, so this runs once per
        // inflated view.
        val layoutParams = requireView().findViewById<ConstraintLayout>(R.id.cl).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ConfigUtils.displayCutoutHeight + layoutParams.topMargin
        requireView().findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
    }

    fun initPopup() {
        // The confirm button only shows the entered text as a toast.
        inputPopupWindow = InputPopupWindow(object : InputPopupWindow.CallBack {
            override fun clickBtn(etString: String?, title: String) {
                ToastHelper.showToast(etString)
            }

            override fun onDismissCallback() {

            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.iv_logo).setOnClickListener {
        }

    }

    /**
     * 点击+++++++++++++++++++++++++++++++++++++
     */
    fun initClick() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_message).setOnClickListener {
            // ClickUtils.canClick gates the tap before any request or navigation.
            if (!ClickUtils.canClick()) return@setOnClickListener

            // The update request is sent before the notification list opens.
            viewModel.messageUpdateAll()
            startActivity(Intent(context, NotificationListActivity::class.java))
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_service).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            // Taps do nothing until contact details have loaded.
            if (viewModel.liveDataGetContactDetailsList.value == null) return@setOnClickListener
            if (mServicePop == null) {
                mServicePop = PopFirstServicePhone(requireContext())
            }
            // The reused popup is handed the current t_ComplaintNumber on each show.
            mServicePop!!.showPop(viewModel.liveDataGetContactDetailsList.value!!.t_ComplaintNumber)
        }
    }


    fun showPopup() {
        // Does nothing while inputPopupWindow is null; otherwise the popup is anchored to the
        // header layout cl.
        inputPopupWindow?.showPopwindow(
            context,
            requireView().findViewById<ConstraintLayout>(R.id.cl),
            "标题",
            "提示文字",
            true
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_first_page
    }

}
