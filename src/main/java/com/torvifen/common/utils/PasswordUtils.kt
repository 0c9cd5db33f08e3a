/*
 * Password rule checking and phone-number masking for display.
 */
package com.torvifen.common.utils

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils

class PasswordUtils {
    companion object{
        //符合规则就返回true
        fun isPassing(password:String):Boolean
        {
            // Accepts 8 to 20 characters with no whitespace that mix at least two of digits,
            // letters and other symbols: abcd1234 passes, abcdefgh fails.
            if (password.length < 8 || password.length >= 21)
                return false
            else
                return RegexUtils.isMatch("^(((?=.*[0-9])(?=.*[a-zA-Z])|(?=.*[0-9])(?=.*[^\\s0-9a-zA-Z])|(?=.*[a-zA-Z])(?=.*[^\\s0-9a-zA-Z]))[^\\s]+)$", password)
        }

        fun getStarMobile(mobile:String):String{

            if (TextUtils.isEmpty(mobile))
            {
                return ""
            }

            var str = mobile
            // Numbers shorter than 11 come back unmasked; longer ones keep the first three
            // characters and everything from index 7, so 13812345678 becomes 138****5678.
            if (mobile.length>= 11){
                val start = mobile.substring(0,3)
                val end = mobile.substring(7,mobile.length)
                str = "$start****$end"
            }

            return str
        }

    }
}
