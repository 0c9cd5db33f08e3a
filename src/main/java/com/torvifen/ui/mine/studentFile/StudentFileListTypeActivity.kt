/*
 * Shows one major's student files filtered by file type, picking the major and type through two
 * popup lists. Loading is a chain: the major-list observer chooses a major and asks for its type
 * list, the type-list observer chooses a type and asks for the files, and the files observer fills
 * the adapter. The chosen indexes and the preselected type text live in the view model. The last
 * chosen major is stored through DataBeanUtils, and the type-list and files steps read it back
 * when they build the files request.
 */
package com.torvifen.ui.mine.studentFile

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.ui.mine.api.entity.GetStudentFileV3Request
import com.torvifen.utils.DataBeanUtils
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

import kotlinx.android.synthetic.main.activity_student_file_list_type.*

class StudentFileListTypeActivity: BaseActivity<MyViewModel, ViewDataBinding>()
    , View.OnClickListener{

    // Created lazily on the first tap and then reused, so the callback is bound only once.
    var mMajorPop: PopListChange? = null
    var mTypePop: PopListChange? = null

    var mAdapter: StudentFileTypeAdapter = StudentFileTypeAdapter()
    // Stays true until the first file list arrives, which keeps onResume from issuing a reload
    // before the initial chain has finished.
    var isIntentData = true


    override fun layoutId(): Int = R.layout.activity_student_file_list_type

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        // The type text from the intent must be stored before initData's observers compare type
        // names against it.
        initIntent()

        initRecycler()

    }

    fun initIntent() {
        // The extra is required, because the non-null assertion throws when it is missing. Its
        // text preselects the matching file type the first time a type list arrives.
        viewModel.mFileTypeListText = intent.getStringExtra("STUDENT_FILE_TYPE_TEXT")!!
    }

    fun initHead() {
        // Adds the cutout height to the existing top margin, so running this more than once would
        // push the header down again.
        val params = cl.layoutParams as FrameLayout.LayoutParams
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        cl.layoutParams = params

        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            this.finish()
        }

    }

    fun initRecycler() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        // If a major was stored before, its position in the new list becomes the current index. If
        // there is no match, the previous index is kept.
        viewModel.getLiveDataGetAllMajorList().observe(this, {
            val mMajor = DataBeanUtils.getStudentFileMajor()
            if (mMajor != null){
                it.forEachIndexed { index, getAllMajorListResult ->
                    if (getAllMajorListResult.major_id  == DataBeanUtils.getStudentFileMajor()!!.major_id){
                        viewModel.mMajorIndex = index
                    }

                }

            }

            if (!it.isNullOrEmpty()) {
                toolbar_title.text = it[viewModel.mMajorIndex].majorName

                // An empty type text asks for the type list of this major, not for files.
                val mRequest = GetStudentFileV3Request(
                    it[viewModel.mMajorIndex].major_id.toString(),
                    "",
                    it[viewModel.mMajorIndex].type.toString(),
                    it[viewModel.mMajorIndex].version_id.toString()
                )
                viewModel.GetFileTypeList(mRequest)

                // Stores the shown major so that later file requests, both from this screen and on
                // resume, use it.
                DataBeanUtils.setStudentFileMajor(it[viewModel.mMajorIndex])

            }

        })

        viewModel.getLiveDataGetFileTypeList().observe(this, {
            // Falls back to the first type unless the intent text matches one. For example, with
            // intent text "B" and types [A, B, C], the index becomes 1 and the text is cleared. A
            // later list, such as one loaded after a major switch, then starts at index 0 again.
            viewModel.mFileTypeListIndex = 0

            if (it.isNullOrEmpty()){
                tv_title.text = "找不到类型"
                // Clears rows left over from the previous major, so no stale files stay on screen.
                mAdapter.setList(null)
            }else{

                it.forEachIndexed { index, fileTypeListResult ->
                    if (fileTypeListResult.text == viewModel.mFileTypeListText){
                        viewModel.mFileTypeListIndex = index
                        viewModel.mFileTypeListText = ""
                    }
                }

                tv_title.text = it[viewModel.mFileTypeListIndex].text

                val mGetAllMajorListResult = DataBeanUtils.getStudentFileMajor()
                if (mGetAllMajorListResult != null) {
                    val mRequest2 = GetStudentFileV3Request(
                        mGetAllMajorListResult.major_id.toString(),
                        it[viewModel.mFileTypeListIndex].text,
                        mGetAllMajorListResult.type.toString(),
                        mGetAllMajorListResult.version_id.toString()
                    )
                    // Reuses the stored major rather than the list index, since the major switch
                    // in clickMajor stores it before asking for types.
                    viewModel.getStudentFileV3(mRequest2)
                }

            }


        })

        viewModel.getLiveDataGetStudentFileV3().observe(this,{
            mAdapter.setList(it)
            // From now on, coming back to this screen, for example from the detail screen the
            // adapter opens, reloads the files.
            isIntentData = false
        })

        viewModel.getAllMajorList()


    }


    override fun onResume() {
        super.onResume()

        if (isIntentData){
            return
        }

        // Any failure, such as a missing type list or an index out of range, is swallowed and
        // makes this refresh do nothing.
        try {
            val mGetAllMajorListResult = DataBeanUtils.getStudentFileMajor()
            // Rebuilds the request from the stored major and the current type, the same way the
            // type observer does.
            val mGetFileTypeListResulet = viewModel.getLiveDataGetFileTypeList().value!![viewModel.mFileTypeListIndex]

            if (mGetAllMajorListResult != null) {
                val mRequest2 = GetStudentFileV3Request(
                    mGetAllMajorListResult.major_id.toString(),
                    mGetFileTypeListResulet.text,
                    mGetAllMajorListResult.type.toString(),
                    mGetAllMajorListResult.version_id.toString()
                )
                viewModel.getStudentFileV3(mRequest2)

            }


        }catch (e:Exception){



        }




    }

    /**
     * 切换专业POP
     */
    private fun clickMajor(){
        if(mMajorPop == null) {
            mMajorPop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    try {
                        val majorList = viewModel.getLiveDataGetAllMajorList().value
                        // The tapped item is mapped back to its position by equality with the list
                        // elements. A -1 result makes the indexing below throw, and that exception
                        // is caught.
                        viewModel.mMajorIndex = majorList!!.indexOf(item)

                        toolbar_title.text = majorList[viewModel.mMajorIndex].majorName

                        val mRequest2 = GetStudentFileV3Request(
                            majorList[viewModel.mMajorIndex].major_id.toString(),
                            "",
                            majorList[viewModel.mMajorIndex].type.toString(),
                            majorList[viewModel.mMajorIndex].version_id.toString()
                        )
                        // Asks for the new major's types. The type observer then resets the type
                        // selection and loads the files.
                        viewModel.GetFileTypeList(mRequest2)

                        DataBeanUtils.setStudentFileMajor(majorList[viewModel.mMajorIndex])

                    }catch (e:Exception){

                    }

                }

                override fun clickCancaler() {

                }

            })
        }

        // The popup opens only once the major list has loaded and is not empty, with the current
        // major preselected.
        viewModel.getLiveDataGetAllMajorList().value.apply {
            if (this != null) {
                if (isNotEmpty()){
                    mMajorPop?.showPop(viewModel.getLiveDataGetAllMajorList().value!!,
                        viewModel.mMajorIndex,
                        "请选择专业",
                        "请输入", "0")
                }
            }
        }

    }

    /**
     * 切换资料类型POP
     */
    private fun clickType(){
        if(mTypePop == null) {
            mTypePop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    val typeList = viewModel.getLiveDataGetFileTypeList().value
                    // The type index comes from the item's position in the current type list, and
                    // the files are then reloaded for the stored major.
                    viewModel.mFileTypeListIndex = typeList!!.indexOf(item)

                    tv_title.text = viewModel.getLiveDataGetFileTypeList().value!![viewModel.mFileTypeListIndex].text

                    val mGetAllMajorListResult = DataBeanUtils.getStudentFileMajor()
                    if (mGetAllMajorListResult != null) {
                        val mRequest2 = GetStudentFileV3Request(
                            mGetAllMajorListResult.major_id.toString(),
                            viewModel.getLiveDataGetFileTypeList().value!![viewModel.mFileTypeListIndex].text,
                            mGetAllMajorListResult.type.toString(),
                            mGetAllMajorListResult.version_id.toString()
                        )
                        viewModel.getStudentFileV3(mRequest2)

                    }


                }

                override fun clickCancaler() {

                }

            })
        }

        // Like the major picker, this shows nothing until a non-empty type list exists.
        viewModel.getLiveDataGetFileTypeList().value.apply {
            if (this != null) {
                if (isNotEmpty()){
                    mTypePop?.showPop(viewModel.getLiveDataGetFileTypeList().value!!,
                        viewModel.mFileTypeListIndex,
                        "请选择资料类型",
                        "请输入", "0")
                }
            }
        }

    }

    // Routes taps on the toolbar title to the major picker and taps on the change-type icon to the
    // type picker.
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.toolbar_title -> {
                this.clickMajor()
            }
            R.id.iv_change_type -> {
                this.clickType()
            }
        }

    }


}
