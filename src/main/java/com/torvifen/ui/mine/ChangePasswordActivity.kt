/*
 * Collects old, new and confirmation passwords and checks them when the button is clicked, then
 * asks MyViewModel to change the password. The first failing check shows a toast and stops, so the
 * view model is called only when all three fields are filled and both new entries match. Success
 * arrives through liveDataChangePassword, which sends the user back to LoginActivity.
 */
package com.torvifen.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.login.LoginActivity
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.utils.ToastHelper

/**
 * 修改密码
 * */
class ChangePasswordActivity : BaseActivity<MyViewModel, ViewDataBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_change_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleAndBack("修改密码")
        findViewById<Button>(R.id.button).setOnClickListener {
            if (findViewById<EditText>(R.id.et_phone).text.toString().isEmpty()) {
                ToastHelper.showLong("请输入旧密码")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_id).text.toString().isEmpty()) {
                ToastHelper.showLong("请输入新密码")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_new_pwd).text.toString().isEmpty()) {
                ToastHelper.showLong("请输入确认密码")
                return@setOnClickListener
            }
            // Compares the et_id and et_new_pwd text exactly, so "abc" and "abc " count as
            // different.
            if (findViewById<EditText>(R.id.et_id).text.toString() != findViewById<EditText>(
                    R.id.et_new_pwd
                ).text.toString()
            ) {
                ToastHelper.showLong("两次新密码输入不一致！")
                return@setOnClickListener
            }
            // Only the et_phone and et_id values are sent; the confirmation field serves only the
            // match check.
            viewModel.changePassword(
                findViewById<EditText>(R.id.et_phone).text.toString(),
                findViewById<EditText>(R.id.et_id).text.toString()
            )
        }
    }

    override fun initData() {
        // Any emission is treated as success; the emitted value itself is not read.
        viewModel.liveDataChangePassword.observe(this) {
            ToastHelper.showLong("密码修改成功")
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TOP removes activities above an existing LoginActivity, and finish() also
            // drops this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }
}
