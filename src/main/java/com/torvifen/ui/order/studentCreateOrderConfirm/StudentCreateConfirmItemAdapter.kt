/*
 * Lists one group's fee details, each with an amount field where the user types how much to pay
 * now. convert shows the unpaid remainder and attaches a text watcher to the amount field. On each
 * edit, input writes the typed amount back into the item's inputMoney and caps it at the
 * remainder. It then posts a STUDENT_CREATE_CONFIRM_FORMT_PRICE event so subscribers can recompute
 * from the updated items. Rows whose isChoose is not "1" stay bound but are hidden.
 */
package com.torvifen.ui.order.studentCreateOrderConfirm

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.common.base.BaseEvent
import com.torvifen.databinding.RvOrderStudentCreateConfirmItemBinding
import com.torvifen.ui.order.bean.TPayableDetailsInfoAppX
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper
import org.greenrobot.eventbus.EventBus

class StudentCreateConfirmItemAdapter :
    BaseQuickAdapter<TPayableDetailsInfoAppX, BaseDataBindingHolder<RvOrderStudentCreateConfirmItemBinding>>(R.layout.rv_order_student_create_confirm_item) {
    var ftype = 1
    /**
     * Replaces the rows and also records the group's ftype beside them.
     */
    fun setList(list: Collection<TPayableDetailsInfoAppX>?, ftype: Int) {
        super.setList(list)
        this.ftype = ftype
    }
    override fun convert(
        holder: BaseDataBindingHolder<RvOrderStudentCreateConfirmItemBinding>,
        item: TPayableDetailsInfoAppX
    ) {
        val binding = holder.dataBinding!!
        if (item.isChoose == "1") {
            binding.cl.visibility = View.VISIBLE
        } else {
            binding.cl.visibility = View.GONE
        }
        binding.tvTypeName.text = item.feeType_Name
        // Shows what is still unpaid, fee minus payMoney. For example, fee 100 with payMoney 30
        // shows ￥ followed by 70 formatted by NumUtils.getTwoDecimal.
        binding.tvFee.text = "￥${NumUtils.getTwoDecimal(item.fee-item.payMoney)}"
        binding.etPayMoney.hint = NumUtils.getTwoDecimal(item.inputMoney)
        (binding.etPayMoney.tag as? TextWatcher)?.let { binding.etPayMoney.removeTextChangedListener(it) }
        // The new watcher is stored in the tag so the next bind of this holder can find it and
        // detach it.
        binding.etPayMoney.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                input(binding,item)
            }
        }.also { binding.etPayMoney.addTextChangedListener(it) }
        // Focusing the field clears the hint so the user starts from an empty field.
        binding.etPayMoney.setOnFocusChangeListener { view, b ->
            if (b) {
                (view as AppCompatEditText).hint = ""
            }
        }
    }

    /**
     * Runs after every text change. The item is updated in place, so the posted event carries no
     * data and subscribers must read the amounts from the items.
     */
    fun input(binding: RvOrderStudentCreateConfirmItemBinding,item: TPayableDetailsInfoAppX) {
        val text = binding.etPayMoney.text.toString()
        if (text.isEmpty()) {
            // An empty field counts as paying nothing, and the event is still posted.
            item.inputMoney = 0.00
            EventBus.getDefault().post(BaseEvent("STUDENT_CREATE_CONFIRM_FORMT_PRICE", ""))
        }else{
            try {
                item.inputMoney = binding.etPayMoney.text.toString().toDouble()
                // Caps the amount at the remainder. For example, fee 100, payMoney 30 and a typed
                // 80 give 110, which is over 100, so inputMoney becomes 70 and the field is
                // rewritten.
                if (item.inputMoney + item.payMoney > item.fee){
                    ToastHelper.showToast("不可超过${NumUtils.getTwoDecimal(item.fee-item.payMoney)}")
                    item.inputMoney = item.fee-item.payMoney
                    // setText fires this watcher again. That second pass sees 70 + 30, which is
                    // not over 100, so it only posts the event.
                    binding.etPayMoney.setText(NumUtils.getTwoDecimal(item.inputMoney))
                }
                EventBus.getDefault().post(BaseEvent("STUDENT_CREATE_CONFIRM_FORMT_PRICE", ""))
            }catch (e:Exception){
                ToastHelper.showToast("请输入数字")
                item.inputMoney = item.fee-item.payMoney
                binding.etPayMoney.setText(NumUtils.getTwoDecimal(item.inputMoney))
                EventBus.getDefault().post(BaseEvent("STUDENT_CREATE_CONFIRM_FORMT_PRICE", ""))
            }
        }
    }
}
