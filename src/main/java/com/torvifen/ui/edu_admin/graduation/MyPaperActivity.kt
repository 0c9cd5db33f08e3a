/*
 * Shows the details of the student's graduation paper and its defense, and lets the user open the
 * paper file, pick a new file to upload or confirm the defense. initData loads the paper info from
 * EduAdminViewModel, and its observer fills the labels and works out the defense state from
 * defenseStatus and the begin and end times. Confirming through btn_bottom calls UpdatedbStatus,
 * whose result shows a toast and reloads the info. Picking a file goes through startFile and
 * onActivityResult, which encode the chosen file as Base64 and pass it with its name to
 * UploadStudentPaperFile.
 */
package com.torvifen.ui.edu_admin.graduation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.UploadStudentPaperFileRequest
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.UriUtils
import java.io.File
import java.text.SimpleDateFormat

class MyPaperActivity :
    BaseActivity<EduAdminViewModel, ViewDataBinding>(), View.OnClickListener {
    val TAG = "MyPaperActivity"

    override fun initView(savedInstanceState: Bundle?) {
        initHead()

    }

    fun initHead() {
        // The cast requires cl to sit inside a FrameLayout. The cutout height is added to the
        // existing margin so the header clears the notch, which means running this twice would add
        // it twice.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = ConfigUtils.displayCutoutHeight + layoutParams.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<TextView>(R.id.toolbar_title).text = "上传论文"

        findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        //返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }
    override fun initData() {
        viewModel.getStudentPaperInfo()
        // After the status update succeeds, the info is fetched again so the state label and
        // bottom button reflect the new defenseStatus.
        viewModel.liveDataUpdatedbStatus.observe(this){
            ToastHelper.showToast("已签到")
            viewModel.getStudentPaperInfo()
        }
        viewModel.liveDataGetStudentPaperInfo.observe(this){
            // Codes 1001 to 1006 each map to a label, and other codes leave tv_version unchanged.
            // For 1005 and 1006 the labels are longer than the ones GraduationFragment shows for
            // the same codes.
            when(it.version_id){
                1001 ->                          findViewById<AppCompatTextView>(R.id.tv_version).text = "成考"
                1002->     findViewById<AppCompatTextView>(R.id.tv_version).text = "自考"
                1003-> findViewById<AppCompatTextView>(R.id.tv_version).text = "国开"
                1004 -> findViewById<AppCompatTextView>(R.id.tv_version).text = "网教"
                1005->     findViewById<AppCompatTextView>(R.id.tv_version).text = "职业资格"
                1006->     findViewById<AppCompatTextView>(R.id.tv_version).text = "全日制"

            }
            findViewById<AppCompatTextView>(R.id.tv_version_time).text =it.enterDate
            findViewById<AppCompatTextView>(R.id.tv_school).text = it.bkSchool
            findViewById<AppCompatTextView>(R.id.tv_study_type).text = it.educationName
            findViewById<AppCompatTextView>(R.id.tv_major).text = it.majorName
            findViewById<AppCompatTextView>(R.id.tv_paper_start_time).text = it.defenseBDateText
            findViewById<AppCompatTextView>(R.id.tv_paper_end_time).text = it.defenseEDateText
            findViewById<AppCompatTextView>(R.id.tv_paper_address).text = it.defenseAddr
            findViewById<AppCompatTextView>(R.id.tv_paper_type).text = it.defenseType
            // Only defenseStatus 0 and 1 change the state. Any other value leaves the state label
            // and the button as they were.
            when(it.defenseStatus){
                0->{
                    var crtBTime: Long = 0
                    var crtETime: Long = 0
                    // The pattern has a literal T and no zone, so times are read in the device's
                    // default time zone. A null or empty string becomes 0 ms instead of being
                    // parsed.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    crtBTime=if (it.defenseBDate.isNullOrEmpty()){
                        0
                    }else{
                        format.parse(it.defenseBDate).time
                    }
                    crtETime=if (it.defenseEDate.isNullOrEmpty()){
                        0
                    }else{
                        format.parse(it.defenseEDate).time
                    }
                    when {
                        // Branches are checked in order. For example, with begin 1000 ms, end 5000
                        // ms and now 3000 ms, the first two checks fail and now < end passes, so
                        // the state is in progress and btn_bottom appears. With now at 6000 ms it
                        // falls through to ended. A missing end time (0) combined with a past
                        // begin also lands in ended.
                        crtBTime <= 0 -> {
                            findViewById<AppCompatTextView>(R.id.btn_bottom).visibility = View.GONE
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).text = "未开始"
                            // The text matches the next branch but the colour differs, which
                            // separates a defense with no begin time from one scheduled in the
                            // future.
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).setTextColor(resources.getColor(R.color.color5d5d63))
                        }
                        System.currentTimeMillis() < crtBTime -> {

                            findViewById<AppCompatTextView>(R.id.btn_bottom).visibility = View.GONE
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).text = "未开始"
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).setTextColor(resources.getColor(R.color.colorfd4949))
                        }
                        System.currentTimeMillis() < crtETime -> {
                            // btn_bottom is visible only in this window, so the defense can be
                            // confirmed only while it is under way.
                            findViewById<AppCompatTextView>(R.id.btn_bottom).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).text = "进行中"
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).setTextColor(resources.getColor(R.color.colorfac639))
                        }
                        else -> {
                            findViewById<AppCompatTextView>(R.id.btn_bottom).visibility = View.GONE
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).text = "已结束"
                            findViewById<AppCompatTextView>(R.id.tv_paper_state).setTextColor(resources.getColor(R.color.color5d5d63))
                        }
                    }
                }
                // Status 1 marks the defense as done, and the button is hidden whatever the times
                // say.
                1->{
                    findViewById<AppCompatTextView>(R.id.btn_bottom).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.tv_paper_state).text = "已答辩"
                    findViewById<AppCompatTextView>(R.id.tv_paper_state).setTextColor(resources.getColor(R.color.color4dc656))

                }
            }
        }

    }
  /**
   * Opens the system picker for any openable document. The result comes back to onActivityResult
   * under request code 1.
   */
  fun startFile(){
    // 调用文件管理器
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "*/*"
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    startActivityForResult(intent, 1)

  }
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled pick can return no Intent. Only request code 1 with a URI whose path is
    // non-empty goes on to the upload.
    if(data==null) return
    if (requestCode == 1 && data.data != null && !data.data!!.path.isNullOrEmpty()) {
      //获取文件绝对路径
      val FileAbsolutePath = UriUtils.getFileAbsolutePath(this, data.data!!)
      val file = File(FileAbsolutePath)
      var FileName: String= ""
      //转base64上传
      var common_certificate: String = ""
      // If encoding fails, including a null result caught by !!, a toast is shown and nothing is
      // sent. If only reading the name fails, FileName stays empty and the upload still goes
      // ahead.
      try {
        common_certificate = Base64Utils.image2Base64(FileAbsolutePath)!!
        try {
          FileName=file.name
        }catch (e:Exception){

        }
      } catch (e: Exception) {
        ToastUtils.showToast("文件读取失败")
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

  override fun onClick(v: View?) {
    // Handlers are chosen by view id, with this activity acting as the click listener.
    when (v?.id) {
      R.id.tv_upload -> {
        startFile()
      }
      com.edu.jgxl.R.id.iv_cover -> {
        try {
          // An empty paperUrl stops here with a toast. A null LiveData value throws on !!, and
          // that exception, like one from having no app to view the link, is caught and ignored
          // below.
          if (viewModel.liveDataGetStudentPaperInfo.value!!.paperUrl.isNullOrEmpty()){
            ToastUtils.showToast("无可下载文件")
            return

          }
          var intent = Intent()
          // The URL is handed to whichever app handles ACTION_VIEW for it, rather than being
          // downloaded inside this app.
          intent.action = "android.intent.action.VIEW"
          //链接地址
          intent.data = Uri.parse(viewModel.liveDataGetStudentPaperInfo.value!!.paperUrl)
          startActivity(intent)
        }catch (e:Exception){

        }
      }
      com.edu.jgxl.R.id.btn_bottom -> {
          // The result of this call arrives through liveDataUpdatedbStatus, which initData
          // observes.
          viewModel.UpdatedbStatus()
      }
    }
  }
    override fun layoutId(): Int = R.layout.activity_my_paper

}
