/*
 * Robolectric test that starting DownloadService with a url extra enqueues that URL with the
 * system DownloadManager. It also checks that the completion broadcast for that id starts no
 * activity and makes the service stop itself.
 */
package com.torvifen.start

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.torvifen.common.update.DownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    @Test
    fun s9_downloadsTheApkAndInstallsNothingWithoutASignedFile() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val url = "https://updates.example/app/android/jgxl.apk"
        val service = Robolectric.buildService(DownloadService::class.java, Intent().putExtra("url", url)).create().startCommand(0, 1).get()
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The download id is not handed to the test, so ids 0 to 3 are probed for the request the
        // shadow DownloadManager recorded; first throws if none holds one.
        val id = (0L..3L).first { shadowOf(dm).getRequest(it) != null }
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(id)).uri.toString())

        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // The broadcast is delivered on the main looper, which must idle before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
