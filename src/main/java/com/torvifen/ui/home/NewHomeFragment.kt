/*
 * Home screen fragment that shows the chosen version and major in the header, the current exam
 * period with a day countdown, and a paged course list split into two tabs, in-plan and
 * out-of-plan. Data flows one way: onResume resolves the major (from cache or via
 * getVersionAndMajor), versionFormat requests the exam periods, their observer calls showExamPlan,
 * whose autoRefresh fires the refresh listener, and loadListData sends the request whose LiveData
 * observer fills the adapter. Both tabs share one adapter, one request bean (and so one pageIndex)
 * and per-tab caches. When the backend reports no base config, the list enters a check mode for
 * picking courses to submit.
 */
package com.torvifen.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cody.bus.ElegantBus
import cody.bus.ObserverWrapper

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.torvifen.ConfigUtils
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.base.BaseApplication
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.Event
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.home.popup.H5Popup
import com.torvifen.ui.home.studyReport2.StudyReportListActivity2
import com.torvifen.ui.im.system_notification.NotificationListActivity
import com.torvifen.ui.newai.NewCourseActivity
import com.torvifen.ui.newai.NewLiveActivity
import com.torvifen.ui.newai.PlanCourseAdapter
import com.torvifen.ui.newai.bean.AddCourseConfigRequest
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.NewBaseRequest
import com.torvifen.ui.newai.bean.PlanCourseBean
import com.torvifen.ui.newai.bean.PlanCourseRequestBean
import com.torvifen.ui.newai.net.NewViewModel
import com.torvifen.ui.newai.popup.ConfirmPopup
import com.torvifen.ui.qa.QaListActivity
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewHomeFragment : BaseFragment<HomeViewModel, ViewDataBinding>() {

    /**
     * Created in initView before initData runs, because initData subscribes to it through a safe
     * call and would silently skip that observer if this were still null.
     */
    var newViewModel: NewViewModel? = null
    var mDatePop: PopListChange? = null
    var mMajorData: TMajorApp? = null
    var mVersionData: VersionAndMajor? = null
    /**
     * Holds the latest non-empty exam period list; it is not cleared when a later response is
     * empty.
     */
    var listExamPlan: java.util.ArrayList<ExamPlanBean>? = null
    /**
     * Current exam period: the first entry of a new period list, replaced by the picker, or a
     * fresh all-empty bean from showExamPlan when none exists. versionFormat requests periods only
     * while this is null, and loadListData sends its examPlan with every list request.
     */
    var examPlanBean: ExamPlanBean? = null
    var isShowConfigDialog = false

    /**
     * Single request object for both tabs, so pageIndex, major, version and exam period carry over
     * when the user switches tabs.
     */
    var planCourseRequestBean = PlanCourseRequestBean()
    /**
     * Per-tab cache of loaded rows. Null means nothing is loaded for this filter; refreshData and
     * a new exam period reset it to null so the next tab click requests page 1.
     */
    var planCourseList: ArrayList<PlanCourseBean>? = null
    var outCourseList: ArrayList<PlanCourseBean>? = null
    /**
     * True selects the in-plan tab: loadListData calls GetPlanCourseList instead of
     * GetOutCourseList, and course detail gets planType 0 instead of 1.
     */
    var isPlanCheck = true
    /**
     * Shared by both tabs; checkMode switches item clicks between opening course details and
     * toggling selection.
     */
    var planCourseAdapter = PlanCourseAdapter()

    override fun layoutId(): Int {
        return R.layout.fragment_new_home
    }

    /**
     * Order matters: the bus observer is registered first, newViewModel must exist before initData
     * subscribes to it, and the remaining steps look up views through requireView, so they need
     * the inflated layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initObserver()
        newViewModel = ViewModelProvider(this).get(NewViewModel::class.java)
        initData()
        initHead()
        initClick()
        initRecyclerView()
    }

    /**
     * The config check answers through isExistBaseConfigLiveData, whose observer decides whether
     * the list starts in check mode.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.IsExistBaseConfig()
        viewModel.GetIsOpenAICourseware()
    }

    /**
     * 初始化数据回调
     */
    fun initData() {
        viewModel.isExistBaseConfigLiveData.observe(this) {
            // No base config: enter check mode, show the confirm/skip bar and the modal dialog.
            // Closing that dialog requests the public-account pictures, which in turn opens the H5
            // popup.
            if (!it) {
                isShowConfigDialog = true
                planCourseAdapter.checkMode = true
                requireView().findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.VISIBLE
                showConfigDialog()
            } else {
                planCourseAdapter.checkMode = false
                requireView().findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.GONE
            }
        }

        // Fires after GetStuPublicAccountsPictures, which this fragment calls only from the config
        // dialog's onDismiss.
        newViewModel?.getStuPublicAccountsPicturesLiveDataShow?.observe(this) {
            showH5Dialog()
        }

        //切换科目后
        viewModel.versionAndMajorLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // Called with the fetched list only when onResume found no complete cached
            // version/major; versionFormat then picks a major from it.
            versionFormat(it)
        }

        //区间列表
        viewModel.getExamPeriodListLiveData.observe(this) {
            // An empty or null period list leaves check mode and keeps examPlanBean as it was, so
            // showExamPlan below may take its hide-and-reset branch.
            if (it == null || it.size == 0) {
                planCourseAdapter.checkMode = false
                requireView().findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.GONE
            } else {
                listExamPlan = it
                examPlanBean = it[0]
                // Stored globally as well so other screens can read the current period.
                DataBeanUtils.examPlanBean = examPlanBean

            }
            // Runs for both branches because showExamPlan ends with autoRefresh, which is what
            // loads the first page of the list.
            showExamPlan()
        }

        // A successful save leaves check mode and reloads the current tab from page 1 through
        // autoRefresh.
        viewModel.addCourseConfigLiveData.observe(this) {
            planCourseAdapter.checkMode = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }

        //计划内列表
        viewModel.getPlanCourseListLiveData.observe(this) {
            if (it == null) {
                ToastHelper.showToast("返回json为空")
                return@observe
            }
            if (it.success) {
                // Tab label shows the server's total count, not the number of rows loaded so far.
                requireView().findViewById<TextView>(R.id.tv_tab1).text = "计划内（" + it.total + "）"
                // Page 1 replaces both the adapter contents and the cache; later pages append to
                // both. This observer fills the shared adapter regardless of which tab is selected
                // when the response arrives.
                if (planCourseRequestBean.pageIndex == 1) {
                    planCourseAdapter.setList(it.data)
                    // A null data field still yields an empty cache list, so this tab counts as
                    // loaded and a later tab click shows it without requesting again.
                    planCourseList = it.data as ArrayList<PlanCourseBean>?
                    if (planCourseList == null) {
                        planCourseList = ArrayList<PlanCourseBean>()
                    }
                } else {
                    if (it.data != null) {
                        planCourseAdapter.addData(it.data!!)
                        // If the cache was reset to null while a later page was in flight, the
                        // rows are shown but not cached.
                        planCourseList?.addAll(it.data!!)
                    }
                }
                // The refresh indicator is closed for page 1 and the load-more indicator
                // otherwise, matching which gesture raised pageIndex.
                if (planCourseRequestBean.pageIndex == 1) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }
                // A short page ends paging: with pageSize 10, a third page of 4 rows disables
                // further load-more until the next refresh.
                if (it.data == null || it.data!!.size < planCourseRequestBean.pageSize) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            } else {
                ToastHelper.showToast(it.message)
            }
        }

        //计划外列表
        viewModel.getOutCourseListLiveData.observe(this) {
            if (it == null) {
                ToastHelper.showToast("返回json为空")
                return@observe
            }
            if (it.success) {
                // Same flow as the in-plan observer, but it writes the out-of-plan label and
                // cache.
                requireView().findViewById<TextView>(R.id.tv_tab2).text = "计划外（" + it.total + "）"
                if (planCourseRequestBean.pageIndex == 1) {
                    planCourseAdapter.setList(it.data)
                    // Null data becomes an empty list here as well, marking the out-of-plan tab as
                    // loaded.
                    outCourseList = it.data as ArrayList<PlanCourseBean>?
                    if (outCourseList == null) {
                        outCourseList = ArrayList<PlanCourseBean>()
                    }
                } else {
                    if (it.data != null) {
                        planCourseAdapter.addData(it.data!!)
                        outCourseList?.addAll(it.data!!)
                    }
                }
                if (planCourseRequestBean.pageIndex == 1) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }
                if (it.data == null || it.data!!.size < planCourseRequestBean.pageSize) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            } else {
                ToastHelper.showToast(it.message)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        val cacheVersionData = DataBeanUtils.getVersionData()
        val cacheMajorData = DataBeanUtils.getMajorData()
        //检验是否切换过科目
        if (cacheVersionData.version_Id != 0 && cacheMajorData.major_Id != 0) {
            versionFormat(null)
        } else {
            viewModel.getVersionAndMajor()
        }
    }

    /**
     * Pushes the header below the display cutout by adding the cutout height to the existing top
     * margin. The casts require the toolbar to sit in a LinearLayout and cl_nobg in a
     * ConstraintLayout. A second call would add the height again.
     */
    private fun initHead() {
        val toolbar = requireView().findViewById<Toolbar?>(R.id.toolbar)
        //toolbar == null 直接是内部有背景的组件
        //不为null 有欧版本栏toolbar就是整个大的头布局容器
        if (toolbar != null) {
            val rl1 =
                requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as LinearLayout.LayoutParams
            rl1.topMargin = ConfigUtils.displayCutoutHeight + rl1.topMargin
            requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = rl1
        } else {
            val rl =
                requireView().findViewById<ConstraintLayout>(R.id.cl_nobg).layoutParams as
                        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            rl.topMargin = ConfigUtils.displayCutoutHeight + rl.topMargin
            requireView().findViewById<ConstraintLayout>(R.id.cl_nobg).layoutParams = rl
        }
    }

    /**
     * 初始化点击事件
     */
    fun initClick() {
        //点击切换科目
        requireView().findViewById<ConstraintLayout?>(R.id.cl_nobg)?.setOnClickListener {
            // Every navigation click below is throttled by ClickUtils.canClick; each icon and its
            // label open the same screen.
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, SelectMajorActivity::class.java))
        }
        //条码
        requireView().findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            (context as MainActivity).startScan()
        }
        //复习计划
        requireView().findViewById<ImageView>(R.id.iv1).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, StudyReportListActivity2::class.java))
        }
        //复习计划
        requireView().findViewById<TextView>(R.id.tv1).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, StudyReportListActivity2::class.java))
        }
        //答疑中心
        requireView().findViewById<ImageView>(R.id.iv2).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, QaListActivity::class.java))
        }
        //答疑中心
        requireView().findViewById<TextView>(R.id.tv2).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, QaListActivity::class.java))
        }
        //直播课
        requireView().findViewById<ImageView>(R.id.iv3).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, NewLiveActivity::class.java))
        }
        //直播课
        requireView().findViewById<TextView>(R.id.tv3).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, NewLiveActivity::class.java))
        }
        //系统消息
        requireView().findViewById<ImageView>(R.id.iv4).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            // Users for whom getUserTypeRegister is true cannot open the notification list; the
            // click does nothing.
            if (DataBeanUtils.getUserTypeRegister()) return@setOnClickListener
            startActivity(Intent(context, NotificationListActivity::class.java))
        }
        //系统消息
        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            if (DataBeanUtils.getUserTypeRegister()) return@setOnClickListener
            startActivity(Intent(context, NotificationListActivity::class.java))
        }

        //计划内
        requireView().findViewById<TextView>(R.id.tv_tab1).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tv_tab1).setTextColor(Color.parseColor("#5475F0"))
            requireView().findViewById<TextView>(R.id.tv_tab1).setBackgroundResource(R.drawable.new_tv_bg)
            requireView().findViewById<TextView>(R.id.tv_tab2).setTextColor(Color.parseColor("#999999"))
            requireView().findViewById<TextView>(R.id.tv_tab2).background = null
            isPlanCheck = true
            // Switching tabs restarts paging at 1, or shows the cached list if there is one and
            // continues paging after its last loaded page. A request is made only when the cache
            // was cleared by `refreshData` or a new exam period.
            planCourseRequestBean.pageIndex = 1

            val planList = planCourseList
            if (planList == null) {
                loadListData()
            } else {
                planCourseAdapter.setList(planList)
                // Worked example: pageSize 10 and 23 cached rows give (23 + 9) / 10 = 3, so the
                // next load-more asks for page 4. An empty cache gives 0, raised to 1 by maxOf.
                planCourseRequestBean.pageIndex = maxOf(1, ((planList.size + planCourseRequestBean.pageSize - 1) / planCourseRequestBean.pageSize).toInt())
            }
        }
        //计划外
        requireView().findViewById<TextView>(R.id.tv_tab2).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tv_tab2).setTextColor(Color.parseColor("#5475F0"))
            requireView().findViewById<TextView>(R.id.tv_tab2).setBackgroundResource(R.drawable.new_tv_bg)
            requireView().findViewById<TextView>(R.id.tv_tab1).setTextColor(Color.parseColor("#999999"))
            requireView().findViewById<TextView>(R.id.tv_tab1).background = null

            isPlanCheck = false
            planCourseRequestBean.pageIndex = 1

            val outList = outCourseList
            if (outList == null) {
                loadListData()
            } else {
                planCourseAdapter.setList(outList)
                planCourseRequestBean.pageIndex = maxOf(1, ((outList.size + planCourseRequestBean.pageSize - 1) / planCourseRequestBean.pageSize).toInt())
            }
        }
        //选择考期
        requireView().findViewById<TextView>(R.id.tv_kq).setOnClickListener {
            // Selecting a different period clears both caches and reloads the list.
            showExamPlanDialog()
        }
        //跳过备考
        requireView().findViewById<Button>(R.id.btn_jump).setOnClickListener {
            // Leaves check mode without saving and reloads the current tab from page 1.
            planCourseAdapter.checkMode = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
        //确认配置
        requireView().findViewById<Button>(R.id.btn_ok).setOnClickListener {
            // At least one course must be checked. The request combines the current exam period
            // with the checked rows, and the result comes back through addCourseConfigLiveData.
            var list = planCourseAdapter.getCheckedList()
            if (list.isEmpty()) {
                ToastHelper.showToast("请选择备考课程")
                return@setOnClickListener
            } else {
                var mAddCourseConfigRequest = AddCourseConfigRequest()
                mAddCourseConfigRequest.setList(examPlanBean!!, list, false)
                viewModel.AddCourseConfig(mAddCourseConfigRequest)
            }
        }
    }

    fun initRecyclerView() {
        // Pull-to-refresh restarts at page 1; load-more raises pageIndex before the request, so
        // the list observers compare against the page just requested.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            //下拉刷新
            planCourseRequestBean.pageIndex = 1
            loadListData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            //上拉加载
            planCourseRequestBean.pageIndex += 1
            loadListData()
        }

        planCourseAdapter.setOnItemClickListener { adapter, view, position ->
            val state = planCourseAdapter.checkMode
            // Outside check mode a tap opens course detail with the row as the "data" extra and
            // the current tab as planType.
            if (!state) {
                //非配置备考时 跳转到课程详情页面
                var item = planCourseAdapter.getItem(position)
                val intent = Intent(context, NewCourseActivity::class.java)
                intent.putExtra("data", item)
                //判断是0计划内 1计划外
                val type: Int = if (!isPlanCheck) 1 else 0
                intent.putExtra("planType", type)
                context?.startActivity(intent)
                return@setOnItemClickListener
            }
            //配置模式下：已结课的课程不可选，其余切换选中状态
            var item = planCourseAdapter.getItem(position)
            val openState = item.openState
            // In check mode, rows whose openState is 0 cannot be selected; a null openState is
            // selectable. Other rows flip checked and only that row is redrawn.
            if (openState != null && openState.toInt() == 0) {
                ToastHelper.showToast("当前课程已结课，请选择其他课程或跳过备考")
                return@setOnItemClickListener
            }
            item.checked = !item.checked
            planCourseAdapter.notifyItemChanged(position)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = planCourseAdapter
    }

    /**
     * 确定当前科目并显示到头部
     */
    private fun versionFormat(it: List<VersionAndMajor>?) {
        var versionData = DataBeanUtils.getVersionData()
        var majorData = DataBeanUtils.getMajorData()
        // With an incomplete cache, every version and major is walked and written to the cache in
        // turn, so the last one wins. Example: versions A[a1, a2], B[], C[c1] leave C and c1
        // cached. A null or empty list returns without touching the header.
        if (versionData.version_Id == 0 || majorData.major_Id == 0) {
            if (it.isNullOrEmpty()) return
            //未缓存时取列表中最后一个专业
            for (version in it) {
                if (!version.majorList_App.isNullOrEmpty()) {
                    for (major in version.majorList_App!!) {
                        majorData = major
                        DataBeanUtils.setVersionData(version)
                        DataBeanUtils.setMajorData(major)
                        versionData = version
                    }
                }
            }
        }
        mVersionData = versionData
        mMajorData = majorData
        requireView().findViewById<TextView>(R.id.tv_major_id).text == mMajorData!!.major_Id.toString()
        requireView().findViewById<TextView>(R.id.tv_major).text = mMajorData!!.majorName
        requireView().findViewById<TextView>(R.id.tv_school).text = mMajorData!!.bkSchool
        requireView().findViewById<TextView>(R.id.tv_major_id).text = mMajorData!!.major_Id.toString()
        // INVISIBLE rather than GONE keeps the icon's space in the layout when no school is set.
        if (TextUtils.isEmpty(mMajorData!!.bkSchool)) {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.VISIBLE
        }
        // Only while no period is known. After the first period response, examPlanBean is non-null
        // (even the empty-list path sets it), so a later period request comes only from
        // refreshData.
        if (examPlanBean == null) {
            viewModel.GetExamPeriodList(NewBaseRequest())
        }
    }

    /**
     * 接收通知
     */
    fun initObserver() {
        // Registered with the fragment as lifecycle owner, so major-change events arrive only
        // while it is active.
        ElegantBus.getDefault(Event.event_Major_Change).observe(this, object : ObserverWrapper<Any>() {
            override fun onChanged(t: Any) {
                refreshData()
            }
        })
    }

    /**
     * 刷新科目数据
     */
    fun refreshData() {
        // Clearing the caches makes the next tab click request fresh data. The list itself reloads
        // through the period observer, showExamPlan and autoRefresh.
        planCourseList = null
        outCourseList = null
        planCourseRequestBean.setMajorId(DataBeanUtils.getMajorData().major_Id)
        planCourseRequestBean.setVersionId(DataBeanUtils.getMajorData()!!.version_Id.toString())
        viewModel.GetExamPeriodList(NewBaseRequest())
    }

    /**
     * 显示确认弹窗
     */
    private fun showConfigDialog() {
        // Modal confirm dialog: outside taps and Back do not dismiss it, and any dismissal
        // requests the public-account pictures.
        XPopup.Builder(BaseApplication.instance)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(true)
            .offsetY(150)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {}
                override fun beforeShow(popupView: BasePopupView?) {}
                override fun onShow(popupView: BasePopupView?) {}
                override fun onDismiss(popupView: BasePopupView?) {
                    // 弹窗关闭时，请求公众号图片
                    newViewModel?.GetStuPublicAccountsPictures()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {}
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    // 返回false不拦截（默认），返回true拦截
                    return false
                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
                override fun onClickOutside(popupView: BasePopupView?) {}
                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
            })
            .asCustom(
                context?.let { ConfirmPopup(it) }
            ).show()
    }

    /**
     * 显示考期
     */
    fun showExamPlan() {
        examPlanBean?.let {
            planCourseAdapter.examPlanBean = it
            requireView().findViewById<TextView>(R.id.tv_kq).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_djs).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_day).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_t).visibility = View.VISIBLE
            //设置考期
            requireView().findViewById<TextView>(R.id.tv_kq).text = "${it.examPlan}考期"
            //设置剩余天数
            requireView().findViewById<TextView>(R.id.tv_day).text = "${it.days}"
            // Colour thresholds: 45 days gives #5475F0, 20 gives #FF2929, and 5 ends with #32B723
            // because the last check overrides the earlier branch.
            if (it.days >= 30) {
                requireView().findViewById<TextView>(R.id.tv_day).setTextColor(Color.parseColor("#5475F0"))
            } else {
                requireView().findViewById<TextView>(R.id.tv_day).setTextColor(Color.parseColor("#FF2929"))
            }
            if (it.days <= 7) {
                requireView().findViewById<TextView>(R.id.tv_day).setTextColor(Color.parseColor("#32B723"))
            }
        } ?: run {
            requireView().findViewById<TextView>(R.id.tv_kq).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_djs).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_day).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_t).visibility = View.GONE

            // After a period list yields nothing, the four period views stay hidden and
            // examPlanBean becomes non-null, so versionFormat does not request periods again.
            examPlanBean = ExamPlanBean("", "", 0, "", "", "", 0, 0, 0, 0.0, 0, 0)
        }
        // Always reloads page 1 of the current tab through the refresh listener, whether or not a
        // period was found.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * 显示考期选择弹窗
     */
    private fun showExamPlanDialog() {
        // The choices come from the last value of the period LiveData; nothing is requested here.
        val data = viewModel?.getExamPeriodListLiveData?.value
        if (data == null) {
            ToastHelper.showToast("未获取到考期")
            return
        }
        mDatePop = PopListChange(context, object : PopListChange.CallBack {
            override fun clickConfirm(item: PopListChangeData) {
                data?.let {
                    // Only a different index changes anything: the period, the global copy and
                    // both caches are updated, then showExamPlan reloads. Choosing the current
                    // entry does nothing.
                    if (viewModel?.periodDataIndex != data.indexOf(item)) {
                        viewModel?.periodDataIndex = it.indexOf(item)
                        examPlanBean = viewModel?.getExamPeriodListLiveData?.value?.get(viewModel.periodDataIndex)
                        DataBeanUtils.examPlanBean = examPlanBean
                        //请求接口
                        planCourseList = null
                        outCourseList = null
                        showExamPlan()
                        return
                    }
                } ?: ToastHelper.showToast("未获取到考期")
            }

            override fun clickCancaler() {}
        })
        mDatePop!!.showPop(data, viewModel.periodDataIndex, "请选择考期")
    }

    /**
     * 拉取数据
     */
    private fun loadListData() {
        // Callers set pageIndex first; this only fills in the exam period and picks the endpoint
        // from the selected tab.
        planCourseRequestBean.setExamPeriod(examPlanBean?.examPlan)
        if (isPlanCheck) {
            viewModel.GetPlanCourseList(planCourseRequestBean)
        } else {
            viewModel.GetOutCourseList(planCourseRequestBean)
        }
    }

    /**
     * 显示公众号二维码弹窗
     */
    fun showH5Dialog() {
        // The query string takes its person and major values from cached data at the time the
        // popup opens.
        var mUrl = ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageEducational/stream/officialAccountQrCode"
        mUrl += "?personToken=" + DataBeanUtils.getPersonId()
        mUrl += "&version_id=" + DataBeanUtils.getMajorData().version_Id
        mUrl += "&type=" + DataBeanUtils.getMajorData().type
        mUrl += "&major_id=" + DataBeanUtils.getMajorData().major_Id

        // Unlike the config dialog, outside taps and Back dismiss this popup.
        XPopup.Builder(BaseApplication.instance)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .asCustom(H5Popup(requireActivity(), mUrl))
            .show()
    }
}
