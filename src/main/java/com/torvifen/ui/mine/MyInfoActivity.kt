/*
 * Shows personal details as a bundled HTML page inside an AgentWeb view. getAssetsHtml reads the
 * userInfoView.html asset and swaps each @-placeholder for the matching myResult field, and
 * initView loads the result as inline HTML. Missing fields or a failed read yield empty text
 * rather than an error.
 */
package com.torvifen.ui.mine

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import com.just.agentweb.AgentWeb
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel
import com.torvifen.ui.mine.api.entity.MyResult
import java.io.IOException

class MyInfoActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initData() {
    }

    var TAG = "MyInfoActivity"
    var myResult: MyResult? = null
    override fun initView(savedInstanceState: Bundle?) {
        setTitleAndBack("个人信息")
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills the
        // layout container.
        var agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayoutCompat>(R.id.layout)!!,
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .get()
        //apk assets目录下读取的网页数据
        val postData = getAssetsHtml()
        // A null base URL means relative links in the page resolve against about:blank.
        agentWeb?.urlLoader?.loadDataWithBaseURL(null, postData, "text/html", "utf-8", null);
    }

    fun getAssetsHtml2(): String {
        // Reads wxPayPage.html into one buffer sized by available() and returns it unchanged, or
        // an empty string on IOException.
        try {
            val `is` = assets.open("wxPayPage.html")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            return String(buffer)
        } catch (e: IOException) {
            Log.e(TAG, "getAssetsHtml2: " + e)
            e.printStackTrace()
            return ""
        }
    }


    fun getAssetsHtml(): String {
        try {
            val `is` = assets.open("userInfoView.html")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            // String(buffer) decodes with the default charset, which is UTF-8 on Android.
            var webHtml = String(buffer)
            // Each placeholder is replaced literally wherever it occurs; a null or empty field
            // such as qq turns "@qq" into nothing on the page.
            webHtml =
                webHtml.replace("@name", getValue(myResult?.name)).replace("@sexName", getValue(myResult?.sexName))
                    .replace("@personId", getValue(myResult?.personId)).replace("@nation", getValue(myResult?.nation))
                    .replace("@politic", getValue(myResult?.politic)).replace("@degree", getValue(myResult?.degree))
                    .replace("@mobile", getValue(myResult?.mobile)).replace("@qq", getValue(myResult?.qq))
                    .replace("@addr", getValue(myResult?.addr)).replace("@studentNo", getValue(myResult?.studentNo))
                    .replace("@versionName", getValue(myResult?.versionName))
                    .replace("@enterDate", getValue(myResult?.enterDate))
                    .replace("@BkSchool", getValue(myResult?.BkSchool))
                    .replace("@subSchoolName", getValue(myResult?.subSchoolName))
                    .replace("@className", getValue(myResult?.className)).replace("@rxrq", getValue(myResult?.rxrq))
                    .replace("@studentState_name", getValue(myResult?.studentState_name))
                    .replace("@byrq", getValue(myResult?.byrq)).replace("@majorName", getValue(myResult?.majorName))
            return webHtml
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only when reading the asset throws IOException, so the page loads empty.
        return ""
    }

    /**
     * Maps both null and "" to "", giving every placeholder a non-null replacement.
     */
    fun getValue(ss: String? = null): String {
        return if (ss.isNullOrEmpty()) {
            ""
        } else {
            ss
        }
    }
}
