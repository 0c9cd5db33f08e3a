/*
 * Shows the exam-registration records for one chosen exam period and lets the user pick a single
 * record to change or confirm. On start the fragment asks the view model for the period list,
 * takes the first period and loads its records through getList, which reads
 * viewModel.periodDataIndex into that list. Each arriving record list resets both buttons to
 * disabled. Checkbox taps keep at most one record chosen and set the buttons from it. Change opens
 * another screen with the record's batch id and date, while confirm posts an acknowledgement and
 * reloads. The period picker, pull-to-refresh and each resume after the first reload the same way.
 */
package com.torvifen.ui.edu_admin.exam_sign_1002

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.edu_admin.exam_sign_1002.change.EduAdminExamSign1002ChangeActivity
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.AckExamDataRequest
import com.torvifen.ui.edu_admin.net.entity.GetExamDataRequest
import com.torvifen.ui.edu_admin.net.entity.GetExamDataResult
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import kotlinx.android.synthetic.main.fragment_edu_admin_exam_sign_1002.*

class EduAdminExamSign1002Fragment : BaseFragment<EduAdminViewModel, ViewDataBinding>() {

    val TAG = "ReferenceCompanyFragment"
    var mAdapter: EduAdminExamSign1002Adapter ?= null
    // Created on the first tap of the time row and reused afterwards, so its confirm callback
    // keeps the period list captured at that first creation.
    var mDatePop : PopListChange?= null

    override fun layoutId(): Int {
        return R.layout.fragment_edu_admin_exam_sign_1002
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecycler()
        initClick()
        initRefresh()
        initData()
        // Both buttons start disabled until a record is chosen.
        formatButton(false, false)
    }

    fun initRecycler(){
        recycler.setLayoutManager(LinearLayoutManager(context))
        mAdapter = EduAdminExamSign1002Adapter()
        recycler.setAdapter(mAdapter)
        mAdapter?.setEmptyView(EmptyViewUtils.emptyView(recycler, R.mipmap.empty_edu_admin,"暂无报考记录，请选择考期"))
        mAdapter!!.addChildClickViewIds(R.id.iv_check,R.id.ll_top)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.canClick())
                return@setOnItemChildClickListener
            val data = adapter.data.get(position) as GetExamDataResult
            when (view.id) {
                R.id.iv_check -> {
                    Log.e(TAG, "initRecycler: ${data.choose}")
                    // The new state is taken before every row is cleared, so tapping the chosen
                    // row unchecks it and leaves none chosen, while tapping another row moves the
                    // single choice there.
                    val newCheck = !data.choose
                    mAdapter?.data?.forEach {
                        it.choose = false
                    }
                    data.choose = newCheck

                    var canClickConfirm = false
                    var canClickChange = false
                    // With at most one row chosen, only that row sets the flags: confirm is
                    // enabled for any chosen record, change only when its examState is not 1, and
                    // with none chosen both stay false.
                    mAdapter?.data?.forEach{
                        if (it.choose){
                            canClickChange = it.examState!=1
                            canClickConfirm = true
                        }
                    }
                    formatButton(canClickChange, canClickConfirm)
                    Log.e(TAG, "initRecycler: ${data.choose}")
                }
                R.id.ll_top -> {
                    data.recyclerVisiable = !data.recyclerVisiable
                }
            }
            // The whole list is redrawn because a tap can clear the choose flag on other rows too.
            adapter.notifyDataSetChanged()
        }
    }

    // For each button, true gives a blue background, white text and enabled, and false gives a
    // grey background, grey text and disabled.
    fun formatButton(canClickChange:Boolean,canClickConfirm:Boolean){
        if (canClickChange){
            btn_change.setBackgroundResource(R.drawable.shape_radius_2_63a2f4)
            btn_change.setTextColor(requireContext().getResources().getColor(R.color.white))
            btn_change.setEnabled(true)
        }else{
            btn_change.setBackgroundResource(R.drawable.shape_radius_2_e2e2e2)
            btn_change.setTextColor(requireContext().getResources().getColor(R.color.color999999))
            btn_change.setEnabled(false)
        }
        if (canClickConfirm){
            btn_confirm.setBackgroundResource(R.drawable.shape_radius_2_63a2f4)
            btn_confirm.setTextColor(requireContext().getResources().getColor(R.color.white))
            btn_confirm.setEnabled(true)
        }else{
            btn_confirm.setBackgroundResource(R.drawable.shape_radius_2_e2e2e2)
            btn_confirm.setTextColor(requireContext().getResources().getColor(R.color.color999999))
            btn_confirm.setEnabled(false)
        }
    }

    fun initRefresh(){
        refreshLayout.setOnRefreshListener {
            getList(1)
            // The spinner stops right after the request is sent, without waiting for the response.
            it.finishRefresh()
        }
        // The list is loaded in one request, so paging is turned off.
        refreshLayout.setEnableLoadMore(false)
    }

    var initFlag = true;
    fun initData(){
        viewModel.liveDataGetPeriodData.observe(this, Observer {
            // A new period list always resets the selection to its first period and loads that
            // period's records.
            if (!it.isNullOrEmpty()){
                viewModel.periodDataIndex = 0
                tv_time.setText(it[0].examDate)
                getList(1)
            }
        })

        viewModel.liveDataGetExamData.observe(this, Observer {
            formatButton(false, false)
            mAdapter?.setList(it)
        })

        viewModel.liveDataAckExamData.observe(this, Observer {
            ToastHelper.showToast("确认成功")
            // The list is reloaded after a successful acknowledgement so the rows show their new
            // state.
            getList(1)
        })

        viewModel.GetPeriodData()

    }

    override fun onResume() {
        super.onResume()
        // The first resume is covered by initData; later ones reload the list
        if (initFlag) {
            initFlag = false
        } else {
            getList(1)
        }
    }

    // The request uses the period at periodDataIndex, and nothing is sent when no periods are
    // loaded or that period's date is null or empty.
    fun getList(index:Int){
        if (!viewModel.liveDataGetPeriodData.value.isNullOrEmpty()){
            if (!viewModel.liveDataGetPeriodData.value!![viewModel.periodDataIndex].examDate.isNullOrEmpty()){
                val request = GetExamDataRequest(viewModel.liveDataGetPeriodData.value!![viewModel.periodDataIndex].examDate!!)
                viewModel.GetExamData(request)
            }
        }
    }

    fun initClick(){
        ll_time.setOnClickListener {
            if (!ClickUtils.canClick())
                return@setOnClickListener
            clickTime()
        }

        btn_change.setOnClickListener {
            if (!ClickUtils.canClick())
                return@setOnClickListener
            // The loop keeps the last chosen row; the checkbox handler allows only one, so it is
            // the single selection.
            var data:GetExamDataResult? = null
            mAdapter?.data?.forEach {
                if (it.choose) {
                    data = it
                }
            }
            if (data == null){
                ToastHelper.showToast("请选中至少一项")
            }else{
                var intent = Intent(context, EduAdminExamSign1002ChangeActivity::class.java)
                intent.putExtra("BATCH_ID", data!!.batchId)
                intent.putExtra("EXAM_DATE", data!!.examDate)
                startActivity(intent)
            }
        }

        btn_confirm.setOnClickListener {
            if (!ClickUtils.canClick())
                return@setOnClickListener
            var data:GetExamDataResult? = null
            mAdapter?.data?.forEach {
                if (it.choose) {
                    data = it
                }
            }
            if (data == null){
                ToastHelper.showToast("请选中至少一项")
            }else{
                // The result arrives through liveDataAckExamData, whose observer shows a toast and
                // reloads.
                val request = AckExamDataRequest(data!!.batchId, data!!.examDate)
                viewModel.AckExamData(request)
            }
        }
    }

    private fun clickTime() {
        // When no periods are loaded, the period list is fetched again instead of opening the
        // picker, and its observer then selects the first period.
        if (viewModel.liveDataGetPeriodData.value.isNullOrEmpty()){
            viewModel.GetPeriodData()
        }else{
            val list = viewModel.liveDataGetPeriodData.value

            if (mDatePop == null) {
                mDatePop = PopListChange(context, object : PopListChange.CallBack {
                    override fun clickConfirm(item: PopListChangeData) {
                        if (list!=null){
                            // The chosen item's position in the captured list becomes the current
                            // index, which getList then reads.
                            viewModel.periodDataIndex = list.indexOf(item)
                            tv_time.setText(item.getWheelText())
                            getList(1)
                        }else{
                            ToastHelper.showToast("未获取到考期")
                        }
                    }
                    override fun clickCancaler() {
                    }
                })
            }
            // The picker opens with the current period preselected.
            mDatePop!!.showPop(list!!,viewModel.periodDataIndex,"请选择考期")
        }
    }
}
