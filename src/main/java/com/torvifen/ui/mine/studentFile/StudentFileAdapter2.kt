/*
 * Binds each GetFileTypeInfoResult to a data-bound row showing the type name with its total count,
 * plus a status label and badge whose text and background are chosen by status. Tapping a row
 * opens StudentFileListTypeActivity with the item's reserve value as the STUDENT_FILE_TYPE_TEXT
 * extra, which is the only data passed to that screen.
 */
package com.torvifen.ui.mine.studentFile

import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvHomeStudentFile2Binding
import com.torvifen.ui.mine.api.entity.GetFileTypeInfoResult
import com.torvifen.utils.ToastHelper

class StudentFileAdapter2 : BaseQuickAdapter<GetFileTypeInfoResult, BaseDataBindingHolder<RvHomeStudentFile2Binding>>(R.layout.rv_home_student_file2) {

    val TAG = "StudentFileAdapter"

    override fun convert(
        holder: BaseDataBindingHolder<RvHomeStudentFile2Binding>,
        item: GetFileTypeInfoResult
    ) {
        val binding: RvHomeStudentFile2Binding = holder.dataBinding!!

        binding.apply {
            // Name is reserve followed by count in parentheses, e.g. reserve "A" and count 5 give
            // "A(5)".
            tvName.text = "${item.reserve}(${item.count})"

            // Status 1 shows how many files are still outstanding: count 10 and stuFileCount 7
            // give a badge of 3. Status 2 shows dqrCount, statuses 3 and 4 show an icon with no
            // text, and any other status sets nothing here.
            if (item.status == 1) {
                textStatus.text = "待完善"
                tvStatus.text = "${(item.count - item.stuFileCount)}"

                tvStatus.setBackgroundResource(R.drawable.shape_radius_9999_ff3d3d)
            } else if (item.status == 2) {
                textStatus.text = "待确认"
                tvStatus.text = "${item.dqrCount}"

                tvStatus.setBackgroundResource(R.drawable.shape_radius_9999_ff9f0a)
            } else if (item.status == 3) {
                textStatus.text = "已完善"
                tvStatus.text = ""

                tvStatus.setBackgroundResource(R.mipmap.ic_student_status2)
            } else if (item.status == 4) {
                textStatus.text = "已驳回"
                tvStatus.text = ""

                tvStatus.setBackgroundResource(R.mipmap.ic_student_status0)
            }

            holder.itemView.setOnClickListener {
                val intent: Intent = Intent(context, StudentFileListTypeActivity::class.java)
                // A null or empty reserve stops with a toast before the list screen is started,
                // because that screen receives nothing else.
                if (item.reserve.isNullOrEmpty()) {
                    ToastHelper.showToast("参数错误")
                    return@setOnClickListener
                }
                intent.putExtra("STUDENT_FILE_TYPE_TEXT", "${item.reserve}")
                context.startActivity(intent)
            }
        }
    }
}
