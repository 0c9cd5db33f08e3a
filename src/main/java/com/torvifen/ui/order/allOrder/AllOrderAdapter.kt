/*
 * Renders one order row of the all-orders list from a PaidDetailsResult. convert fills in the
 * texts, and formatView, which it calls first, sets the colors, status label, paid-amount line,
 * badge image and the action buttons that show. formatView first hides every optional view, then
 * re-shows only what the item's isMb and orderStatus call for, because a recycled holder still
 * carries the previous row's state. An isMb of "2" takes precedence over orderStatus; otherwise
 * orderStatus picks one of five branches, -2 to 2. AllOrderFragment registers these button ids for
 * child clicks.
 */
package com.torvifen.ui.order.allOrder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderAllBinding
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.utils.NumUtils

/**
 * The item layout is rv_order_all, and each PaidDetailsResult is bound through a data-binding
 * holder.
 */
class AllOrderAdapter : BaseQuickAdapter<PaidDetailsResult, BaseDataBindingHolder<RvOrderAllBinding>>(R.layout.rv_order_all) {


    /**
     * Called for each bound row. Styling runs before the texts are set, and the two touch separate
     * properties, so the order does not change the result.
     */
    override fun convert(holder: BaseDataBindingHolder<RvOrderAllBinding>, item: PaidDetailsResult) {
        // If the holder has no binding, the row is left as it was, with no styling or text
        // applied.
        val binding: RvOrderAllBinding = holder.dataBinding ?: return
        formatView(item, binding)
        binding.tvTitlee.setText(item.title)
        binding.tvTitle.setText(item.feeType_Names)
        // tv1 shows the order fee after a yuan sign, while tvCount in formatView shows payMoney,
        // so the two amounts can differ on one row.
        binding.tv1.setText("￥" + NumUtils.getTwoDecimal(item.fee))
        binding.tv2.setText(item.orderNum)
        binding.tv3.setText(item.createDate)
        binding.tv4.setText(item.feeDate)

    }

    /**
     * Each call first hides these nine views, so a button shown for the previous item on this
     * holder does not carry over to the next one. Text colors and tvStatus are not reset here;
     * each branch sets them itself.
     */
    private fun formatView(item: PaidDetailsResult, binding: RvOrderAllBinding) {
        binding.llPayTime.setVisibility(View.GONE)
        binding.textCount.setVisibility(View.GONE)
        binding.tvCount.setVisibility(View.GONE)
        binding.ivPass.setVisibility(View.GONE)
        binding.btnDel.setVisibility(View.GONE)
        binding.btnPay.setVisibility(View.GONE)
        binding.btnInvoice.setVisibility(View.GONE)
        binding.btnProof.setVisibility(View.GONE)
        binding.btnReceipt.setVisibility(View.GONE)
        // isMb "2" overrides orderStatus completely. The row is greyed like a completed order
        // but gets the ic_order_all_2 badge instead of ic_order_all_1. Any other isMb value goes
        // to the status switch.
        if (item.isMb == "2") {
            // Any exception in this block is caught and dropped, so the row keeps whatever styling
            // was applied before the failing call.
            try {
                binding.tvTitle.setTextColor(context.resources.getColor(R.color.colorafafaf))
                binding.tvStatus.setVisibility(View.GONE)
                binding.tvStatus.setText("已转结")
                binding.tv1.setTextColor(context.resources.getColor(R.color.colorafafaf))
                binding.tv2.setTextColor(context.resources.getColor(R.color.colorafafaf))
                binding.tv3.setTextColor(context.resources.getColor(R.color.colorafafaf))
                binding.tv4.setTextColor(context.resources.getColor(R.color.colorafafaf))
                binding.llPayTime.setVisibility(View.VISIBLE)
                binding.textCount.setVisibility(View.VISIBLE)
                binding.tvCount.setVisibility(View.VISIBLE)
                // This is the same paid-amount line as in the completed branch, fed from payMoney
                // rather than fee.
                binding.tvCount.setText("￥" + NumUtils.getTwoDecimal(item.payMoney))
                binding.ivPass.setVisibility(View.VISIBLE)
                binding.ivPass.setImageResource(R.mipmap.ic_order_all_2)
            } catch (e: Exception) {
            }
        } else {
            // Only -2, -1, 0, 1 and 2 have branches. For any other value only the reset above
            // applies, so colors and tvStatus stay as this holder last had them.
            when (item.orderStatus) {
                -2 -> {
                    // -2 and -1 differ only in the status text. Both use a dark title and values
                    // with a blue status label, and show the pay-time row without an amount or
                    // badge.
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tvStatus.setVisibility(View.VISIBLE)
                    binding.tvStatus.setTextColor(context.resources.getColor(R.color.color4ba4fe))
                    binding.tvStatus.setText("驳回")
                    binding.tv1.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv2.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv3.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv4.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.llPayTime.setVisibility(View.VISIBLE)
                }
                -1 -> {
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tvStatus.setVisibility(View.VISIBLE)
                    binding.tvStatus.setTextColor(context.resources.getColor(R.color.color4ba4fe))
                    binding.tvStatus.setText("待审核")
                    binding.tv1.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv2.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv3.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv4.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.llPayTime.setVisibility(View.VISIBLE)
                }
                0 -> {
                    // btnDel appears only for statuses 0 and 1, and only when isMb is "3".
                    if (item.isMb == "3") //可删除状态
                    {
                        binding.btnDel.setVisibility(View.VISIBLE)
                    }
                    // Unfinished orders get an orange title and status plus the pay button. The
                    // values stay dark.
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.colorfe664b))
                    binding.tvStatus.setVisibility(View.VISIBLE)
                    binding.tvStatus.setTextColor(context.resources.getColor(R.color.colorfe664b))
                    binding.tvStatus.setText("未完成")
                    binding.tv1.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv2.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv3.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv4.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.btnPay.setVisibility(View.VISIBLE)
                }
                1 -> {
                    if (item.isMb == "3") //可删除状态
                    {
                        binding.btnDel.setVisibility(View.VISIBLE)
                    }
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.colorfe664b))
                    binding.tvStatus.setVisibility(View.VISIBLE)
                    binding.tvStatus.setTextColor(context.resources.getColor(R.color.colorfe664b))
                    binding.tvStatus.setText("待完成")
                    binding.tv1.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv2.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv3.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.tv4.setTextColor(context.resources.getColor(R.color.color2c2c2e))
                    binding.btnPay.setVisibility(View.VISIBLE)
                    // Status 1 adds the proof button when proofUrl is neither null nor empty;
                    // status 0 never shows it.
                    if (!item.proofUrl.isNullOrEmpty()) {
                        binding.btnProof.setVisibility(View.VISIBLE)
                    }
                }
                // Completed orders are greyed like the isMb "2" case but use the ic_order_all_1
                // badge. They can show up to three document buttons, each only when its own URL is
                // non-empty; for example, invoiceurl set with the other two empty shows btnInvoice
                // alone.
                2 -> {
                    binding.tvTitle.setTextColor(context.resources.getColor(R.color.colorafafaf))
                    binding.tvStatus.setVisibility(View.GONE)
                    binding.tvStatus.setText("已完成")
                    binding.tv1.setTextColor(context.resources.getColor(R.color.colorafafaf))
                    binding.tv2.setTextColor(context.resources.getColor(R.color.colorafafaf))
                    binding.tv3.setTextColor(context.resources.getColor(R.color.colorafafaf))
                    binding.tv4.setTextColor(context.resources.getColor(R.color.colorafafaf))
                    binding.llPayTime.setVisibility(View.VISIBLE)
                    binding.textCount.setVisibility(View.VISIBLE)
                    binding.tvCount.setVisibility(View.VISIBLE)
                    binding.tvCount.setText("￥" + NumUtils.getTwoDecimal(item.payMoney))
                    binding.ivPass.setVisibility(View.VISIBLE)
                    binding.ivPass.setImageResource(R.mipmap.ic_order_all_1)

                    if (!item.invoiceurl.isNullOrEmpty()) {
                        binding.btnInvoice.setVisibility(View.VISIBLE)
                    }
                    if (!item.proofUrl.isNullOrEmpty()) {
                        binding.btnProof.setVisibility(View.VISIBLE)
                    }
                    if (!item.receiptUrl.isNullOrEmpty()) {
                        binding.btnReceipt.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }
}
