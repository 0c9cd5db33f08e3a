/*
 * Downloads an APK through the system DownloadManager and hands it to the package installer once
 * that download finishes. onStartCommand registers a completion receiver and then enqueues the
 * request. The receiver matches each broadcast against the stored download id and rebuilds the
 * file path from the same name and directory the request used. It checks the file with
 * hasSameSigner before installing, then stops the service, and onDestroy unregisters the receiver.
 */
package com.torvifen.common.update

import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import androidx.core.content.FileProvider
import java.io.File

class DownloadService : Service() {

    private var dm: DownloadManager? = null
    /**
     * Id returned by DownloadManager.enqueue; it stays 0 until startDownload runs, and the
     * receiver ignores any completion broadcast carrying a different id.
     */
    private var enqueue: Long = 0
    private var receiver: BroadcastReceiver? = null //闭包 监听下载完成的事件

    /**
     * Computed once per service instance, so the download request and the receiver refer to the
     * same name, torvifen-<millis>.apk.
     */
    private val apkName = "torvifen-" + System.currentTimeMillis() + ".apk"
    private val path =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path

    //   启动后这个service就去下载并在完成后安装
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A download is already running in this instance; its receiver still handles completion.
        if (receiver != null) return Service.START_REDELIVER_INTENT

        // Registered before the download is enqueued, so a completion broadcast cannot arrive
        // before the receiver is listening.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (downloadId != enqueue) return
                val file = File("$path/$apkName")
                // A missing file, or an archive that is not this package or not signed by the same
                // certificates, ends the service without installing.
                if (!file.isFile || !hasSameSigner(file)) {
                    stopSelf()
                    return
                }
                val install: Intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                    install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                    // 声明一个Intent
                    install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 给目标应用一个临时授权
                    val contentUri: Uri = FileProvider.getUriForFile(
                       context,
                        "com.edu.jgxl.fileProvider",
                        file
                    )
                    install.setDataAndType(
                        contentUri,
                        "application/vnd.android.package-archive"
                    )
                } else {//小于7.0
                    install = Intent(Intent.ACTION_VIEW)
                    install.setDataAndType(
                        Uri.fromFile(file),
                        "application/vnd.android.package-archive"
                    )
                    install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // 执行意图进行安装

                startActivity(install)
                stopSelf()
            }

        }
        registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        val url = intent.getStringExtra("url")
        startDownload(url!!)
        super.onStartCommand(intent, flags, startId)
        return Service.START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @Suppress("DEPRECATION")
    private fun hasSameSigner(file: File): Boolean {
        val pm = packageManager
        // The archive must parse, carry this app's package name and have a non-empty signer set
        // equal to the installed one; the emptiness check keeps two missing signature arrays from
        // comparing equal as null == null.
        val archive = pm.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != packageName) return false
        val archiveSigners = archive.signatures?.toSet()
        if (archiveSigners.isNullOrEmpty()) return false
        val installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return archiveSigners == installed.signatures?.toSet()
    }

    private fun startDownload(url: String) {

        // 1. 获取DownloadManager
        dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // 2. 创建download请求
        val request = DownloadManager.Request(Uri.parse(url))

        // 3. 设置type
        request.setMimeType("application/vnd.android.package-archive")

        // 4. 设置保存路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName)
        // 5. 开始下载
        enqueue = dm!!.enqueue(request)
    }


}
