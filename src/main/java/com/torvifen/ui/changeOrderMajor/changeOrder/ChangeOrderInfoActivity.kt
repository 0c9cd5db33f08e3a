/*
 * Shows a single student refund record and lets the user confirm or reject it. The flow starts
 * with the refund id from the launching intent. A fetch through the view model lands in
 * liveDataStudentRefundInfo, whose observer fills the line-item list and then lays out the page
 * for the record's review status and payment mode. While the status is 0, the bank fields, the
 * payment-mode popup and the QR image picker are editable. The confirm and reject buttons open one
 * shared input popup, whose callback checks the input and posts the decision; the reply toasts and
 * closes the screen.
 */
package com.torvifen.ui.changeOrderMajor.changeOrder

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundInfoResult
import com.torvifen.ui.changeOrderMajor.net.ViewModel
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.image.GlideEngine
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.photoDialog.PhotoDialog
import com.torvifen.widget.popupwindow.InputPopupWindow

/**
 * The layout comes from layoutId(), and views are looked up by id each time they are used, so
 * every method here assumes that layout is set.
 */
class ChangeOrderInfoActivity : BaseActivity<ViewModel, ViewDataBinding>(), View.OnClickListener {

    /**
     * TITLE1 and TITLE3 are more than popup headings: the input popup hands the title back, and
     * its callback compares against them to tell a confirm from a reject.
     */
    val TITLE1 = "确认意见"
    val TITLE3 = "驳回意见"

    var TAG = "ChangeOrderInfoActivity"

    /**
     * Filled from the intent in initView and sent unchanged with every confirm or reject request.
     */
    var refund_id = ""
    var adapter = ChangeOrderInfoAdapter()
    var appendixAdapter = AppendixAdapter()

    //收款方式 1 银联  2 扫码
    var payMode = 1
    /**
     * Stays empty until the user picks a new QR image; it is then sent with the decision and
     * stands in for the server image in checkInput.
     */
    var imageBase64 = ""
    var popPayType: PopPayType? = null
    var inputPopupWindow: InputPopupWindow? = null

    /**
     * Holds the same list that is given to appendixAdapter, so a tapped position in the thumbnail
     * row indexes the right image for the viewer.
     */
    var appendixList = arrayListOf<String>()


    override fun initView(savedInstanceState: Bundle?) {
        // The activity must be started with a REFUND_ID extra; without it the !! throws before any
        // view is set up.
        refund_id = intent.getStringExtra("REFUND_ID")!!

        initHead()
        initRecycler()
        initPopup()
    }


    /**
     * 顶部的信息显示
     */
    fun initHead() {
        //距离顶部须加上 手机刘海的高度
        var layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // The cast needs the parent of cl to be a FrameLayout. The cutout height is added to
        // whatever margin the layout already gives, so a 24px margin with a 30px cutout becomes
        // 54px.
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "退费详情"
        findViewById<AppCompatImageView>(R.id.iv_back)
            .setImageResource(R.mipmap.ic_fold_line_left_black)

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }


    override fun initData() {

        // Runs on every emission of the refund record. The current value is also read later by
        // onClick and checkInput as the record being edited.
        viewModel.liveDataStudentRefundInfo.observe(this, {

            adapter.setList(it.t_StudentRefundInfoList_app)

            formatData(it)
        })

        // Fires once the confirm or reject request returns, so a successful submit always ends
        // this screen.
        viewModel.liveDataRefundConfirmOrReject.observe(this, {
            ToastHelper.showToast("修改完成")
            finish()
        })


        // Starts the only fetch; everything shown on the page waits for its result in the observer
        // above.
        viewModel.getStudentRefundInfo(refund_id)
    }

    /**
     * 根据收款类型和审核类型显示界面
     */
    fun formatData(it: StudentRefundInfoResult) {

        //退费编号
        findViewById<AppCompatTextView>(R.id.tv_order_no).text = it?.id
        //退费类型
        findViewById<AppCompatTextView>(R.id.tv_change_type).text = it?.refundTypeName
        //申请时间
        findViewById<AppCompatTextView>(R.id.tv_time).text = it?.createtime
        //变更说明
        findViewById<AppCompatTextView>(R.id.tv_change_info).text = it?.why

        //学生名字
        findViewById<AppCompatTextView>(R.id.tv_user_name).text = it?.name
        //学号
        findViewById<AppCompatTextView>(R.id.tv_id).text = it?.personId
        //合计退费金额
        findViewById<AppCompatTextView>(R.id.tv_total).text = "合计退费金额：${it?.refundTotal}"

        //学生开户名：khm
        findViewById<AppCompatEditText>(R.id.et_bank_user_name).setText(it?.khm)
        //学生开户银行行：khh
        findViewById<AppCompatEditText>(R.id.et_bank_name).setText(it?.khh)
        //学生开户银行帐号：khsk
        findViewById<AppCompatEditText>(R.id.et_bank_no).setText(it?.khsk)
        //二维码
        ImageLoadUtils.loadImg(
            this,
            it?.skewm,
            R.mipmap.ic_change_order_empty,
            findViewById<AppCompatImageView>(R.id.iv_qrcode)
        )

        //申请人的审核意见
        findViewById<AppCompatTextView>(R.id.tv_reject).text = it?.rejectRemark
        //申请人的审核时间
        findViewById<AppCompatTextView>(R.id.tv_reject_time).text = it?.rejectTime
        //审核人审核意见
        findViewById<AppCompatTextView>(R.id.tv_review).text = it?.reviewerRemark
        //审核人审核时间
        findViewById<AppCompatTextView>(R.id.tv_review_time).text = it?.reviewerTime

        //审核状态0待审核，1拒绝，2通过，3驳回,4上传凭证,5完成
        initStatus(it)

        //收款方式 1 银联  2 扫码
        payMode = it?.payMode!!

        // Runs after payMode has been copied from the record, so the bank or QR section matches
        // the server value until the user changes it in the popup.
        formatPayMode()
    }


    /**
     * 根据审核状态 确定下面的按钮和是否可编辑
     */
    fun initStatus(it: StudentRefundInfoResult) {

        // Every emission first resets to the read-only layout: fields disabled, bottom buttons
        // hidden, both opinion cards shown, appendix hidden. The when below then only overrides
        // what differs, so nothing from an earlier status carries over.
        findViewById<AppCompatTextView>(R.id.tv_status).text = it.reviewStatusName
        findViewById<AppCompatEditText>(R.id.et_bank_user_name).isEnabled = false
        findViewById<AppCompatEditText>(R.id.et_bank_name).isEnabled = false
        findViewById<AppCompatEditText>(R.id.et_bank_no).isEnabled = false
        findViewById<ConstraintLayout>(R.id.bg_bottom).visibility = View.GONE
        findViewById<CardView>(R.id.card_reject).visibility = View.VISIBLE
        findViewById<CardView>(R.id.card_review).visibility = View.VISIBLE
        findViewById<Group>(R.id.group_appendix).visibility = View.GONE

        // Any status outside 0 to 5 keeps the read-only reset above unchanged.
        when (it.reviewStatus) {
            // Status 0 is the only editable state. It unlocks the bank fields and shows the
            // confirm and reject buttons. No opinions exist yet, so it hides both cards.
            0 -> {
                //可编辑
                findViewById<AppCompatEditText>(R.id.et_bank_user_name).isEnabled = true
                findViewById<AppCompatEditText>(R.id.et_bank_name).isEnabled = true
                findViewById<AppCompatEditText>(R.id.et_bank_no).isEnabled = true
                findViewById<ConstraintLayout>(R.id.bg_bottom).visibility = View.VISIBLE
                findViewById<CardView>(R.id.card_reject).visibility = View.GONE
                findViewById<CardView>(R.id.card_review).visibility = View.GONE
            }

            //1拒绝  审核人的界面
            1 -> {
                findViewById<CardView>(R.id.card_review).visibility = View.GONE
            }

            //2通过  审核人的界面
            2 -> {
                //显示通过
                findViewById<AppCompatTextView>(R.id.tv_status)
                    .setBackgroundResource(R.drawable.shape_radius_2_c8facb)
                findViewById<AppCompatTextView>(R.id.tv_status).setTextColor(resources.getColor(R.color.color4dc656))

                findViewById<CardView>(R.id.card_review).visibility = View.GONE
            }

            //3驳回  审核人的界面 显示 驳回意见
            3 -> {
                //显示驳回
                findViewById<AppCompatTextView>(R.id.tv_status)
                    .setBackgroundResource(R.drawable.shape_radius_2_ffe6da)
                // Here card_reject stays visible, and card_review shows only when a reviewer
                // remark exists. An empty or null remark hides it.
                findViewById<AppCompatTextView>(R.id.tv_status).setTextColor(resources.getColor(R.color.colorfe664b))

                //驳回时，显示驳回理由
                var reviewerRemark = it.reviewerRemark
                if (reviewerRemark.isNullOrEmpty()) {
                    findViewById<CardView>(R.id.card_review).visibility = View.GONE
                }
            }

            //4上传凭证  审核人的界面  下面是上传的凭证照片
            4 -> {
                //显示通过
                findViewById<AppCompatTextView>(R.id.tv_status)
                    .setBackgroundResource(R.drawable.shape_radius_2_c8facb)
                findViewById<AppCompatTextView>(R.id.tv_status).setTextColor(resources.getColor(R.color.color4dc656))

                //上传凭证图
                findViewById<Group>(R.id.group_appendix).visibility = View.VISIBLE

                // The list is rebuilt rather than appended to, so a repeated emission does not add
                // duplicates. Empty slots are skipped while the order is kept: with only appendix1
                // and appendix3 set, the list is those two at positions 0 and 1.
                appendixList = arrayListOf()
                if (!it.appendix1.isNullOrEmpty()) {
                    appendixList.add(it.appendix1)
                }
                if (!it.appendix2.isNullOrEmpty()) {
                    appendixList.add(it.appendix2)
                }
                if (!it.appendix3.isNullOrEmpty()) {
                    appendixList.add(it.appendix3)
                }
                if (!it.appendix4.isNullOrEmpty()) {
                    appendixList.add(it.appendix4)
                }
                appendixAdapter.setList(appendixList)
            }

            //5完成  审核人的界面
            5 -> {
                // Completed records hide both opinion cards and show only the status and the
                // details.
                findViewById<CardView>(R.id.card_reject).visibility = View.GONE
                findViewById<CardView>(R.id.card_review).visibility = View.GONE
            }
        }
    }

    /**
     * 根据收款方式变化显示  1 银联  2 扫码
     */
    fun formatPayMode() {
        //1 银联
        if (payMode == 1) {
            // Only payMode 1 shows the bank group. Any other value, 2 or not, falls into the QR
            // branch.
            findViewById<Group>(R.id.group_bank).visibility = View.VISIBLE
            findViewById<Group>(R.id.group_qrcode).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_return_type).text = "银联"
        } else {
            findViewById<Group>(R.id.group_bank).visibility = View.GONE
            findViewById<Group>(R.id.group_qrcode).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_return_type).text = "扫码"
        }
    }


    fun initRecycler() {
        // A vertical list for the refund line items, filled by the observer in initData.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter


        // A horizontal row of voucher thumbnails, filled only when the status is 4.
        findViewById<RecyclerView>(R.id.recycler_appendix).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_appendix).adapter = appendixAdapter
        appendixAdapter.setOnItemClickListener { adapter, view, position ->
            if (appendixList.isNotEmpty()) {
                // The viewer opens at the thumbnail that was tapped.
                PhotoDialog.fastShow(this, appendixList, position, false)
            }
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.bg_return_type -> {
                Log.e(TAG, "onClick: 111111111111111")
                //收款方式
                if (viewModel.liveDataStudentRefundInfo.value?.reviewStatus == 0) {
                    showPayTypePopup()
                }
            }
            //确认  非必填
            R.id.btn_confirm -> {
                showInputPopup(TITLE1, "请在此输入确认意见（非必填）")
            }
            R.id.btn_reject -> {
                showInputPopup(TITLE3, "请在此输入驳回意见（必填）")
            }
            //修改二维码
            R.id.iv_qrcode -> {
                //收款方式
                if (viewModel.liveDataStudentRefundInfo.value?.reviewStatus == 0) {
                    // A pending record replaces the QR image with one from the gallery. In any
                    // other state, or before loading, tapping only previews the server image, if
                    // there is one.
                    startSelector()
                } else {
                    var skewm = viewModel.liveDataStudentRefundInfo.value?.skewm
                    if (!skewm.isNullOrEmpty()) {
                        var list = arrayListOf<String>()
                        list.add(viewModel.liveDataStudentRefundInfo.value?.skewm!!)
                        PhotoDialog.fastShow(this, list, 0, false)
                    }
                }


            }
        }
    }

    //开始选择照片
    fun startSelector() {
        // Lets the user pick one image, crop it and compress it. The compressed file is then
        // turned into imageBase64 for upload.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(1)// 单选
            .isGif(false)// 是否GIF
            .isEnableCrop(true)
            .rotateEnabled(false)
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
            .setCircleStrokeWidth(2)
            .isCompress(true)// 是否压缩
            .compressQuality(60)// 图片压缩后输出质量 0~ 100
            .cutOutQuality(60)// 裁剪输出质量
            .synOrAsy(true)//同步true或异步false 压缩
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
            .theme(R.style.picture_WeChat_style)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Only the first result is used, since the selector is set to single choice.
                    // Cancelling leaves imageBase64 and the shown image as they were.
                    if (result.isNotEmpty()) {
                        var localMedia = result[0]
                        imageBase64 =
                            Base64Utils.image2Base64(localMedia?.compressPath)
                        //然后显示
                        var bitmap =
                            Base64Utils.base64toBitmap(imageBase64)
                        // The preview is drawn from the decoded base64, so what appears is the
                        // same data that will be uploaded.
                        Glide.with(this@ChangeOrderInfoActivity)
                            .load(bitmap)
                            .into(findViewById<AppCompatImageView>(R.id.iv_qrcode))

                    }
                }

                override fun onCancel() {}
            })
    }


    /**
     * 判断是否已经输入了信息
     */
    fun checkInput(): Boolean {

        // Bank mode needs all three fields filled, checked in order. It stops at the first empty
        // one with the same toast, so a blank account name returns false without looking at the
        // other two.
        if (payMode == 1) {

            var userName =
                findViewById<AppCompatEditText>(R.id.et_bank_user_name).text.toString()
            if (userName.isEmpty()) {
                //判断是否有信息
                ToastHelper.showToast("请填写完整信息")
                return false
            }
            var bankName =
                findViewById<AppCompatEditText>(R.id.et_bank_name).text.toString()
            if (bankName.isEmpty()) {
                //判断是否有信息
                ToastHelper.showToast("请填写完整信息")
                return false
            }
            var bankNo =
                findViewById<AppCompatEditText>(R.id.et_bank_no).text.toString()
            if (bankNo.isEmpty()) {
                //判断是否有信息
                ToastHelper.showToast("请填写完整信息")
                return false
            }


        } else {

            //base64
            if (imageBase64.isEmpty()) {
                //判断是否有二维码连接
                var skewm = viewModel.liveDataStudentRefundInfo.value?.skewm
                // QR mode passes with either a newly picked image or a QR link already stored on
                // the record. It fails only when both are missing.
                if (skewm.isNullOrEmpty()) {
                    ToastHelper.showToast("请上传二维码图片")
                    return false
                }

            }
        }
        // Reached only when the active payment mode has the data it needs.
        return true
    }


    fun initPopup() {
        //初始化 PopuWindow
        popPayType = PopPayType(this)
        // The popup choice changes only the local payMode and the visible section; nothing reaches
        // the server until a decision is submitted.
        popPayType?.setCallBack(object : PopPayType.CallBack {

            override fun clickItem(item: String) {
                // Only the exact label "银联" gives mode 1; any other item selects mode 2.
                if (item == "银联") {
                    payMode = 1
                } else {
                    payMode = 2
                }
                formatPayMode()

                // The popup is dismissed after the view is redrawn, so the page already shows the
                // new section when it closes.
                popPayType?.dismiss()
            }

            override fun onDismissCallback() {}

        })

        inputPopupWindow = InputPopupWindow(object : InputPopupWindow.CallBack {

            // One callback serves both buttons, and the title passed to showInputPopup selects the
            // branch.
            override fun clickBtn(etString: String, title: String) {


                // Confirming checks the payment data, but the opinion text may be empty.
                if (title == TITLE1) {

                    //判断是否输入了信息
                    if (checkInput()) {
                        // This branch only runs for TITLE1, so the status sent here is "1".
                        var status = if (title == TITLE1) "1" else "3"

                        // Sends the current payMode, any newly picked image (possibly empty) and
                        // the edit text contents as they are now, not the values first loaded.
                        viewModel.stuRefundConfirmOrReject(
                            refund_id,
                            status,
                            etString,
                            imageBase64,
                            "" + payMode,
                            findViewById<AppCompatEditText>(R.id.et_bank_user_name).text.toString(),
                            findViewById<AppCompatEditText>(R.id.et_bank_name).text.toString(),
                            findViewById<AppCompatEditText>(R.id.et_bank_no).text.toString()
                        )

                        // The popup is closed only after a successful submit. If checkInput fails,
                        // it stays open so the typed opinion is kept.
                        inputPopupWindow?.dismissPop()
                    }

                } else {
                    // Rejecting requires an opinion but skips checkInput, so incomplete payment
                    // data does not block a rejection.
                    if (etString.isEmpty()) {
                        ToastHelper.showToast("请填写驳回意见")
                        return
                    }

                    // Status "3" marks a rejection; the same payment fields are sent alongside it.
                    viewModel.stuRefundConfirmOrReject(
                        refund_id,
                        "3",
                        etString,
                        imageBase64,
                        "" + payMode,
                        findViewById<AppCompatEditText>(R.id.et_bank_user_name).text.toString(),
                        findViewById<AppCompatEditText>(R.id.et_bank_name).text.toString(),
                        findViewById<AppCompatEditText>(R.id.et_bank_no).text.toString()
                    )
                    inputPopupWindow?.dismissPop()
                }
            }

            override fun onDismissCallback() {}
        })
    }


    /**
     * 显示输入窗口
     */
    fun showInputPopup(title: String, hint: String) {
        // The popup is anchored to the root layout cl. Its callback is the one set in initPopup,
        // so initPopup must have run first.
        inputPopupWindow?.showPopwindow(
            this,
            findViewById<ConstraintLayout>(R.id.cl),
            title,
            hint,
            true
        )
    }


    /**
     *显示 选择收款的默认类型
     */
    fun showPayTypePopup() {
        // The pay-type popup is anchored below the payment-mode row that opened it.
        popPayType?.showPopupWindow(findViewById<View>(R.id.bg_return_type))
    }


    override fun onDestroy() {
        super.onDestroy()

        // Both popups are closed when the activity is destroyed, so no popup window stays attached
        // to it. The pay-type popup is also released.
        if (popPayType != null) {
            popPayType?.dismiss()
            popPayType = null
        }

        inputPopupWindow?.dismissPop()
    }

    override fun layoutId(): Int {
        return R.layout.activity_change_order_info
    }
}
