/*
 * Lets the student choose a paper file and upload it, and closes once the upload succeeds.
 * initView sets up the header and opens the system file picker right away, and btn_empty reopens
 * the picker for another try. onActivityResult turns the picked URI into a path, encodes the file
 * as Base64 and sends it with its name through EduAdminViewModel. The observer registered in
 * initData then shows a toast and finishes the activity.
 */
package com.torvifen.ui.edu_admin.graduation

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.UploadStudentPaperFileRequest
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.UriUtils
import java.io.File

class UploadPaperActivity :
    BaseActivity<EduAdminViewModel, ViewDataBinding>() {
  val TAG = "UploadPaperActivity"
    override fun initView(savedInstanceState: Bundle?) {
      initHead()
      // The picker opens straight away, so a user arriving from the empty state lands in file
      // selection without another tap.
      startFile()
      findViewById<AppCompatTextView>(R.id.btn_empty).setOnClickListener {
        startFile()
      }

    }

  fun startFile(){
    // 调用文件管理器
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "*/*"
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    // Request code 1 is the only one onActivityResult acts on.
    startActivityForResult(intent, 1)

  }
    fun initHead() {
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Pushes the header below the display cutout; the parent of cl must be a FrameLayout for
        // the cast above.
        layoutParams.topMargin = ConfigUtils.displayCutoutHeight + layoutParams.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "上传论文"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        //返回
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }
    override fun initData() {
      // Any value posted to the upload LiveData counts as success. The screen then closes, and
      // GraduationFragment refetches in onResume.
      viewModel.liveDataUploadStudentPaperFile.observe(this){
        ToastHelper.showToast("上传成功")
        finish()
      }


    }
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    if(data==null) return
    // The URI must exist and have a non-empty path before the path lookup and encoding run.
    if (requestCode == 1 && data.data != null && !data.data!!.path.isNullOrEmpty()) {
      //获取文件绝对路径
      val FileAbsolutePath = UriUtils.getFileAbsolutePath(this, data.data!!)
      val file = File(FileAbsolutePath)
      var FileName: String= ""
      //转base64上传
      var common_certificate: String = ""
      try {
        // On any exception here nothing is sent.
        common_certificate = Base64Utils.image2Base64(FileAbsolutePath)!!
        // If only the name lookup fails, FileName stays empty and the content is still sent.
        try {
          FileName=file.name
        }catch (e:Exception){

        }
      } catch (e: Exception) {
        ToastHelper.showToast("文件读取失败")
        return
      }
      var UploadStudentPaperFileRequest =
        UploadStudentPaperFileRequest(
          common_certificate,
          FileName
        )
      viewModel.UploadStudentPaperFile(UploadStudentPaperFileRequest)

    }
  }
    override fun layoutId(): Int = R.layout.activity_upload_paper

}
