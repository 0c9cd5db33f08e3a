package com.torvifen

import android.os.Looper
import com.tencent.mmkv.MMKV
import com.torvifen.utils.DataBeanUtils
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the server stand-in (once per JVM) and gives it fresh seed data. */
fun startServer() {
    StubServer.start()
    StubServer.reset()
    // ClickUtils drops a tap within 500 ms of the last one, also across tests: each test starts fresh
    com.torvifen.utils.ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(com.torvifen.utils.ClickUtils, 0L)
}

/** Stores a seeded student (stubs/server/seed/core.json) as LoginActivity does after a login. */
fun loginStudent(personId: String = "P1001") {
    val u = StubServer.find("users", "personId", personId)
    DataBeanUtils.personId = personId
    DataBeanUtils.token = u.get("token").asString
    DataBeanUtils.userType = u.get("userType").asString
    DataBeanUtils.userTypeRegister = DataBeanUtils.userType == "2"
    MMKV.defaultMMKV().encode("LONGIN_NAME", u.get("username").asString)
    MMKV.defaultMMKV().encode("LONGIN_PASSWORD", u.get("password").asString)
    MMKV.defaultMMKV().encode("GUIDE", true)
    DataBeanUtils.loginFaceOK()
}

/** Runs the main looper until the condition holds (network calls answer on other threads). */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** The bytes served at a URL that the app got from the server (fetched off the main thread, as the app does). */
fun fetch(url: String): ByteArray {
    var r: Result<ByteArray>? = null
    Thread { r = runCatching { okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { check(it.isSuccessful) { "${it.code} $url" }; it.body!!.bytes() } } }
        .apply { start(); join() }
    return r!!.getOrThrow()
}

/** Hands [file] to the open image picker as the user's pick (the picker's result callback). */
fun pickImage(file: java.io.File) {
    com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(
        mutableListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = file.path; compressPath = file.path }))
}
