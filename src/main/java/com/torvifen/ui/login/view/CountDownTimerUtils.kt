/*
 * Drives a countdown on an optional TextView, blocking clicks and showing seconds left on each
 * tick, then restoring a resend label and clickability on finish.
 */
package com.torvifen.ui.login.view

import android.os.CountDownTimer
import android.widget.TextView

class CountDownTimerUtils(
    var mTextView: TextView?,
    millisInFuture: Long,
    countDownInterval: Long
) //总时长,计时的时间间隔
    : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        mTextView?.isClickable = false
        // Integer division floors, so 4999 ms left shows 4S.
        mTextView?.text = (millisUntilFinished / 1000).toString() + "S"
    }

    override fun onFinish() {
        mTextView?.text = "重新发送"
        mTextView?.isClickable = true
    }
}
