/*
 * Resets a password on one screen: onClick reads the phone, SMS code and password twice, checks
 * them and hands a RestPasswordRequest to LoginViewModel. The get-code path asks the view model
 * for a code and starts a self-rescheduling countdown on the button label. codeCountdownCounter,
 * the time of the last send, gates resends and drives that label. Replies arrive through LiveData
 * observed in initData: a code reply only shows a toast, and a reset reply also closes the screen.
 */
package com.torvifen.ui.login

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.edu.jgxl.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.login.net.LoginViewModel
import com.torvifen.ui.login.net.entity.RestPasswordRequest
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper

class RestPasswordActivity : BaseActivity<LoginViewModel, ViewDataBinding>(), View.OnClickListener {
    /**是否重新发送验证码的计时*/
    var codeCountdownCounter: Long = 0
    /**码重新发送间隔时间*/
    val COUNTDOWN_VALUE = 60

    override fun initData() {

        viewModel.liveDataCode.observe(this) {
            ToastHelper.showToast("验证码已发送")
        }
        viewModel.liveDataRestPassword.observe(this) {
            ToastHelper.showLong("修改成功")
            finish()
        }
    }

    override fun layoutId(): Int {
        return com.torvifen.R.layout.activity_reset_password
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) { //  二次防抖动
            return
        }
        when (v?.id) {
            R.id.btn_get_code -> {
                clickGetCode()
            }
            R.id.btn_confirm -> {
                val phone = findViewById<AppCompatEditText>(com.torvifen.R.id.et_username).text.toString().trim()
                val code = findViewById<AppCompatEditText>(com.torvifen.R.id.et_code).text.toString().trim()
                val password = findViewById<AppCompatEditText>(com.torvifen.R.id.et_password).text.toString().trim()
                val passwordRe = findViewById<AppCompatEditText>(com.torvifen.R.id.et_password_re).text.toString().trim()
                // Checks stop at the first failure, so each tap shows at most one toast; trimmed
                // input means whitespace-only fields count as empty.
                if (phone.isEmpty()) {
                    ToastHelper.showToast("请输入手机号")
                    return
                }
                if (code.isEmpty()) {
                    ToastHelper.showToast("请输入验证码")
                    return
                }
                if (password.isEmpty()) {
                    ToastHelper.showToast("请输入密码")
                    return
                }
                if (passwordRe.isEmpty()) {
                    ToastHelper.showToast("请再次输入密码")
                    return
                }
                if (password != passwordRe) {
                    ToastHelper.showToast("两次输入密码不一致")
                    return
                }
                val restPasswordRequest = RestPasswordRequest(phone, password, code)
                viewModel.resetPassword(restPasswordRequest)
            }

        }

    }

    /**
     * 点击获取验证码
     */
    private fun clickGetCode() {
        // Ignores taps while a countdown runs, e.g. 30 000 ms after the last send gives 30 <= 60,
        // so nothing happens.
        if ((System.currentTimeMillis() - codeCountdownCounter) / 1000 <= COUNTDOWN_VALUE) {
            return
        }
        val phone = findViewById<AppCompatEditText>(com.torvifen.R.id.et_username).text.toString()
        // Anything shorter than 11 characters is rejected; unlike the confirm path, this value is
        // not trimmed.
        if (phone.isEmpty() || phone.length < 11) {
            ToastHelper.showToast("请输入手机号")
            return
        }
        viewModel.sendMsgVerificationCode(phone)
        // Stored before codeCountdown runs, because that method measures elapsed time from this
        // value.
        codeCountdownCounter = System.currentTimeMillis()
        codeCountdown()
    }

    /**
     * 验证码倒计时
     */
    fun codeCountdown() {
        if (isFinishing) {
            return
        }

        val countDownCounter: Long = System.currentTimeMillis() - codeCountdownCounter
        if (countDownCounter / 1000 <= COUNTDOWN_VALUE) {
            // After 25 400 ms elapsed, 25400 / 1000 = 25, so the label shows 35S remaining.
            findViewById<AppCompatTextView>(com.torvifen.R.id.btn_get_code).text = "重新获取" + (COUNTDOWN_VALUE - countDownCounter / 1000) + "S"
            findViewById<AppCompatTextView>(com.torvifen.R.id.btn_get_code).setTextColor(resources.getColor(com.torvifen.R.color.color999999))
            // Re-posts itself about once a second until elapsed seconds pass 60, when the else
            // branch restores the idle label and color.
            Handler().postDelayed({ codeCountdown() }, 1000 + 1)
        } else {
            findViewById<AppCompatTextView>(com.torvifen.R.id.btn_get_code).text = "获取验证码"
            findViewById<AppCompatTextView>(com.torvifen.R.id.btn_get_code).setTextColor(resources.getColor(com.torvifen.R.color.color4988fd))
        }
    }
}
