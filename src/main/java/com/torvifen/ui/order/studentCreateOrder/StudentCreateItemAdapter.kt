/*
 * Shows the fee lines inside one group. The paid amount is coloured by the group's ftype, and a
 * choose icon is shown only for lines flagged isFee. Tapping a row flips the line's choose flag
 * between "1" and "0" on the item itself. The checkout screen later counts those flags.
 */
package com.torvifen.ui.order.studentCreateOrder

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderStudentCreateItemBinding
import com.torvifen.ui.order.bean.TPayableDetailsInfoAppX
import com.torvifen.utils.NumUtils

class StudentCreateItemAdapter : BaseQuickAdapter<TPayableDetailsInfoAppX, BaseDataBindingHolder<RvOrderStudentCreateItemBinding>>(R.layout.rv_order_student_create_item) {

    /**
     * One ftype serves every row in this adapter. It stays at 1 until the two-argument setList
     * assigns the group's value.
     */
    var ftype = 1
    fun setList(mData: Collection<TPayableDetailsInfoAppX>, ftype: Int) {
        // Callers must use this overload rather than the inherited setList; otherwise ftype keeps
        // whatever value it had before.
        super.setList(mData)
        this.ftype = ftype
    }

    override fun convert(holder: BaseDataBindingHolder<RvOrderStudentCreateItemBinding>, item: TPayableDetailsInfoAppX) {
        val binding = holder.dataBinding!!
        binding.tvPayMoney.setTextColor(
            context.resources.getColor(
                when (ftype) {
                    1 -> {
                        R.color.color5699ff
                    }
                    2 -> {
                        R.color.color4dc656
                    }
                    3 -> {
                        R.color.colorfe664b
                    }
                    else -> {
                        R.color.colorff781c
                    }
                }
            )
        )

        if (item.isFee) {
            binding.ivChoose.visibility = View.VISIBLE
            if (item.isChoose() == "1") {
                binding.ivChoose.setImageResource(R.mipmap.ic_choose_y)
            } else {
                binding.ivChoose.setImageResource(R.mipmap.ic_choose_n)
            }
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            binding.ivChoose.visibility = View.INVISIBLE
        }
        binding.tvTypeName.text = item.feeType_Name
        binding.tvFee.text = "￥${NumUtils.getTwoDecimal(item.fee)}"

        binding.tvPayMoney.text = "￥${NumUtils.getTwoDecimal(item.payMoney)}"


        // The tap changes the item's flag and the icon directly, without notifying the adapter.
        // Because the state lives in the item, a later rebind shows the same choice.
        holder.itemView.setOnClickListener {
            if (item.isFee) {
                binding.ivChoose.visibility = View.VISIBLE
                if (item.isChoose() == "1") {
                    item.setChoose("0")
                    binding.ivChoose.setImageResource(R.mipmap.ic_choose_n)
                } else {
                    item.setChoose("1")
                    binding.ivChoose.setImageResource(R.mipmap.ic_choose_y)
                }
            } else {
                binding.ivChoose.visibility = View.INVISIBLE
            }
        }
    }
}
