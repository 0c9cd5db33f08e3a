/*
 * Binds each payable fee group of the student order confirmation list. A group is shown only when
 * at least one of its detail entries is chosen. A shown group gets a fresh nested
 * StudentCreateConfirmItemAdapter that holds all of its details together with the group's ftype.
 */
package com.torvifen.ui.order.studentCreateOrderConfirm

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderStudentCreateConfirmBinding
import com.torvifen.ui.order.bean.TPayableDetailsInfoApp

class StudentCreateConfirmAdapter :
    BaseQuickAdapter<TPayableDetailsInfoApp, BaseDataBindingHolder<RvOrderStudentCreateConfirmBinding>>(R.layout.rv_order_student_create_confirm) {
    override fun convert(
        holder: BaseDataBindingHolder<RvOrderStudentCreateConfirmBinding>,
        item: TPayableDetailsInfoApp
    ) {
        val binding = holder.dataBinding ?: return
        // Counts chosen details. For example, details marked "1", "0" and "1" give 2, so the group
        // is shown; all "0" gives 0 and the group is hidden.
        var chosenCount = 0
        item.t_PayableDetailsInfoList_app.forEach {
            if (it.isChoose == "1"){
                chosenCount++
            }
        }
        if (chosenCount == 0){
            binding.cl.visibility = View.GONE
        } else{
            binding.cl.visibility = View.VISIBLE
            // A new nested adapter is built on every bind, so a recycled holder never keeps the
            // rows of a previous group.
            val adapter = StudentCreateConfirmItemAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            adapter.setList(item.t_PayableDetailsInfoList_app,item.ftype)
        }
    }
}
