/*
 * Hosts Page2Fragment and runs a QR-code sign-in flow. startScan asks for camera, storage and
 * location permissions, requires GPS to be on, then opens ScannerActivity. onActivityResult parses
 * the returned JSON as a QRCodeBean and, for type "1", asks the view model for the schedule. The
 * liveDataGetScheduleQRCode observer set up in initData then opens the sign-in popup, whose button
 * starts face-recognition sign-in only when the user has neither signed in nor taken leave.
 * initData must have run before a scan result arrives, or the popup never opens.
 */
package com.torvifen.ui.newai

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.telnevan.pxkt.ui.fragment.permission.PermissionPopupUtils
import com.google.gson.Gson
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.event.ActivityResultConstant
import com.torvifen.oldexam.utils.DialogUtils
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeRequest
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeResult
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.ui.home.Page2Fragment
import com.torvifen.ui.live.offlineClasses.OfflineClassesFaceRecognitionHelper
import com.torvifen.ui.qrcode.PopFace2FaceSignIn
import com.torvifen.ui.qrcode.QRCodeBean
import com.torvifen.ui.qrcode.ScannerActivity
import com.torvifen.utils.ToastHelper
import com.rey.material.app.Dialog
import com.tbruyelle.rxpermissions.RxPermissions

class NewLiveActivity : BaseActivity<FirstPageViewModel, ViewDataBinding>() {
    var TAG = "NewLiveActivity"
    override fun layoutId(): Int {
        return R.layout.activity_new_live
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Puts a new Page2Fragment into the layout container on every initView.
        supportFragmentManager.beginTransaction().replace(com.edu.jgxl.R.id.layout, Page2Fragment()).commit()
    }

    override fun initData() {
        // The emitted value is ignored; showPopFace2FaceSignIn reads the LiveData's current value
        // itself.
        getViewModel().liveDataGetScheduleQRCode.observe(this) {
            showPopFace2FaceSignIn()
        }
    }

    /**
     * Holds the one popup currently shown, so it can be dismissed before a new one is made.
     */
    var face2FacePop: PopFace2FaceSignIn? = null
    fun startScan() {
        // These isGranted checks only decide whether to show the explanation popup; the request
        // below runs either way, and its callback closes that popup.
        val rxPermissions = RxPermissions.getInstance(this)
        val b = rxPermissions.isGranted(Manifest.permission.CAMERA)
        val b1 = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val b2 = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val b3 = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (!b || !b1 || !b2 || !b3) {
            PermissionPopupUtils.instance.showPermissionPopup(
                this, "获取相机、存储、定位权限，用于实现扫一扫、人脸识别、定位签到等功能"
            )
        }
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe {
            PermissionPopupUtils.instance.dismiss()
            // RxPermissions emits true only when all four permissions are granted.
            if (it) {
                val nm: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager;
                val isGpsOk: Boolean = nm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                // With GPS off, the scanner is not opened; the user must turn GPS on and call
                // startScan again.
                if (isGpsOk) {
                    startActivityForResult(
                        Intent(this, ScannerActivity::class.java), SCANNER_CODE
                    )
                } else {
                    openGpsDialog()
                }
            } else {
                ToastHelper.showToast("请授权扫码、定位签到、人脸识别所需权限")
            }
        }
    }

    /**
     * The positive button closes the dialog and opens the system location settings; the negative
     * button only closes it.
     */
    fun openGpsDialog() {
        DialogUtils.showDialog(this,
            "提示",
            "GPS未开启，不能提供精准定位，您可能会签到失败",
            "去打开",
            "取消",
            object : DialogUtils.OnDialogListener2 {
                override fun onPositiveActionClicked(dialog: Dialog?) {
                    dialog?.dismiss()
                    val intent: Intent =
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent)
                }

                override fun onNegativeActionClicked(dialog: Dialog?) {
                    dialog?.dismiss()
                }

            })
    }

    /**
     * Request code that onActivityResult matches to recognise the scanner's result.
     */
    val SCANNER_CODE = 1200

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed scan returns silently with no message.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A Gson parse error lands here, so text that is not JSON, such as a plain URL, shows the
        // same toast as an empty result.
        try {
            when (requestCode) {
                SCANNER_CODE -> {
                    val data = data?.getStringExtra(ActivityResultConstant.SCANNER_ACTIVITY_RESULT)
                    if (data.isNullOrEmpty()) {
                        ToastHelper.showToast("扫码错误，请检查二维码是否正确")
                        return
                    }
                    val qrCode = Gson().fromJson(data, QRCodeBean::class.java)
                    // Only type "1" builds a request from mealGuid, classBeginDate and
                    // classBeginTime; any other type is dropped without a message.
                    if (qrCode.type == "1") {
                        val bean = GetScheduleQRCodeRequest(
                            qrCode.mealGuid, qrCode.classBeginDate, qrCode.classBeginTime
                        )
                        getViewModel().getScheduleQRCode(bean)
                    }
                }
            }
        } catch (e: Exception) {
            ToastHelper.showToast("扫码错误，请检查二维码是否正确")
        }
    }


    fun showPopFace2FaceSignIn() {
        // With no schedule value yet, nothing is shown.
        val value = getViewModel().liveDataGetScheduleQRCode.value ?: return
        // Dismissing the previous popup first keeps at most one on screen when new values arrive.
        face2FacePop?.dismiss()
        face2FacePop = PopFace2FaceSignIn(this, object : PopFace2FaceSignIn.CallBack {
            override fun onDismissCallback() {

            }

            override fun clickBtn() {
                Log.e(TAG, "clickBtn: 11111")
                // The value is the one captured when the popup was built. Sign-in starts only for
                // isSign 0 and qjStatus "0"; every other case is only logged.
                if (value.isSign == 0) {
                    if (value.qjStatus == "0") {//没有请假
                        showLoading()
                        OfflineClassesFaceRecognitionHelper.startSignIn(
                            this@NewLiveActivity, getViewModel(), value
                        )
                    } else {
                        Log.e(TAG, "clickBtn: 已请假")
                    }
                } else {
                    Log.e(TAG, "clickBtn: 已签到")
                }
            }
        })

        face2FacePop!!.show(value)
    }

}
