/*
 * Runs a student's sign-in to an offline class as a chain of steps read from the schedule's
 * comma-separated signInType. A "1" step checks location and a "2" step launches face recognition.
 * The object keeps one shared set of state: activity, view model, schedule data, step list and
 * step index. startSignIn must fill that state before anything else runs. nextStep moves through
 * the list; a location fix goes through checkLocation, which either continues or submits a failed
 * sign-in. Once the index passes the end of the list, signIn submits state "1".
 */
package com.torvifen.ui.live.offlineClasses

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.app.ActivityCompat

import com.torvifen.MainActivity
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.baidu.face.faceUpload.FaceMiddleActivity
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeResult
import com.torvifen.ui.firstPage.entity.SignInRequest
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.utils.CoordinateTransferUtils
import com.torvifen.utils.LocationUtils
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper

object OfflineClassesFaceRecognitionHelper {

    val TAG = "OfflineClassesFaceRecognitionHelper"
    var mLocationClient: LocationManager? = null
    var locationListener: MyLocationListener? = null
    var mLocationData: Location? = null
    var baseActivity: BaseActivity<*, *>? = null
    /**
     * Step codes in configured order; codes other than "1" and "2" are skipped by nextStep.
     */
    var mStepList: ArrayList<String> = ArrayList()
    var mData: GetScheduleQRCodeResult? = null
    var mViewModel: FirstPageViewModel? = null
    /**
     * After nextStep increments it, mStep - 1 indexes the step being run, so 0 means no step has
     * started yet.
     */
    var mStep = 0
    var mFaceTimeOutCount = 0
    var mFaceTimeOutMax = 3


    fun startSignIn(
        context: BaseActivity<*, *>, viewModel: FirstPageViewModel,
        data: GetScheduleQRCodeResult
    ) {
        baseActivity = context
        mViewModel = viewModel
        mFaceTimeOutCount = 0
        mData = data
        // Example: "1,,2" splits into "1", "" and "2"; the filter drops the blank, leaving
        // ["1","2"]. A blank signInType yields an empty list.
        mStepList = ArrayList(data.signInType.split(",").filter { it.isNotEmpty() })
        mStep = 0
        // With no steps configured the loading view is closed and a toast shown, and no sign-in
        // request is sent.
        if (mStepList.isEmpty()) {
            baseActivity?.dismissLoading()
            ToastHelper.showToast("未配置签到步骤")
        } else {
            nextStep()
        }
    }

    /**
     * Example with steps ["1","2"]: the first call sets mStep 1 and starts location; a passing fix
     * calls back here with mStep 2 for face; the next call sets mStep 3, and 3 - 1 >= 2 submits
     * success. Code "0" and unknown codes recurse at once.
     */
    fun nextStep() {
        mStep++
        if (mStep - 1 >= mStepList.size) {
            // Success request: checkState "1" with empty failure flag and message.
            return signIn("1", "", "")
        }
        when (mStepList[mStep - 1]) {
            "0" -> {
                nextStep()
            }
            "1" -> {//定位
                startLocation()
            }
            "2" -> {//人脸
                checkFace()
            }
            else -> {
                nextStep()
            }
        }
    }

    /**
     * Hands off to FaceMiddleActivity without advancing mStep itself. isGathered "1" selects
     * direct recognition, otherwise capture first. mData must already be set by startSignIn.
     */
    fun checkFace() {
        val intent = Intent(baseActivity, FaceMiddleActivity::class.java)
        intent.putExtra("FACE_FROM", FaceMiddleActivity.Enum.来自签到页.aName)//设置来源
        if (mData!!.isGathered == "1") {
            intent.putExtra(
                "FACE_INIT_UPLOAD",
                FaceMiddleActivity.Enum.进入时有人脸数据_直接识别.aName
            )//设置初始化方式
        } else {
            intent.putExtra(
                "FACE_INIT_UPLOAD",
                FaceMiddleActivity.Enum.进入时无人脸数据_需要预先采集.aName
            )//设置初始化方式
        }
        intent.putExtra("FACE_CLASSID", mData!!.classGuid)//班级id
        intent.putExtra("STUDENT_NAME", "确认本人操作")
        baseActivity?.startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        // Unregisters any listener left from an earlier location step so an old listener cannot
        // deliver a second fix.
        locationListener?.let { mLocationClient?.removeUpdates(it) }
        //获取地理位置管理器
        mLocationClient = baseActivity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        var locationProvider: String? = null
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE //设置水平位置精度

        criteria.speedAccuracy = Criteria.ACCURACY_MEDIUM //设置速度精度
        criteria.isSpeedRequired = false
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isCostAllowed = false
        criteria.powerRequirement = Criteria.POWER_LOW //设置电池耗电量级

        // getBestProvider with enabledOnly true can return null; it becomes "" so the check below
        // falls back to "network".
        locationProvider = criteria.let { mLocationClient!!.getBestProvider(it, true) } ?: ""

        locationListener = MyLocationListener()
        // If neither fine nor coarse location is granted this returns silently, so the chain stops
        // here and no request is sent.
        if (ActivityCompat.checkSelfPermission(
                baseActivity?.applicationContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseActivity?.applicationContext!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        //没有可用的提供者时使用网络定位
        var locationProvider2: String? = null
        if (!TextUtils.isEmpty(locationProvider)) {
            locationProvider2 = locationProvider
        } else {
            locationProvider2 = "network"
        }
        // Asks for updates every 10 seconds or 1 metre; the listener removes itself after the
        // first fix.
        mLocationClient?.requestLocationUpdates(
            locationProvider2!!,
            10 * 1000.toLong(),
            1.toFloat(),
            locationListener!!
        )
    }

    class MyLocationListener : LocationListener {

        //位置变化时回调，校验位置后停止定位
        override fun onLocationChanged(location: Location) {
            // Only the first fix is evaluated, because the listener is removed and cleared right
            // after checkLocation runs.
            mLocationData = location
            checkLocation(baseActivity!!)
            if (mLocationClient != null) {
                mLocationClient?.removeUpdates(locationListener!!)
                if (mLocationClient != null) {
                }
                locationListener = null
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }


    fun initLoaction(context: MainActivity) {
    }


    /**
     * Converts the WGS84 fix to GCJ-02, then to BD-09, and overwrites the stored Location's
     * coordinates before measuring the distance to the schedule's coordinates.
     */
    fun checkLocation(context: Context) {
        if (mData == null) {
            return ToastHelper.showToast("未获取到教室信息")
        } else if (mLocationData == null) {
            return ToastHelper.showToast("未获取到位置信息")
        }
        var longitude = mLocationData!!.longitude
        var latitude = mLocationData!!.latitude
        Log.e("test", "定位经纬度WGS84:$longitude,$latitude,${mLocationData!!.provider}")

        val gcj02 = CoordinateTransferUtils.wgs84ToGcj02(
            mLocationData!!.longitude,
            mLocationData!!.latitude
        )
        // Gcj02ToBd09 takes latitude first, unlike wgs84ToGcj02.
        val bd09 = CoordinateTransferUtils.Gcj02ToBd09(gcj02["lat"]!!, gcj02["lon"]!!)
        Log.e("test", "转换定位经纬度bd09:${bd09["lon"]!!},${bd09["lat"]!!}")
        mLocationData!!.longitude = bd09["lon"]!!
        mLocationData!!.latitude = bd09["lat"]!!

        val  distanceALL = LocationUtils.getDistance(
            mLocationData!!.longitude, mLocationData!!.latitude,
            mData!!.longitude, mData!!.latitude
        )

        Log.e(TAG, "checkLocation: ${mLocationData!!.longitude}---${mLocationData!!.latitude}")
        Log.e(TAG, "checkLocation: ${mData!!.longitude}---${mData!!.latitude}")
        Log.e(TAG, "checkLocation: 实际距离 $distanceALL")
        Log.e(TAG, "checkLocation: 规定距离 ${mData!!.range}")

        // A range of zero or less turns the distance check off.
        if (mData!!.range <= 0) {
            nextStep()
        } else if (distanceALL <= mData!!.range){
            nextStep()
        } else {
            baseActivity?.dismissLoading()
            // Example: distance 650 and range 500 submit checkState "0", signFail "1" and a
            // message ending in 150 metres, which is NumUtils.getInt of the 150.0 excess.
            signIn("0", "1", "对不起，打卡失败；\n您的位置超出打卡范围区域\n${NumUtils.getInt(distanceALL-mData!!.range)}米")
            ToastHelper.showToast("不在定位范围内，请重试")

        }

    }

    /**
     * 签到
     */
    fun signIn(checkState: String, signFail: String, errorStr: String) {
        // Without schedule data nothing is sent; otherwise the request combines the schedule's
        // meal and class-start fields with the given state, failure flag and message.
        val data = mData
        if (data == null) {
            return
        }
        mViewModel?.SignIn(
            SignInRequest(
                data.mealGuid,
                data.classBeginDate,
                data.classBeginTime,
                checkState,
                signFail,
                errorStr
            )
        )
    }
}
