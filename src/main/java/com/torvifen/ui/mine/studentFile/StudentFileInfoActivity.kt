/*
 * Shows one student file record passed in through the intent extra STUDENT_IMG_FILE, with its
 * upload rules, current image and title, and shows or hides the upload and confirm buttons
 * according to its status fields. Taps either confirm the record, preview or open the current
 * file, or start a gallery pick that crops, compresses, checks and Base64-encodes one image before
 * sending it through MyViewModel. initView must run initIntent first, because every other step
 * reads the record that it loads. Success for either request comes back through LiveData observed
 * in initData, which shows a toast and closes the screen.
 */
package com.torvifen.ui.mine.studentFile

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.ui.mine.api.entity.GetAllMajorListResult
import com.torvifen.ui.mine.api.entity.StudentFileConfirmRequest
import com.torvifen.ui.mine.api.entity.StudentFileResult
import com.torvifen.ui.mine.api.entity.UploadStudentFileRequest
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.image.GlideEngine
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.photoDialog.PhotoDialog
import java.io.File

class StudentFileInfoActivity : BaseActivity<MyViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "StudentFileInfoActivity"

    /**
     * Holds the record read in initIntent; any method reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStudentFileResult: StudentFileResult
    /**
     * Suffixes that mark imgurl as a previewable picture in onClick; endsWith is case-sensitive
     * here, so ".PNG" does not match.
     */
    var nameList:ArrayList<String> = arrayListOf(".png",".jpg",".gif")

    override fun initView(savedInstanceState: Bundle?) {

        // initIntent comes first because initHead, initImg and initType all read
        // mStudentFileResult.
        initIntent()
        initHead()
        initImg()
        initType()
    }

    /**
     * status 为 0 时显示“上传图片”，为 1、2、3 时显示“重新上传”，其余隐藏上传按钮
     */
    fun initType() {
        if (mStudentFileResult.status == 0) {
            findViewById<AppCompatTextView>(R.id.tv_up).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_up).text = "上传图片"
        } else if (mStudentFileResult.status == 1) {
            findViewById<AppCompatTextView>(R.id.tv_up).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_up).text = "重新上传"
        } else if (mStudentFileResult.status == 2) {
            findViewById<AppCompatTextView>(R.id.tv_up).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_up).text = "重新上传"
        } else if (mStudentFileResult.status == 3) {
            findViewById<AppCompatTextView>(R.id.tv_up).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_up).text = "重新上传"
        } else {
            findViewById<AppCompatTextView>(R.id.tv_up).visibility = View.GONE
        }

//        未确认的时候，显示底部按钮
        if (mStudentFileResult.status != 0) {
            if (mStudentFileResult.studentstatus == 0) {
                findViewById<AppCompatTextView>(R.id.tv_confirm).visibility = View.VISIBLE
            } else {
                findViewById<AppCompatTextView>(R.id.tv_confirm).visibility = View.GONE
            }
        }
    }

    fun initIntent() {
        // The !! throws if the extra is absent, so the screen cannot open without a record.
        mStudentFileResult = intent.getParcelableExtra("STUDENT_IMG_FILE")!!

        var str = "上传资料要求："

        // The rule text grows one line per active limit, with height printed before width: height
        // 400, width 300, size 2 add "400*300" and "2M". With all three 0, only the heading is set
        // and the view keeps its layout visibility.
        if (mStudentFileResult.height != 0 || mStudentFileResult.width != 0) {
            str += "\n资料尺寸：" + "${mStudentFileResult.height}" + "*" + "${mStudentFileResult.width}"
            findViewById<AppCompatTextView>(R.id.tv_upload_rule).visibility = View.VISIBLE
        }

        if (mStudentFileResult.size != 0) {
            str += "\n文件大小上限：" + "${mStudentFileResult.size}" + "M"
            findViewById<AppCompatTextView>(R.id.tv_upload_rule).visibility = View.VISIBLE
        }

        findViewById<AppCompatTextView>(R.id.tv_upload_rule).text = str
    }

    fun initImg() {

        ImageLoadUtils.loadImg(
            this,
            mStudentFileResult.imgurl,
            R.mipmap.ic_form_download,
            findViewById<AppCompatImageView>(R.id.iv_img)
        )

        if (mStudentFileResult.imgurl.isNullOrEmpty()) {
            return
        }
    }

    fun initHead() {
        // The cast holds only when cl sits in a FrameLayout, otherwise it throws
        // ClassCastException. The cutout height is added on top of the existing margin, so running
        // this twice would add it twice.
        val params: FrameLayout.LayoutParams =
            findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params

        // The title falls back to a fixed text when fileType_name is null or empty; otherwise a
        // suffix is appended to the name.
        findViewById<AppCompatTextView>(R.id.toolbar_title).text =
            if (mStudentFileResult.fileType_name.isNullOrEmpty()) "信息确认" else mStudentFileResult.fileType_name + "确认"

        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {

        // Both observers ignore the emitted value and close the screen after a toast, returning
        // the user to the previous page on success.
        getViewModel().liveDataUpdateStudentstatus.observe(this) {
            ToastUtils.showToast("确认成功")
            finish()
        }

        getViewModel().liveDataUploadImg.observe(this) {
            ToastUtils.showToast("图片上传成功")
            finish()
        }

    }

    override fun onClick(v: View?) {
        // The !! throws on a null view.
        when (v!!.id) {
            com.edu.jgxl.R.id.tv_confirm -> {
                // The !! throws if the record has no id.
                val request: StudentFileConfirmRequest =
                    StudentFileConfirmRequest(mStudentFileResult.id!!)
                getViewModel().postUpdateStudentstatus(request)
            }
            com.edu.jgxl.R.id.iv_img -> {
                if (mStudentFileResult.imgurl.isNullOrEmpty()) {
                    ToastHelper.showToast("没有找到数据")
                    return
                }

                // isImg becomes true if imgurl ends with any listed suffix: a URL ending ".jpg"
                // opens PhotoDialog at index 0, while one ending ".pdf" falls through to the
                // ACTION_VIEW intent below.
                var isImg = false
                nameList.forEach {
                    if (mStudentFileResult.imgurl!!.endsWith(it)) {
                        isImg = true
                    }
                }

                if (isImg) {
                    val imgList: ArrayList<String> = arrayListOf()
                    imgList.add(mStudentFileResult.imgurl!!)

                    PhotoDialog.fastShow(this, imgList, 0, true)
                    return
                }

                // Non-image files reset the thumbnail to the download icon and hand the URL to any
                // app handling ACTION_VIEW; startActivity throws ActivityNotFoundException if none
                // does.
                findViewById<AppCompatImageView>(R.id.iv_img).setImageResource(R.mipmap.ic_form_download)

                val action = Intent()
                action.setAction(Intent.ACTION_VIEW)
                val uri = Uri.parse(mStudentFileResult.imgurl!!)
                action.setData(uri)
                startActivity(action)
            }

            com.edu.jgxl.R.id.tv_up -> {
                startSelector()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_student_file_info
    }

    fun startSelector() {
        // Picks one image, with GIFs excluded, allows cropping with a free crop frame, and
        // compresses at quality 60; the chosen file reaches upload through the callback below.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isGif(false)
            .isEnableCrop(true)//裁剪
            .rotateEnabled(false)
            .freeStyleCropEnabled(true)//裁剪框能否拖动
            .setCircleStrokeWidth(2)
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(60)
            .synOrAsy(true)
            .minimumCompressSize(100)
            .theme(R.style.picture_WeChat_style)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {

                // Only a non-empty result reaches upload; cancelling does nothing.
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // 结果回调
                    if (result.isNotEmpty()) {
                        upload(result)
                    }
                }

                private fun upload(result: List<LocalMedia?>) {
                    // Only the first item is used, in line with single selection; !! throws if it
                    // is null.
                    val localMedia: LocalMedia = result[0]!!

                    Log.e(TAG, "onResult: ${localMedia.cutPath}")
                    Log.e(TAG, "onResult: ${localMedia.realPath}")
                    Log.e(TAG, "onResult: ${localMedia.androidQToPath}")
                    Log.e(TAG, "onResult: ${localMedia.compressPath}")
                    Log.e(TAG, "onResult: ${localMedia.originalPath}")

                    // The compressed file is the one encoded and sent, so all checks below measure
                    // that file rather than the original.
                    val imgResult =
                        Base64Utils.image2Base64(localMedia.compressPath)
                    if (imgResult.isNullOrEmpty()) {
                        ToastHelper.showToast("图片转换失败")
                        return
                    }

                    // The Base64 string is decoded back into a Bitmap only to read its pixel width
                    // and height for the checks.
                    val bitmap: Bitmap = Base64Utils.base64toBitmap(imgResult)

                    Log.e(TAG, "upload: width=${bitmap.width}")
                    Log.e(TAG, "upload: height=${bitmap.height}")
                    // This logs the Base64 length, about 4/3 of the file's byte count, so it is
                    // not the value compared against size below.
                    Log.e(TAG, "upload: size=${imgResult.length}")

                    // This compares the byte count of the compressed file that is encoded and
                    // uploaded, so size 2 allows 2 * 1024 * 1024 = 2,097,152 bytes. Size 0 turns
                    // the check off.
                    if (mStudentFileResult.size > 0 && File(localMedia.compressPath).length() > mStudentFileResult.size * 1024L * 1024L) {
                        ToastHelper.showToast("图片大于${mStudentFileResult.size}M，请裁剪后上传")
                        return
                    }

                    // Width and height must match exactly when set, and 0 turns each check off: a
                    // required width of 300 rejects a 320-pixel-wide crop.
                    if (mStudentFileResult.width > 0 && bitmap.width != mStudentFileResult.width) {
                        ToastHelper.showToast("要求的图片宽度为${mStudentFileResult.width}，该图片宽度为${bitmap.width}，请调整图片尺寸后上传")
                        return
                    }

                    if (mStudentFileResult.height > 0 && bitmap.height != mStudentFileResult.height) {
                        ToastHelper.showToast("要求的图片高度为${mStudentFileResult.height}，该图片高度为${bitmap.height}，请调整图片尺寸后上传")
                        return
                    }

                    try {

                        if (mStudentFileResult.imgurl?.isEmpty() == true) {
                        }
                        // With no stored major, this returns silently, without a toast or an
                        // upload.
                        val studentFileMajor: GetAllMajorListResult = DataBeanUtils.getStudentFileMajor() ?: return
                        // A null fileType_id throws here; the catch below only logs it, so the
                        // user sees no message.
                        val request: UploadStudentFileRequest =
                            UploadStudentFileRequest(
                                mStudentFileResult.fileType_id!!,
                                imgResult,
                                studentFileMajor.version_id.toString(),
                                studentFileMajor.major_id.toString(),
                                mStudentFileResult.noneduClass_Id
                            )
                        // The result arrives through liveDataUploadImg, which initData observes.
                        getViewModel().uploadStudentFile(request)
                    } catch (e: Exception) {
                        Log.e(TAG, "upload: $e")
                    }

                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    fun testSelector() {
    }


}
