/*
 * Uploads or views payment vouchers for an enrollment order. The intent extras choose the mode:
 * changeType "1" keeps the note editable and the confirm button visible, and any other value hides
 * the button and switches the adapter to showMode. initData observes liveDataGetPaymentList before
 * requesting the existing list, and formatView fills the note and the grid from the reply. New
 * pictures come from PictureSelector and replace the adapter list. The confirm button runs
 * buildRequest, which turns the adapter's media into FileItem entries on request.
 */
package com.torvifen.ui.order.allOrder

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.order.allOrder.proof.FileItem
import com.torvifen.ui.order.allOrder.proof.GetPaymentList
import com.torvifen.ui.order.allOrder.proof.GridImageAdapter
import com.torvifen.ui.order.allOrder.proof.SavePaymentBatchRequest
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.image.GlideEngine
import kotlinx.android.synthetic.main.activity_proof2.*
import java.io.File

/**上传缴费凭证
 */
class ProofActivity2 : BaseActivity<OrderViewModel, ViewDataBinding>(), View.OnClickListener {
    override fun layoutId(): Int = R.layout.activity_proof2
    /**
     * Holds the LocalMedia list that preview, selector and buildRequest all read.
     */
    var adapter: GridImageAdapter? = null
    /**
     * Built with the note text present at initView time and a null file list; buildRequest later
     * overwrites FileList and Remark.
     */
    var request: SavePaymentBatchRequest? = null

    var changeType = "1"
    var enroll_id = ""
    var orderNum = ""
    var type = "2"

    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initHead()
        adapter = GridImageAdapter(this, onAddPicClickListener)
        adapter?.setSelectMax(10)
        // Preview starts at the tapped position over the whole adapter list, with downloading
        // disabled.
        adapter!!.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // 预览图片
                PictureSelector.create(this@ProofActivity2).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true).imageEngine(
                        GlideEngine.createGlideEngine()).openExternalPreview(position, adapter!!.getData() as List<LocalMedia>)
            }
        })
        // The grid has three columns.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        request =
            SavePaymentBatchRequest(enroll_id, orderNum, type, et_note.text.toString(), null)
    }

    override fun initData() {
        getViewModel().liveDataGetPaymentList.observe(this, {
            formatView(it)
        })
        // The query carries an empty remark and no files. Its reply reaches formatView through the
        // observer registered just above.
        getViewModel().GetPaymentList(SavePaymentBatchRequest(enroll_id, orderNum, type, "", null))
    }

    /**
     * 1--新增状态，其余--查看状态
     */
    fun initIntent() {
        // getStringExtra yields null for a missing key, and null.toString() gives "null". A
        // missing STUDENT_FEE_TYPE therefore falls into view mode.
        changeType = intent.getStringExtra("STUDENT_FEE_TYPE").toString()
        enroll_id = intent.getStringExtra("ENROLL_ID").toString()
        orderNum = intent.getStringExtra("ORDER_NUM").toString()
        type = intent.getStringExtra("type").toString()
        if (changeType == "1") {
            toolbar_title.text = "上传缴费凭证"
        } else {
            toolbar_title.text = "查看缴费凭证"
            btn_confirm.visibility = View.GONE
        }
    }

    fun initHead() {
        val lp = cl.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = lp.topMargin + ConfigUtils.displayCutoutHeight
        cl.layoutParams = lp
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
        btn_confirm.setOnClickListener {
            buildRequest()
        }
    }

    fun buildRequest() {
        val data = adapter?.getData()

        // A fresh list on each confirm keeps repeated taps from duplicating files.
        request?.FileList = arrayListOf<FileItem>()
        // data!! throws if the adapter is null.
        for (i in 0 until data!!.size) {
            request?.FileList!!.add(fileToBean(data.get(i)!!))
        }
        request?.Remark = et_note.text.toString()
    }

    fun fileToBean(LocalMedia: LocalMedia): FileItem {
        val item: FileItem = FileItem()
        // cutPath is only set for cropped picks. Items loaded by formatView have only a path, so
        // their existing ImgUrl passes through unchanged.
        val cutPath = LocalMedia.cutPath
        if (cutPath.isNullOrEmpty()) {
            item.ImgUrl = LocalMedia.getPath()
        } else {
            item.ImgUrl = Base64Utils.image2Base64(cutPath)
            item.FileSize = File(cutPath).length().toString()
            // For "/a/b/x.jpg", Name is "x.jpg" and Suffix is "jpg". With no "." in the path,
            // lastIndexOf gives -1 and Suffix becomes the whole path.
            item.Name = cutPath.substring(cutPath.lastIndexOf("/") + 1)
            item.Suffix = cutPath.substring(cutPath.lastIndexOf(".") + 1)
        }
        return item
    }

    fun formatView(getPaymentList: GetPaymentList) {
        // The mode is reapplied on every reply, so later replies keep the note and the adapter
        // consistent with changeType.
        if (changeType == "1") {
            et_note.isEnabled = true
            adapter?.showMode = false
        } else {
            et_note.isEnabled = false
            adapter?.showMode = true
        }

        et_note.setText(getPaymentList.remark)

        var list = ArrayList<LocalMedia>()
        // If fileList is null, the !! on its size throws a NullPointerException.
        for (i in 0 until (getPaymentList.fileList?.size!!)) {
            var media: LocalMedia = LocalMedia();
            // Only path is set, so fileToBean later takes the uncropped branch for these items.
            media.path = getPaymentList.fileList!!.get(i).ImgUrl
            list.add(media)
        }
        adapter?.setList(list)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }


    /**
     * Property initializers run during construction, so this listener already exists when initView
     * hands it to the adapter.
     */
    var onAddPicClickListener: GridImageAdapter.onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            startSelector()
        }
    }

    /**
     * 启动图库选择器
     */
    fun startSelector() {
        // Allows up to nine non-GIF images, each cropped with a draggable, non-rotating frame and
        // compressed at quality 60.
        val selectModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).loadImageEngine(
            GlideEngine.createGlideEngine()).selectionMode(
            PictureConfig.MULTIPLE).maxSelectNum(9)
            .isGif(false)
            .isEnableCrop(true)
            //是否裁剪
            .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .setCircleStrokeWidth(2)// 设置圆形裁剪边框粗细 int
            .isCompress(true)// 是否压缩 true or false
            .compressQuality(60)
            .cutOutQuality(60)//int 裁剪输出质量
        // Passing the current adapter list preselects earlier choices. A non-empty result replaces
        // the whole list, while an empty result or a cancel leaves it as it was.
        selectModel.selectionData(adapter?.getData()).synOrAsy(true).minimumCompressSize(100)
            .theme(R.style.picture_WeChat_style).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (!result.isNullOrEmpty()) {
                        adapter?.setList(result)
                    }
                }

                override fun onCancel() {

                }
            })
    }

}
