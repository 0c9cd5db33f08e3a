/*
 * Fetches a remote JSON update manifest and prompts the user when it names a newer version.
 * checkUpdate downloads and parses the manifest on an OkHttp callback thread and compares it with
 * the local version code. A newer version goes to showDialog, which posts an AlertDialog to the UI
 * thread. Choosing to update opens updateUrl in an external viewer, and a forced update then shows
 * a second dialog with no buttons.
 */
package com.torvifen.common.update

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torvifen.ConfigUtils
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseViewModel
import com.torvifen.utils.ToastHelper
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdateApp(private val mActivity: BaseActivity<*, *>) {

    val TAG = "UpdateApp"

   fun checkUpdate(showToast: Boolean) {
      val okHttpClient = OkHttpClient()
      //注意这个json是线上地址
      val request = Request.Builder().get().url("https://updates.example/app/android/update.json").build()
      val call = okHttpClient.newCall(request)
      call.enqueue(object : Callback {
         override fun onResponse(call: Call, response: Response) {
            val info = response.body!!.string()
            // A malformed manifest reports failure and stops; an empty body makes Gson return
            // null, and the null check below then skips it without any message.
            val updateInfo = try {
               Gson().fromJson<UpdateInfo>(info, UpdateInfo::class.java)
            } catch (e: JsonParseException) {
               ToastHelper.showMainThreadToast("检查更新失败")
               return
            }
            if (updateInfo != null) {
               val versionCode: Int = ConfigUtils.getVersionCode()
               // Only a strictly higher server version prompts, e.g. server 12 against local 11;
               // an equal version shows the up-to-date toast only when showToast is true.
               if (updateInfo.version > versionCode) {
                  showDialog(updateInfo)
               } else if (showToast) {
                  ToastHelper.showMainThreadToast("恭喜您，已经是最新版本！")
               }
            }
         }

         override fun onFailure(call: Call, e: IOException) {
            ToastHelper.showMainThreadToast("检查更新失败")
         }
      })
   }


   fun showDialog(updateInfo: UpdateInfo) {
      var title = "发现新版本："+updateInfo.versionLabel
      var content = ""
      // Each feature ends up on its own line, so features A and B give "A\nB\n".
      for (feature in updateInfo.features!!) {
         content += """
                               $feature
                               
                               """.trimIndent()
      }
      // An empty label hides the negative button, so a forced update leaves only the update button
      // on a dialog that cannot be cancelled.
      var notForce = "暂不更新"
      if (updateInfo.isForce) {
         notForce = ""
      }
      if (mActivity.isFinishing) return
      val builder = AlertDialog.Builder(mActivity)
      builder.setTitle(title)
         .setMessage(content)
         .setCancelable(false)
         .setPositiveButton("立即更新") { dialog: DialogInterface, which: Int ->
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(updateInfo.updateUrl)
            mActivity.startActivity(intent)
            dialog.dismiss()
            if (updateInfo.isForce) {
               showMustBeUpgraded()
            }
         }.setNegativeButton(notForce) { dialog: DialogInterface, which: Int ->
            if (updateInfo.isForce) {
               System.exit(0)
            }
            dialog.dismiss()

         }
      //在子线程当中，需要到主线程当中执行
      mActivity.runOnUiThread { builder.create().show() }
   }



   /**
    * Both button labels are empty, so the dialog shows no buttons and, being non-cancellable,
    * stays over the activity.
    */
   fun showMustBeUpgraded() {
      if (mActivity.isFinishing) return
      val builder = AlertDialog.Builder(mActivity)
      builder.setTitle("提示").setCancelable(false)
         .setMessage("必须升级到最新版本才能正常使用，已调用浏览器下载，请在浏览器内等待下载完成后安装")
         .setPositiveButton("") { dialog: DialogInterface, which: Int -> }
         .setNegativeButton("") { dialog: DialogInterface, which: Int -> }
      builder.create().show()
   }

}
