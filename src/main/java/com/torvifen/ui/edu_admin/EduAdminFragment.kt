/*
 * Hosts a four-page screen: a ViewPager2 with a custom KDTabLayout tab strip, under a header
 * showing the chosen major and school. initView sets the toolbar inset, then builds the tabs, the
 * pager and the LiveData observers, and finally makes the header open SelectMajorActivity. On each
 * resume, the header is filled from the version and major cached in DataBeanUtils. If either
 * cached ID is zero, the view model loads the list instead, and its observer picks a version and
 * major, caches them and fills the header. Tab i and page i share an index, so tabList and the
 * page order must match.
 */
package com.torvifen.ui.edu_admin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import com.torvifen.common.base.BaseFragment
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.exam_sign_1002.EduAdminExamSign1002Fragment
import com.torvifen.ui.edu_admin.examinationResults.ExaminationResultsFragment
import com.torvifen.ui.edu_admin.graduation.GraduationFragment
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.CourseScore
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.edu_admin.teachingPlan.TeachingPlanFragment
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.DataBeanUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

/**
 * EduAdminFragment
 *
 * @Description: 教务管理
 */
class EduAdminFragment : BaseFragment<EduAdminViewModel, ViewDataBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_edu_admin
    }

    val TAG = "EduAdminFragment"
    /**
     * Titles plus a selected flag for each tab. The order here is also the page order, because a
     * tab's position becomes the pager's currentItem.
     */
    var tabList = arrayListOf<TabBean>()
    /**
     * Its size is what getItemCount reports, so adding or removing an entry changes how many pages
     * the pager shows.
     */
    var mFragmentList = arrayListOf<BaseFragment<EduAdminViewModel, ViewDataBinding>>()
    /**
     * Set only in versionFormat, together with mMajorData, from the values it finally caches in
     * DataBeanUtils.
     */
    var mVersionData: VersionAndMajor? = null
    var mMajorData: TMajorApp? = null
    var viewPager2Adapter: EduAdminViewPager2Adapter? = null

    override fun lazyLoadData() {
    }

    /**
     * Tabs are set up before the pager, so the tab strip already has its adapter when
     * initViewpager2 links it to the pager. The observers come after both.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initTabLayout()
        initViewpager2()
        initData()
        initClick()
    }

    fun initClick() {
        val cl = requireView().findViewById<ConstraintLayout>(R.id.cl)
        cl.setOnClickListener {
            startActivity(Intent(context, SelectMajorActivity::class.java))
        }
    }

    private fun initHead() {
        val linearLayout: LinearLayout.LayoutParams =
            requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as LinearLayout.LayoutParams
        // Adds the cutout height to the toolbar's top margin so it sits below the display cutout.
        // The cast requires the toolbar's parent to be a LinearLayout.
        linearLayout.topMargin += ConfigUtils.displayCutoutHeight
        requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = linearLayout
    }

    fun initData() {
        // Observed with the fragment as lifecycle owner. This is the path that fills the header
        // after onResume calls getVersionAndMajor.
        viewModel.versionAndMajorLiveList.observe(this) { _list ->
            if (_list.isNullOrEmpty()) return@observe
            versionFormat(_list)
        }

        viewModel.courseScoreLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            viewPager2Adapter?.setCourseList1(it as ArrayList<CourseScore>)
        }
    }

    /**
     * With a null or empty list, it uses only the values already cached in DataBeanUtils. The list
     * is read only when a cached version or major ID is zero.
     */
    private fun versionFormat(_list: List<VersionAndMajor>?) {
        //取版本专业
        var versionData = DataBeanUtils.versionData
        var majorData = DataBeanUtils.majorData
        // An ID of zero is treated as no selection cached. If both are set, the list is ignored.
        if (versionData.version_Id == 0 || majorData.major_Id == 0) {
            if (_list.isNullOrEmpty()) return
            // Every major of every version is assigned in turn, so the last major of the last
            // version with majors wins. For example, [A with m1 and m2, B with none] leaves A and
            // m2 cached.
            _list.forEach {
                if (!it.majorList_App.isNullOrEmpty()) {
                    it.majorList_App.forEach { _data ->
                        versionData = it
                        majorData = _data
                        DataBeanUtils.versionData = versionData
                        DataBeanUtils.majorData = majorData
                        Log.e(TAG, "initData: " + versionData.versionName + majorData.majorName)
                    }
                }
            }
        }
        // If the list held no version with majors, the zero-ID cached values are still shown in
        // the header below.
        mVersionData = versionData
        mMajorData = majorData
        //顶部版本专业修改
        requireView().findViewById<TextView>(R.id.tv_major).text = mMajorData!!.majorName
        requireView().findViewById<TextView>(R.id.tv_school).text = mMajorData!!.bkSchool
        // The school icon is hidden but keeps its space when bkSchool is null or empty, so the
        // header layout does not shift.
        if (TextUtils.isEmpty(mMajorData!!.bkSchool)) {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.VISIBLE
        }
    }

    private fun initViewpager2() {
        mFragmentList.add(TeachingPlanFragment())
        mFragmentList.add(EduAdminExamSign1002Fragment())
        mFragmentList.add(ExaminationResultsFragment())
        mFragmentList.add(GraduationFragment())

        // createFragment builds a fresh instance and stores it in mFragmentList, so page i is
        // mFragmentList[i]. It must stay in the same order as tabList, because a tab click jumps
        // to its own index.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).adapter =
            object : FragmentStateAdapter(this@EduAdminFragment) {
                override fun getItemCount(): Int {
                    return mFragmentList.size
                }

                // The position-to-type mapping must match the order of mFragmentList and tabList.
                // Any position above 2 yields a GraduationFragment.
                override fun createFragment(position: Int): Fragment {
                    val fragment: BaseFragment<EduAdminViewModel, ViewDataBinding> = when (position) {
                        0 -> TeachingPlanFragment()
                        1 -> EduAdminExamSign1002Fragment()
                        2 -> ExaminationResultsFragment()
                        else -> GraduationFragment()
                    }
                    mFragmentList[position] = fragment
                    return fragment
                }


            }
        // The pager does not save or restore its own state through the view hierarchy, so on
        // recreation it starts from its defaults instead of a restored page.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).isSaveEnabled = false

        val tabLayout: KDTabLayout = requireView().findViewById(R.id.tabLayout)
        val viewpager2: ViewPager2 = requireView().findViewById(R.id.viewPager2)
        // Links the tab strip to the pager, so swiping and tab selection stay in step.
        tabLayout.setViewPager2(viewpager2)
    }


    private fun initTabLayout() {

        // Only the first tab is flagged selected, which matches the pager's initial page 0.
        tabList.add(TabBean("教学计划", true))
        tabList.add(TabBean("报考课程", false))
        tabList.add(TabBean("考试成绩", false))
        tabList.add(TabBean("我的毕业", false))

        requireView().findViewById<KDTabLayout>(R.id.tabLayout).tabMode = 0
        requireView().findViewById<KDTabLayout>(R.id.tabLayout).contentAdapter =
            object : KDTabAdapter() {
                override fun getTabCount(): Int {
                   return tabList.size
                }

                // Returns null when the fragment has no context. Otherwise it builds a text tab
                // whose sizes come from sw_ dimensions, converted from pixels with px2dp.
                override fun createTab(position: Int): KDTab? {
                    var tab: KDColorClipTextTab? = null
                    context?.let {
                        tab = KDColorClipTextTab(it, tabList[position].title)
                        tab?.horizontalPadding =
                            DensityUtils.px2dp(tab!!.context.resources.getDimension(R.dimen.sw_10))
                        tab?.setSelectedTextSize(
                            DensityUtils.px2dp(
                                tab!!.context.resources.getDimension(R.dimen.sw_16)
                            )
                        )
                        tab?.setNormalTextSize(
                            DensityUtils.px2dp(
                                tab!!.context.resources.getDimension(R.dimen.sw_12)
                            )
                        )
                        tab?.selectedTextColor = Color.parseColor("#2c2c2e")
                        tab?.setNormalTextColor(Color.parseColor("#afafaf"))
                        // A click jumps the pager to this tab's own index, relying on tab and page
                        // order being the same.
                        tab?.setOnClickListener {
                            requireView().findViewById<ViewPager2>(R.id.viewPager2).currentItem =
                                position;
                        }
                    }
                    return tab;
                }

                // Builds a rectangle indicator with a start and end color, a fixed width and
                // height, and a bottom margin, all sized from sw_ dimensions.
                override fun createIndicator(): KDTabIndicator {
                    var indicator: KDTabIndicator? = null
                    context?.let {
                        indicator =
                            KDRecIndicator(requireView().findViewById<KDTabLayout>(R.id.tabLayout))
                        indicator.indicatorHeight =
                            DensityUtils.px2dp(it.resources.getDimension(R.dimen.sw_3))
                        indicator.startColor = -12193841
                        indicator.endColor = -11819778
                        indicator.marginBottom =
                            DensityUtils.px2dp(it.resources.getDimension(R.dimen.sw_10))
                        indicator.setMode(1)
                        indicator.indicatorWidth =
                            DensityUtils.px2dp(it.resources.getDimension(R.dimen.sw_36))
                        // One decelerating interpolator with factor 2.0 is shared by the
                        // indicator's start and end movement, so both edges ease the same way.
                        val decelerateInterpolator = DecelerateInterpolator(2.0f)
                        indicator.setStartInterpolator(decelerateInterpolator)
                        indicator.setEndInterpolator(decelerateInterpolator)
                    }
                    return indicator!!
                }
            }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a version or major chosen in SelectMajorActivity and cached in
        // DataBeanUtils shows up when the user returns.
        val versionData = DataBeanUtils.versionData
        val majorData = DataBeanUtils.majorData
        if (versionData.version_Id != 0 && majorData.major_Id != 0) {
            //直接赋值
            versionFormat(null)
        } else {
            // The result arrives through versionAndMajorLiveList. Its observer in initData passes
            // a non-empty list on to versionFormat.
            viewModel.getVersionAndMajor()
        }
    }
}
