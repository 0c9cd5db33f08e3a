/*
 * Shows the student's graduation paper status in a tab and leads to the upload or paper detail
 * screens. onResume asks EduAdminViewModel for the student's paper, and the observer set up in
 * initData switches between an empty state and a summary card based on the result. initClick wires
 * the empty-state button to UploadPaperActivity and the card to MyPaperActivity. Coming back from
 * either screen triggers a fresh fetch through onResume.
 */
package com.torvifen.ui.edu_admin.graduation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.ui.edu_admin.net.EduAdminViewModel

class GraduationFragment : BaseFragment<EduAdminViewModel, ViewDataBinding>() {
  var TAG = "ExaminationResultsFragment"
  override fun initView(savedInstanceState: Bundle?) {
    initData()
    initClick()
  }

  fun initData() {
    // The observer uses the fragment as its lifecycle owner, so updates stop once the fragment is
    // destroyed. Each emission rewrites the visibility of all three views, so no state is left
    // over from an earlier result.
    viewModel.liveDataGetStudentPaper.observe(this) {
      if (it.isUpload == 1) {
        // An uploaded record with version_id 0 counts as having no paper. The empty state is shown
        // with its upload button, which leads to UploadPaperActivity.
        if (it.version_id == 0) {
          requireView().findViewById<Group>(R.id.group_empty).visibility = View.VISIBLE
          requireView().findViewById<AppCompatTextView>(R.id.btn_empty).visibility = View.VISIBLE
          requireView().findViewById<CardView>(R.id.card).visibility = View.GONE
        } else {
          requireView().findViewById<Group>(R.id.group_empty).visibility = View.GONE
          requireView().findViewById<AppCompatTextView>(R.id.btn_empty).visibility = View.GONE
          requireView().findViewById<CardView>(R.id.card).visibility = View.VISIBLE
          requireView().findViewById<AppCompatTextView>(R.id.tv_school).text = it.bkSchool
          requireView().findViewById<AppCompatTextView>(R.id.tv_education).text = it.educationName
          requireView().findViewById<AppCompatTextView>(R.id.tv_major).text = it.majorName
          // Each code from 1001 to 1006 maps to one short label. Any other code leaves tv_marker
          // with whatever text it already had.
          when (it.version_id) {
            1001 -> requireView().findViewById<AppCompatTextView>(R.id.tv_marker).text = "成考"
            1002 -> requireView().findViewById<AppCompatTextView>(R.id.tv_marker).text = "自考"
            1003 -> requireView().findViewById<AppCompatTextView>(R.id.tv_marker).text = "国开"
            1004 -> requireView().findViewById<AppCompatTextView>(R.id.tv_marker).text = "网教"
            1005 -> requireView().findViewById<AppCompatTextView>(R.id.tv_marker).text = "职业"
            1006 -> requireView().findViewById<AppCompatTextView>(R.id.tv_marker).text = "全日"
          }

        }
      } else {
        // When isUpload is anything other than 1, the empty state appears without the upload
        // button, so UploadPaperActivity cannot be reached from here.
        requireView().findViewById<Group>(R.id.group_empty).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.btn_empty).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.card).visibility = View.GONE
      }
    }
  }

  fun initClick() {
    requireView().findViewById<AppCompatTextView>(R.id.btn_empty).setOnClickListener {
      var intent = Intent(context, UploadPaperActivity::class.java)
      requireContext().startActivity(intent)
    }
    requireView().findViewById<CardView>(R.id.card).setOnClickListener {
      var intent = Intent(context, MyPaperActivity::class.java)
      requireContext().startActivity(intent)
    }
  }

  override fun layoutId() = R.layout.fragment_graduation
  override fun onResume() {
    super.onResume()
    // Refetching on every resume is what refreshes the card after the user returns from uploading.
    // The result arrives through the observer registered in initData.
    viewModel.getStudentPaper()
  }
}
