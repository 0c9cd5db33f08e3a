/*
 * Requests external-storage read and write permissions. If the user refuses, it shows a dialog
 * that leads to application settings or closes the activity. checkAllPermission checks the current
 * grants first, and applyPermission requests the missing ones through RxPermissions. The failure
 * callback builds the dialog and keeps it in the shared dialog field until it is dismissed.
 */
package com.torvifen.utils.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.torvifen.common.base.BaseApplication
import com.tbruyelle.rxpermissions.RxPermissions

object PermissionUtils {

    val TAG = "PermissionUtils"
    var dialog: AlertDialog?= null

    /**
     * 检查所有的权限.
     */
    fun checkAllPermission(context: AppCompatActivity) {
        // 把需要权限一次性申请
        val permissions = ArrayList<String>().apply {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }.toTypedArray()
        // 需要判断是否开启改权限
        if (!checkPermission(permissions)) {
            applyPermission(permissions,context)
        }
    }

    /**
     * 检测权限
     * return: 判断是否有权限
     */
    fun checkPermission(permissions: Array<String>): Boolean {
        var granted = true
        for (permission in permissions) {
            // Below API 23 (Android 6.0), permissions are granted at install, so the loop stops
            // with granted still true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                break
            }
            val checkSelfPermission: Int = BaseApplication.getInstance().checkSelfPermission(permission)
            // One denied permission is enough to return false, and an empty array returns true.
            if (checkSelfPermission == PackageManager.PERMISSION_DENIED) {
                granted = false
                break
            }

        }
        return granted
    }

    /**
     * 权限检测的回调。
     */
    interface PermissionsSuccessListener {
        fun OnPermissionsSuccess()
        fun OnPermissionsFail()
    }

    /**
     * 权限申请初始化。
     */
    fun applyPermission(permissions: Array<String>, context: AppCompatActivity) {
        onPermissions(object : PermissionsSuccessListener {
            override fun OnPermissionsSuccess() {
            }

            // The positive button opens application settings with request code 1, and the negative
            // button finishes the calling activity.
            override fun OnPermissionsFail() {
                // The dismiss listener clears the field only if it still holds this same dialog,
                // so a newer dialog stored later stays referenced.
                dialog = AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setTitle("权限申请")
                    .setMessage("考试功能需要访问您设备上的媒体内容和文件存储权限，以便提供更好的答题服务。\n请在“设置->应用”里开启需要的全部权限，以供正常使用。")
                    .setPositiveButton("去设置") { _, _ ->
                        context.startActivityForResult(Intent(Settings.ACTION_APPLICATION_SETTINGS),1)
                    }
                    .setNegativeButton("取消") { _, _ ->
                        context.finish()
                    }
                    .setOnDismissListener { d -> if (dialog === d) dialog = null }
                    .show()
            }
        }, permissions,context)
    }

    private fun onPermissions(listener: PermissionsSuccessListener?, permissions: Array<String>, context: AppCompatActivity) {
        val rxPermission = RxPermissions.getInstance(context)
        // RxPermissions emits one combined Boolean, which is true only when every requested
        // permission is granted. An error from the stream also routes to OnPermissionsFail.
        rxPermission.request(*permissions)
            .subscribe({ granted ->
                if (granted)
                    listener?.let { listener.OnPermissionsSuccess() }
                else
                    listener!!.OnPermissionsFail()
            })
            { listener!!.OnPermissionsFail() }
    }
}
