/*
 * Shows the confirmed details of one study-change record. initView reads three required string
 * extras (record ID, type ID and review status), hides the new-major section for type IDs "8001"
 * and "8002", and pushes the header down by the display-cutout height. initData observes the view
 * model's confirmed-info LiveData, then requests it by the ID read in initView, so the extras must
 * already be read. When the data arrives, it fills the status, remark, old-major and new-major
 * fields. The two detail buttons forward the same three extras to the old-major or new-major
 * screen.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.changeOrderMajor.net.ViewModel

import kotlinx.android.synthetic.main.activity_change_major_info.*

class ChangeMajorInfoActivity : BaseActivity<ViewModel, ViewDataBinding>(),View.OnClickListener {
    // Empty until initView fills these from the intent; they are then forwarded unchanged to the
    // detail screens.
    var stopStudyId = ""
    var stopType_id = ""
    var reviewStatus = ""

    override fun layoutId(): Int {
      return R.layout.activity_change_major_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the caller omits any of these three string extras, so every launcher
        // must supply all of them.
        stopStudyId = intent.getStringExtra("STOP_STUDY_ID")!!
        stopType_id = intent.getStringExtra("STOP_TYPE_ID")!!
        reviewStatus = intent.getStringExtra("REVIEW_STATUS")!!
        //显示隐藏新专业标题
        if (stopType_id == "8001" ||stopType_id == "8002"){
            cl_new.visibility = View.GONE
        }else{
            cl_new.visibility = View.VISIBLE
        }
        initHead()
    }

    fun initHead() {
        val layoutParams: FrameLayout.LayoutParams =
            cl.layoutParams as FrameLayout.LayoutParams
        // The cutout height is added to the current margin, so a 10 px margin with a 30 px cutout
        // becomes 40 px; calling initHead twice would add it twice.
        layoutParams.topMargin = layoutParams.topMargin + ConfigUtils.displayCutoutHeight
        cl.layoutParams = layoutParams
        toolbar_title.text = "异动详情"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener { finish() }
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so field updates are delivered only
        // while the screen is active.
        viewModel.liveDataConfirmedInfo.observe(this, Observer {
                // The let block reads result directly, and the three nested objects are
                // dereferenced without null checks.
                result -> result.let {
                    var infoApp = result.t_StopStudyConfirmedInfo_app
                    var oldMajorApp = result.t_StopStudyConfirmedOldMajorInfo_app
                    var newMajorApp = result.t_StopStudyConfirmedNewMajorInfo_app

                    tv_time.text = infoApp.stopTypeTime
                    tv_change_type.text = infoApp.stopTypeName
                    tv_status.text = infoApp.reviewStatusName
                    // Only an exact match on this status name gets the first colour and background
                    // pair; any other name gets the second pair.
                    if (infoApp.reviewStatusName == "待确认"){
                        tv_status.setTextColor(resources.getColor(R.color.colorfe664b))
                        tv_status.setBackgroundResource(R.drawable.shape_radius_2_fff5da)
                    }else{
                        tv_status.setTextColor(resources.getColor(R.color.color4dc656))
                        tv_status.setBackgroundResource(R.drawable.shape_radius_2_c8facb)
                    }
                    tv_change_info.text = infoApp.remark

                    tv_version_old.text = oldMajorApp.title
                    tv_edu_old.text = oldMajorApp.bkSchool
                    tv_major_old.text = oldMajorApp.majorName

                    tv_version_new.text = newMajorApp.title
                    tv_edu_new.text = newMajorApp.bkSchool
                    tv_major_new.text = newMajorApp.majorName

                    tv_confirm.text = infoApp.rejectremark
                    tv_review.text = infoApp.reviewerremark
                }
        })
        // This starts the fetch, and the observer registered above receives the response.
        viewModel.GetStopStudyConfirmedInfo(stopStudyId)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_old_msg -> {
                val intent = Intent(this, ChangeMajorInfoOldActivity::class.java)
                intent.putExtra("STOP_STUDY_ID", stopStudyId + "")
                intent.putExtra("STOP_TYPE_ID", stopType_id + "")
                intent.putExtra("REVIEW_STATUS", reviewStatus + "")
                startActivity(intent)
            }
            R.id.btn_new_msg -> {
                val intent = Intent(this, ChangeMajorInfoNewActivity::class.java)
                // An IS_REFOUND of 0 makes the new-major screen show the confirm/reject group
                // rather than the refund controls when the review status is "0".
                intent.putExtra("IS_REFOUND", 0)
                intent.putExtra("STOP_STUDY_ID", stopStudyId + "")
                intent.putExtra("STOP_TYPE_ID", stopType_id + "")
                intent.putExtra("REVIEW_STATUS", reviewStatus + "")
                startActivity(intent)
            }
        }
    }
}
