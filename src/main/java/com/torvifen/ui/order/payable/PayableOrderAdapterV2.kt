/*
 * Binds the outermost row: a titled summary with state, total payable and total paid. Inside it
 * sits a nested PayableOrderAdapter of fee groups, which nests PayableOrderItemAdapter in turn.
 * That gives three levels: PayableDetailsResultV2, then TPayableDetailsInfoApp, then
 * TPayableDetailsInfoAppX. The whole row, children included, is drawn through a colour-matrix
 * paint so that some states can be greyed out.
 */
package com.torvifen.ui.order.payable

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderPayableV2Binding
import com.torvifen.ui.order.bean.PayableDetailsResultV2
import com.torvifen.utils.NumUtils

class PayableOrderAdapterV2: BaseQuickAdapter<PayableDetailsResultV2,BaseDataBindingHolder<RvOrderPayableV2Binding>>(R.layout.rv_order_payable_v2) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<RvOrderPayableV2Binding>, item: PayableDetailsResultV2) {
        // A new group adapter is made on every bind, even when the binding turns out to be null.
        val adapter= PayableOrderAdapter()
        val binding=holder.dataBinding
        binding?.let {
            it.recyclerView.layoutManager= LinearLayoutManager(context)
            it.recyclerView.adapter=adapter
            adapter.setList(item.t_PayableDetailsInfo_app)
            it.tvPayable.text="￥"+NumUtils.getTwoDecimal(item.feeTotal)
            // Unlike tvPayable, this total gets no currency sign.
            it.tvPaid.text=""+NumUtils.getTwoDecimal(item.payMoneyTotal)
            it.tvTitle.text= item.title
            it.tvStudentState.text=item.studentStateName
            item.run {
                val paint=Paint()
                val matrix=  ColorMatrix()
                // Student states 8005 and 8006 are shown greyed out
                if(item.studentStateId in listOf("8005","8006")){
                    matrix.setSaturation(0F)
                }else{
                    // Saturation 1 restores full colour. It must be set explicitly because a
                    // recycled holder keeps the previous row's layer paint.
                    matrix.setSaturation(1F)
                }
                val filter= ColorMatrixColorFilter(matrix)
                paint.colorFilter= filter
                // A hardware layer with this paint applies the filter to the row and all of its
                // child views at once.
                holder.itemView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }
        }
    }
}
