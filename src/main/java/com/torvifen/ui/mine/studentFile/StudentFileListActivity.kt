/*
 * The activity lists student file entries for one selected major and lets the user switch majors
 * from the toolbar title. Each onResume calls getAllMajorList. The major list observer picks the
 * saved major, sets the title, requests file type info and saves the major again. The file type
 * info LiveData fills the adapter. The title picker's confirm callback repeats the same title,
 * request and save steps for the chosen item, and both paths share mMajorIndex in the view model.
 */
package com.torvifen.ui.mine.studentFile

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.ui.mine.api.entity.GetStudentFileV3Request
import com.torvifen.utils.DataBeanUtils
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

class StudentFileListActivity : BaseActivity<MyViewModel, ViewDataBinding>(), View.OnClickListener{
    override fun layoutId(): Int = R.layout.activity_student_file_list

    var mMajorPop : PopListChange? = null

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
    }

    var mAdapter = StudentFileAdapter2()

    fun initHead() {
        //顶部留出刘海屏高度
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // The cutout height is added to the margin the layout already has, and the cast means cl
        // must sit inside a FrameLayout.
        layoutParams.topMargin = ConfigUtils.displayCutoutHeight + layoutParams.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun initData() {
        ///专业
        viewModel.liveDataGetAllMajorList.observe(this) {
            //默认
            if(DataBeanUtils.getStudentFileMajor() != null){
                // If several entries share the saved major_id, the last one wins. If none match,
                // mMajorIndex keeps its earlier value.
                it.forEachIndexed { i, it ->
                    if(it.major_id == DataBeanUtils.getStudentFileMajor()!!.major_id){
                        viewModel.mMajorIndex = i
                    }
                }
            }

            // A null or empty list skips the title, the request and the save.
            if(!it.isNullOrEmpty()){
                findViewById<TextView>(R.id.toolbar_title).text = it[viewModel.mMajorIndex].majorName

                viewModel.GetFileTypeInfo(
                    GetStudentFileV3Request(
                        it[viewModel.mMajorIndex].major_id.toString(),
                        "",
                        it[viewModel.mMajorIndex].type.toString(),
                        it[viewModel.mMajorIndex].version_id.toString()
                    )
                )
                // Saving the current major means the next list load selects it again.
                DataBeanUtils.setStudentFileMajor(it[viewModel.mMajorIndex])
            }
        }

        ///学生档案
        viewModel.liveDataGetFileTypeInfo.observe(this) {
            // Each emission replaces the whole adapter list.
            mAdapter.setList(it)
        }
    }
    override fun onResume() {
        super.onResume()

        // The major list is fetched again on every resume, so returning to the screen refreshes
        // both the selection and the files.
        viewModel.getAllMajorList()
    }

    private fun clickMajor(){
        // The popup is built once and reused. Its callback reads the LiveData value at confirm
        // time, not at creation time.
        if (mMajorPop == null) mMajorPop = PopListChange(this, object : PopListChange.CallBack {
            override fun clickConfirm(item: PopListChangeData) {
                try{
                    var mData = viewModel.liveDataGetAllMajorList.value!!
                    // The item comes from the list passed to showPop, so indexOf finds it by
                    // equality.
                    viewModel.mMajorIndex = mData.indexOf(item)
                    findViewById<TextView>(R.id.toolbar_title).text = mData[viewModel.mMajorIndex].majorName

                    viewModel.GetFileTypeInfo(
                        GetStudentFileV3Request(
                            mData[viewModel.mMajorIndex].major_id.toString(),
                            "",
                            mData[viewModel.mMajorIndex].type.toString(),
                            mData[viewModel.mMajorIndex].version_id.toString()
                        )
                    )
                    DataBeanUtils.setStudentFileMajor(mData[viewModel.mMajorIndex])
                }catch (e: Exception){

                }

            }

            override fun clickCancaler() {
            }
        })
        // The picker opens only when the list is loaded and not empty.
        viewModel.liveDataGetAllMajorList.value?.apply {
            if(isNotEmpty()){
                // The current index is passed so the picker starts on the current selection.
                mMajorPop?.showPop(viewModel.liveDataGetAllMajorList.value!!, viewModel.mMajorIndex,"请选择专业", "请输入", "0")
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.edu.jgxl.R.id.toolbar_title -> clickMajor()
        }
    }

}
