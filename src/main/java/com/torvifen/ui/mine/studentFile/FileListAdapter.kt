/*
 * Binds each StudentFileResultV2 to a row holding a nested vertical RecyclerView, whose
 * StudentFileTypeAdapter is filled from the item's t_StudentFileInfo_app list so each group's
 * entries render as an inner list.
 */
package com.torvifen.ui.mine.studentFile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.mine.api.entity.StudentFileResultV2

class FileListAdapter : BaseQuickAdapter<StudentFileResultV2, BaseViewHolder>(R.layout.vp_home_student_file_list) {

    val TAG = "StudentFileAdapter"

    override fun convert(holder: BaseViewHolder, item: StudentFileResultV2) {

        // A new adapter and layout manager are attached on every bind, so a recycled row shows
        // only the current item's entries.
        val studentFileTypeAdapter = StudentFileTypeAdapter()

        val recycler = holder.getView<RecyclerView>(com.edu.jgxl.R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = studentFileTypeAdapter

        studentFileTypeAdapter.setList(item.t_StudentFileInfo_app)

    }
}
