/*
 * Shows the exam schedule for the stored major, one exam date at a time. onResume reads the major
 * and requests the date list. The timeLiveData observer then picks the date to show and feeds that
 * date's days into ExaminationTimeAdapter, keeping the earlier choice when that date is still
 * present. Tapping the title opens a popup of all dates, and a click there updates selectIndex,
 * selectDate, the title and the list together.
 */
package com.torvifen.ui.edu_admin.time

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.TimeResults
import com.torvifen.ui.edu_admin.popopwindow.PopupWindowList
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils
import com.torvifen.widget.RVTimeline

class ExaminationTimeFragment : BaseFragment<EduAdminViewModel, ViewDataBinding>() {
    var TAG: String = "ExaminationTimeFragment2"
    public var examinationTimeAdapter: ExaminationTimeAdapter = ExaminationTimeAdapter()
    var popupWindowList: PopupWindowList<TimeResults>? = null
    /**
     * Date currently shown. It survives reloads so the observer can reselect it, and the popup
     * highlights the entry equal to it.
     */
    var selectDate:String=""
    /**
     * Index of the shown date in timeLiveData's list. The observer and popup clicks both set it.
     */
    var selectIndex=0
    /**
     * Replaced by the stored major on each onResume before the request is sent.
     */
    var tMajorApp: TMajorApp =TMajorApp("","","",0,"",0,"")
    override fun layoutId() = R.layout.fragment_examination_time

    /**
     * The adapter and popup are created before initData registers the observer, which uses both.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initPopup()
        initData()
    }

    fun initData() {
        viewModel.timeLiveData.observe(viewLifecycleOwner) { data ->
            Log.e(TAG, "initData: 111111111111")
            if (data.isNullOrEmpty()) {
                // Empty result: the selection is reset, the list is cleared (so the empty view
                // shows), and the group is hidden.
                selectIndex = 0
                selectDate = ""
                examinationTimeAdapter.setList(ArrayList())
                requireView().findViewById<TextView>(R.id.tv_title).text = requireContext().resources.getString(R.string.empty_placeholder)
                requireView().findViewById<Group>(R.id.group).visibility=View.GONE
            } else {
                requireView().findViewById<Group>(R.id.group).visibility=View.VISIBLE
                // Defaults to the first date, then scans for the previous selectDate. With dates
                // A, B, C and B selected, the index becomes 1. If B is gone, the index stays 0. If
                // a date repeats, the last match wins.
                selectIndex = 0
                for (i in data.indices) {
                    if (selectDate == data[i].examDate) {
                        selectIndex = i
                    }
                }
                selectDate = data[selectIndex].examDate
                examinationTimeAdapter.setList(data[selectIndex].t_ExamDayList_app)
                requireView().findViewById<TextView>(R.id.tv_title).text = data[selectIndex].examDate
            }
        }

    }


    /**
     * 初始化recycler
     */
    fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = examinationTimeAdapter

        examinationTimeAdapter?.let {
            // The adapter shows this placeholder whenever its list is empty.
            it.setEmptyView(EmptyViewUtils.emptyView(requireView().findViewById<RecyclerView>(R.id.recyclerView),R.mipmap.bg_empty_course,"暂无报考课程"))
        }

        // Draws the timeline decoration over the day rows.
        val timeline = RVTimeline<Any>()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(timeline)

    }

    override fun onResume() {
        super.onResume()
        // The major is reread on every resume so that a change made elsewhere is picked up. The
        // result arrives later through timeLiveData.
        tMajorApp = DataBeanUtils.getMajorData()
        viewModel.getExamDateSignInfoList("" + tMajorApp.version_Id, "" + tMajorApp.major_Id, tMajorApp.type)
    }

    fun initPopup() {
        popupWindowList = PopupWindowList(object : PopupWindowList.PopupWindowListCallBack<TimeResults> {

            override fun onItemClick(position: Int, t: TimeResults?) {
                popupWindowList?.dismissPop()
                // position indexes the list handed to showListUp, which is timeLiveData's value,
                // so it matches the observer's indices.
                selectIndex = position
                selectDate = viewModel.timeLiveData.value!![selectIndex].examDate
                requireView().findViewById<TextView>(R.id.tv_title).text = selectDate
                examinationTimeAdapter.setList(viewModel.timeLiveData.value!![selectIndex].t_ExamDayList_app)
            }

            override fun onDismissCallback() {
            }

            override fun setItemContent(textView: TextView?, imageView: ImageView?, t: TimeResults?) {
                textView?.text = t?.examDate
                // The currently shown date gets the blue text and icon, and all other dates are
                // gray.
                if (selectDate == t?.examDate) {
                    textView?.setTextColor(context!!.resources.getColor(R.color.color4ba4fe))
                    imageView?.setImageResource(R.mipmap.ic_select_point_pop_blue)
                } else {
                    textView?.setTextColor(context!!.resources.getColor(R.color.color2c2c2e))
                    imageView?.setImageResource(R.mipmap.ic_select_point_pop_gray)
                }
            }

        })
        requireView().findViewById<ImageView>(R.id.bg_title).setOnClickListener {
            showPopup()
        }

    }

    fun showPopup() {
        // No dates means nothing to pick, so the popup is not opened.
        if (viewModel.timeLiveData.value.isNullOrEmpty()){
            return
        }
        popupWindowList?.showListUp(context, requireView().findViewById(R.id.bg_title), viewModel.timeLiveData.value, -1, 5, false)
    }
}
