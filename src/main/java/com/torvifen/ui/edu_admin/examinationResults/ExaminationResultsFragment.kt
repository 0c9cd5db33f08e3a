/*
 * Shows the selected major's exam results. onResume reads the stored major and asks
 * EduAdminViewModel to load, and the observer registered in initData fills the adapter whenever
 * examinationListLiveData changes. The first entry's type picks the mode: "1" groups rows by
 * examDate and "2" by term, both with a header that opens a popup list to switch group, while "3"
 * shows a single list plus an admission status. selectIndex and selectDate are shared by the
 * observer and both popups, so a reload keeps the chosen group and the popup highlights it.
 */
package com.torvifen.ui.edu_admin.examinationResults

import android.os.Bundle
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
import com.torvifen.ui.edu_admin.net.entity.ExaminationResults
import com.torvifen.ui.edu_admin.popopwindow.PopupWindowList
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils

class ExaminationResultsFragment : BaseFragment<EduAdminViewModel, ViewDataBinding>() {
    var TAG = "ExaminationResultsFragment"
    /**
     * Single instance, attached in initRecycler and refilled only through setList.
     */
    var examinationResultsAdapter = ExaminationResultsAdapter()
    /**
     * Holds an examDate in type "1" mode and a term in type "2" mode; when it matches no entry,
     * the observer falls back to the first group.
     */
    var selectDate = ""
    /**
     * Placeholder until onResume replaces it with the stored major.
     */
    var tMajorApp: TMajorApp =
        TMajorApp("", "", "", 0, "", 0, "")

    override fun layoutId() = R.layout.fragment_examination_results


    /**
     * The recycler is set up first so the observer's setList targets an adapter already attached
     * to the list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initData()
        initClick()
    }

    fun initData() {
        viewModel.examinationListLiveData.observe(this) {
            // A null or empty result resets the selection so the next load starts at the first
            // group, clears the rows so the empty view shows, and hides the date group and
            // admission status.
            if (it.isNullOrEmpty()) {
                selectIndex = 0
                selectDate = ""
                examinationResultsAdapter.isKaoqi = false
                examinationResultsAdapter.setList(ArrayList())
                requireView().findViewById<TextView>(R.id.tv_title).text=requireContext().resources.getString(R.string.empty_placeholder)
                requireView().findViewById<Group>(R.id.group_exam_date).visibility =View.GONE
                requireView().findViewById<TextView>(R.id.tv_admission_status).visibility =View.GONE

            } else {
                //考期
                if (it[0].type == "1") {
                    requireView().findViewById<Group>(R.id.group_exam_date).visibility =View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_admission_status).visibility =View.GONE

                    // Keeps the last index whose examDate equals selectDate, or 0 if none does.
                    // Example: dates A, B, C with selectDate B give index 1; after a reload that
                    // lacks B, index 0.
                    var index=0
                    for(i in it.indices){
                        if(selectDate==it[i].examDate){
                            index=i
                        }
                    }
                    selectIndex=index
                    // Re-read from the list so selectDate always names the group actually shown.
                    selectDate = it[selectIndex].examDate
                    // Must be true before setList so rows bind with their status views visible.
                    examinationResultsAdapter.isKaoqi = true
                    examinationResultsAdapter.setList(it[selectIndex].t_ExamDateCourseScoreInfoList_app)
                    requireView().findViewById<TextView>(R.id.tv_title).text=it[selectIndex].examDate
                } else if (it[0].type == "2") {   //学期
                    requireView().findViewById<Group>(R.id.group_exam_date).visibility =View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_admission_status).visibility =View.GONE

                    // Same matching as the examDate loop, but against term.
                    var index=0
                    for(i in it.indices){
                        if(selectDate==it[i].term){
                            index=i
                        }
                    }
                    selectIndex=index
                    selectDate = it[index].term
                    examinationResultsAdapter.isKaoqi = true
                    examinationResultsAdapter.setList(it[selectIndex].t_ExamDateCourseScoreInfoList_app)
                    // The term is wrapped into a title, e.g. term "2" gives "第2学期"; the popup uses
                    // the same format.
                    requireView().findViewById<TextView>(R.id.tv_title).text="第"+selectDate+"学期"
                } else if (it[0].type == "3") {  //毕业结果
                    requireView().findViewById<Group>(R.id.group_exam_date).visibility =View.GONE
                    // The admission status label is shown only when the entry has no course rows;
                    // its text is set either way.
                    if(it[0].t_ExamDateCourseScoreInfoList_app.isNullOrEmpty()){
                        requireView().findViewById<TextView>(R.id.tv_admission_status).visibility =View.VISIBLE
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_admission_status).visibility =View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.tv_admission_status).text=it[0].admissionStatus

                    // Copies the entry's admissionStatus into every row; inside the lambda "it"
                    // still means the observed list because the element is named trr.
                    it[0].t_ExamDateCourseScoreInfoList_app?.forEach {trr-> trr.admissionStatus=it[0].admissionStatus }

                    // Status views stay hidden in this mode; tv_title, selectIndex and selectDate
                    // are left untouched.
                    examinationResultsAdapter.isKaoqi = false
                    examinationResultsAdapter.setList(it[0].t_ExamDateCourseScoreInfoList_app)
                }
            }
        }
    }

    fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = examinationResultsAdapter
        // The adapter shows this view whenever its list is empty.
        examinationResultsAdapter.setEmptyView(
            EmptyViewUtils.emptyView(
                requireView().findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.bg_empty_course,
                "暂无考试成绩"
            )
        )
    }

    override fun onResume() {
        super.onResume()
        tMajorApp = DataBeanUtils.getMajorData()
        // Reloading on every resume picks up a major changed on another screen; the IDs are passed
        // as strings.
        viewModel.getExamDateCourseScoreInfoList("" + tMajorApp.version_Id, "" + tMajorApp.major_Id, tMajorApp.type)
    }

    /**
     * Created lazily on first open and reused; their callbacks read the LiveData value at click
     * time, not at creation.
     */
    var popupExamDate: PopupWindowList<ExaminationResults>? = null
    var popupTerm: PopupWindowList<ExaminationResults>? = null
    var selectIndex = 0
    fun showExamDatePopup() {
        // Nothing to pick from, so no popup is built or shown.
        if(viewModel.examinationListLiveData.value.isNullOrEmpty()){
            return
        }
        if (popupExamDate == null) {
            popupExamDate = PopupWindowList(object : PopupWindowList.PopupWindowListCallBack<ExaminationResults> {
                // The position indexes the same list passed to showListUp, so it maps straight
                // onto the LiveData value. isKaoqi needs no reset, as this popup opens only in
                // type "1" mode.
                override fun onItemClick(position: Int, t: ExaminationResults?) {
                    popupExamDate?.dismissPop()
                    selectIndex = position
                    val it=viewModel.examinationListLiveData.value!!
                    selectDate = it[selectIndex].examDate
                    requireView().findViewById<TextView>(R.id.tv_title).text=selectDate
                    examinationResultsAdapter.setList(it[selectIndex].t_ExamDateCourseScoreInfoList_app)
                 }

                override fun setItemContent(textView: TextView?, imageView: ImageView?, t: ExaminationResults?) {
                    textView?.text = t?.examDate
                    // Highlights the entry matching selectDate in blue and the rest in gray.
                    if (selectDate == t?.examDate) {
                        textView?.setTextColor(requireContext().resources.getColor(R.color.color4ba4fe))
                        imageView?.setImageResource(R.mipmap.ic_select_point_pop_blue)
                    } else {
                        textView?.setTextColor(requireContext().resources.getColor(R.color.color2c2c2e))
                        imageView?.setImageResource(R.mipmap.ic_select_point_pop_gray)
                    }
                }

                override fun onDismissCallback() {
                }


            })
        }
        popupExamDate?.showListUp(context, requireView().findViewById<ImageView>(R.id.bg_title),
            viewModel.examinationListLiveData.value,
            -1, 5, false)
    }

    fun showTermPopup() {
        if(viewModel.examinationListLiveData.value.isNullOrEmpty()){
            return
        }
        if (popupTerm == null) {
            popupTerm = PopupWindowList(object : PopupWindowList.PopupWindowListCallBack<ExaminationResults> {
                // Mirrors the exam date popup but keys selection and title on term.
                override fun onItemClick(position: Int, t: ExaminationResults?) {
                    popupTerm?.dismissPop()
                    selectIndex = position
                    val it=viewModel.examinationListLiveData.value!!
                    selectDate = it[selectIndex].term
                    requireView().findViewById<TextView>(R.id.tv_title).text="第"+it[selectIndex].term+"学期"
                    examinationResultsAdapter.setList(it[selectIndex].t_ExamDateCourseScoreInfoList_app)
                 }

                override fun setItemContent(textView: TextView?, imageView: ImageView?, t: ExaminationResults?) {
                    textView?.text = "第"+t!!.term+"学期"
                    // The comparison uses the raw term, not the formatted text, matching what
                    // onItemClick stores in selectDate.
                    if (selectDate == t?.term) {
                        textView?.setTextColor(requireContext().resources.getColor(R.color.color4ba4fe))
                        imageView?.setImageResource(R.mipmap.ic_select_point_pop_blue)
                    } else {
                        textView?.setTextColor(requireContext().resources.getColor(R.color.color2c2c2e))
                        imageView?.setImageResource(R.mipmap.ic_select_point_pop_gray)
                    }
                }

                override fun onDismissCallback() {
                }


            })
        }
        popupTerm?.showListUp(context, requireView().findViewById<ImageView>(R.id.bg_title), viewModel.examinationListLiveData.value,
            -1, 5, false
        )
    }

    fun initClick() {
        // The first entry's type decides which popup opens; an empty list or type "3" does
        // nothing.
        requireView().findViewById<ImageView>(R.id.bg_title).setOnClickListener {
            val data = viewModel.examinationListLiveData.value
            if (data.isNullOrEmpty()) {
                return@setOnClickListener
            } else if (data[0].type == "1") {
                showExamDatePopup()
            } else if (data[0].type == "2") {
                showTermPopup()
            } else if (data[0].type == "3") {
            }
        }
    }
}
