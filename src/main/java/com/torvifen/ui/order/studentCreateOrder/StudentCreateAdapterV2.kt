/*
 * Shows one payable record per row. A nested StudentCreateAdapter lists the record's fee groups,
 * and text views show the title, student state and totals. The whole row is drawn in colour or in
 * greyscale, depending on the record's state id.
 */
package com.torvifen.ui.order.studentCreateOrder

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderStudentCreateV2Binding
import com.torvifen.ui.order.bean.PayableDetailsResultV2
import com.torvifen.utils.NumUtils

class StudentCreateAdapterV2 : BaseQuickAdapter<PayableDetailsResultV2, BaseDataBindingHolder<RvOrderStudentCreateV2Binding>>(R.layout.rv_order_student_create_v2) {
    override fun convert(holder: BaseDataBindingHolder<RvOrderStudentCreateV2Binding>, item: PayableDetailsResultV2) {
        val binding = holder.dataBinding
        // A new inner adapter and layout manager are made on every bind, so the nested list always
        // holds the current item's groups and not those of a recycled row.
        val adapter = StudentCreateAdapter()
        if (binding != null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            adapter.setList(item.t_PayableDetailsInfo_app)
            binding.tvPayable.text = "￥${NumUtils.getTwoDecimal(item.feeTotal)}"
            binding.tvPaid.text = "${NumUtils.getTwoDecimal(item.payMoneyTotal)}"
            binding.tvTitle.text = item.title
            binding.tvStudentState.text = item.studentStateName

            //设置灰色
            val paint = Paint()
            val cMatrix = ColorMatrix()
            // Saturation 1 leaves colours as they are and 0 turns them grey. Only the state ids
            // 8005 and 8006 get the grey filter. The filter is rebuilt on every bind, so a reused
            // row never keeps the previous item's filter.
            if (item.studentStateId != "8005" && item.studentStateId != "8006") {
                //彩色
                cMatrix.setSaturation(1f)
            } else {
                //灰色
                cMatrix.setSaturation(0f)
            }
            paint.colorFilter = ColorMatrixColorFilter(cMatrix)
            // A hardware layer drawn with this paint applies the colour filter to the row view and
            // all of its children at once.
            holder.itemView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }
}
