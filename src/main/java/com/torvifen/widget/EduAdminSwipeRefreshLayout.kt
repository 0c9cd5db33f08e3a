/*
 * A SwipeRefreshLayout built through the two-argument inflation constructor, whose
 * requestDisallowInterceptTouchEvent override passes the flag unchanged to the base class.
 */
package com.torvifen.widget

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class EduAdminSwipeRefreshLayout(context: Context, attributeSet: AttributeSet): SwipeRefreshLayout(context, attributeSet)  {

    var startX: Float = 0.toFloat()
    var startY: Float = 0.toFloat()
    override fun requestDisallowInterceptTouchEvent(b: Boolean) {
        super.requestDisallowInterceptTouchEvent(b)
    }
}
