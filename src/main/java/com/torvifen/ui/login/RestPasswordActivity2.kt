/*
 * Runs a two-step password reset: the first panel (layout1) validates the phone, 18-digit ID
 * number, new password and its repeat, then asks LoginViewModel for an SMS code. A code reply
 * arrives through liveDataCode and calls next(), which shows the second panel, masks the phone,
 * starts a 60-second countdown on the resend label and rewires the back arrow. btn_set then sends
 * phone, new password, code and ID number as a RestPasswordRequest, and a reset reply closes the
 * screen. countDownTimerUtils is the state shared between next() and onDestroy.
 */
package com.torvifen.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.RegexUtils
import com.jaeger.library.StatusBarUtil
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.PasswordUtils
import com.torvifen.common.utils.ScreenUtils
import com.torvifen.ui.login.net.LoginViewModel
import com.torvifen.ui.login.net.entity.RestPasswordRequest
import com.torvifen.ui.login.view.CountDownTimerUtils
import com.torvifen.utils.ToastHelper

class RestPasswordActivity2 : BaseActivity<LoginViewModel,ViewDataBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenUtils.fullScreen(this)
        StatusBarUtil.setLightMode(this)
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_reset_password2
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            // Validation stops at the first failing field with a long toast; the second panel
            // appears only after the view model reports a sent code, not on this tap.
            if (!RegexUtils.isMobileSimple(findViewById<EditText>(R.id.et_phone).text.toString())) {
                ToastHelper.showLong("请输入正确的手机号")
                return@setOnClickListener
            }
            if (!RegexUtils.isIDCard18(findViewById<EditText>(R.id.et_id).text.toString())) {
                ToastHelper.showLong("请输入正确的身份证号")
                return@setOnClickListener
            }
            if (!PasswordUtils.isPassing(findViewById<EditText>(R.id.et_new_pwd).text.toString())) {
                ToastHelper.showLong("密码格式错误，应为至少九位数字与字母组合")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_new_pwd).text.toString() != findViewById<EditText>(R.id.et_new_pwd2).text.toString()) {
                ToastHelper.showLong("新密码与确认密码不一致")
                return@setOnClickListener
            }
            viewModel.sendMsgVerificationCode(findViewById<EditText>(R.id.et_phone).text.toString())
        }
        findViewById<Button>(R.id.btn_set).setOnClickListener {
            // Fields are read at tap time, so edits made after going back to the first panel are
            // picked up.
            var restPassWordRequest = RestPasswordRequest(findViewById<EditText>(R.id.et_phone).text.toString(),
                    findViewById<EditText>(R.id.et_new_pwd).text.toString(),
                    findViewById<EditText>(R.id.et_code).text.toString())
            // personId is not among the three constructor arguments, so it is set on the request
            // afterwards.
            restPassWordRequest.personId = findViewById<EditText>(R.id.et_id).text.toString()
            viewModel.resetPassword(restPassWordRequest)
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        viewModel.liveDataCode.observe(this) {
            // Every successful send, including resends from tv_send, lands here, so next() runs
            // repeatedly.
            next()
        }
        viewModel.liveDataRestPassword.observe(this) {
            ToastHelper.showLong("密码重设成功")
            finish()
        }
    }


    /**
     * Kept so the running timer can be cancelled on a resend or when the activity is destroyed.
     */
    var countDownTimerUtils: CountDownTimerUtils? = null

    fun next() {
        findViewById<ConstraintLayout>(R.id.layout2).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout1).visibility = View.GONE
        findViewById<TextView>(R.id.tv_phone2).text = "+86 ${PasswordUtils.getStarMobile(findViewById<EditText>(R.id.et_phone).text.toString())}"
        // Cancels any earlier timer first, so a resend never leaves two timers updating tv_send.
        countDownTimerUtils?.cancel()
        countDownTimerUtils = CountDownTimerUtils(findViewById<TextView>(R.id.tv_send),
                60000, 1000)
        countDownTimerUtils?.start()
        findViewById<TextView>(R.id.tv_title).text = "手机号验证"
        // In the second panel, back returns to the first panel and re-installs the plain finish
        // handler, so another back press there closes the screen.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.layout2).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title).text = "重设密码"
            findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                finish()
            }

        }

        // Resends to the number now in et_phone; its reply again goes through liveDataCode and
        // next().
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            viewModel.sendMsgVerificationCode(findViewById<EditText>(R.id.et_phone).text.toString())
        }
    }

    override fun onDestroy() {
        // Stops the timer before teardown so it cannot keep writing to a view of a destroyed
        // activity.
        countDownTimerUtils?.cancel()
        super.onDestroy()
    }
}
