/*
 * Binds each student file entry to a row that shows an optional type name and a status label with
 * an icon. Tapping a row opens StudentFileInfoActivity and passes it the whole entry.
 */
package com.torvifen.ui.mine.studentFile

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.mine.api.entity.StudentFileResult

class StudentFileTypeAdapter :
    BaseQuickAdapter<StudentFileResult, BaseViewHolder>(R.layout.rv_home_student_file_type) {
    val TAG: String = "StudentFileAdapter"

    override fun convert(holder: BaseViewHolder, item: StudentFileResult) {

        val mTextView = holder.getView<TextView>(R.id.tv_name)

        val mTextView2 = holder.getView<TextView>(R.id.tv_name2)

        // Uses GONE so the row collapses. The else branch must set VISIBLE again, because recycled
        // rows keep the visibility of the entry they showed before.
        if (item.fileType_name.isNullOrEmpty()){
            mTextView2.visibility = View.GONE
        }else{
            mTextView2.visibility = View.VISIBLE
            mTextView2.text = item.fileType_name
        }

        when {
            item.status == 0 ->{
                holder.setText(R.id.tv_status, "未上传")
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_student_status0)

            }
            item.status == 3 ->{
                holder.setText(R.id.tv_status, "已驳回")
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_student_status0)
            }
            item.studentstatus == 0 ->{
                holder.setText(R.id.tv_status, "未确认")
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_student_status1)
            }
            else ->{
                holder.setText(R.id.tv_status, "已确认")
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_student_status2)
            }


        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context, StudentFileInfoActivity::class.java)
            // Putting the entry in as an extra requires StudentFileResult to be Serializable or
            // Parcelable.
            intent.putExtra("STUDENT_IMG_FILE", item)
            context.startActivity(intent)
        }

    }

}
