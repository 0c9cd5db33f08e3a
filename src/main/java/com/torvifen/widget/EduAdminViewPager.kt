/*
 * Decides on each touch event, before the ViewPager handles it, whether the parent may intercept
 * the gesture. A down event claims the gesture by disallowing parent interception and records
 * where it started. Each move then compares horizontal and vertical travel from that point.
 * Vertical-dominant moves go back to the parent, and so do horizontal drags past either end of the
 * pages; other horizontal drags stay with the pager.
 */
package com.torvifen.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class EduAdminViewPager(context: Context, attributeSet: AttributeSet): ViewPager(context, attributeSet)  {
    val TAG = "EduAdminViewPager"
    /**
     * Where the current gesture's down event landed, in view coordinates; every move measures its
     * travel from here.
     */
    var startX: Float = 0.toFloat()
    var startY: Float = 0.toFloat()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev!!.x
                startY = ev.y
                // Claim the gesture until a move shows its direction, so the parent cannot take it
                // before that is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                val endX = ev!!.x
                val endY = ev.y
                val disX = Math.abs(endX - startX!!)
                val disY = Math.abs(endY - startY!!)
                // Ties count as vertical: with disX 10 and disY 10 the else branch hands the
                // gesture to the parent.
                if (disX > disY) {
                    if (currentItem == 0) {
                        // Down at x 100 and a move to x 160 is a rightward drag of 60; with no
                        // earlier page to show, the parent may intercept.
                        if (endX - startX!! > 0) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            Log.e(TAG, "dispatchTouchEvent: 111111111111111")
                            Log.e(TAG, "dispatchTouchEvent: disX:" + disX)
                            Log.e(TAG, "dispatchTouchEvent: startX:" + startX!!)
                            Log.e(TAG, "dispatchTouchEvent: endX:" + endX)


                        } else {
                            Log.e(TAG, "dispatchTouchEvent: 22222222222222")
                            parent.requestDisallowInterceptTouchEvent(true)
                            Log.e(TAG, "dispatchTouchEvent: disX:" + disX)
                            Log.e(TAG, "dispatchTouchEvent: startX:" + startX!!)
                            Log.e(TAG, "dispatchTouchEvent: endX:" + endX)

                        }
                    } else if (currentItem == (adapter?.count ?: 0) - 1) {
                        // On the last adapter page a rightward drag stays with the pager and
                        // a leftward one is released to the parent.
                        if (endX - startX!! > 0) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            Log.e(TAG, "dispatchTouchEvent: 33333333333")
                            Log.e(TAG, "dispatchTouchEvent: disX:" + disX)
                            Log.e(TAG, "dispatchTouchEvent: startX:" + startX!!)
                            Log.e(TAG, "dispatchTouchEvent: endX:" + endX)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                            Log.e(TAG, "dispatchTouchEvent: 444444444")
                            Log.e(TAG, "dispatchTouchEvent: disX:" + disX)
                            Log.e(TAG, "dispatchTouchEvent: startX:" + startX!!)
                            Log.e(TAG, "dispatchTouchEvent: endX:" + endX)
                        }
                    } else {
                            // Middle pages keep every horizontal drag, whichever way it goes.
                            parent.requestDisallowInterceptTouchEvent(true)
                            Log.e(TAG, "dispatchTouchEvent: 555555555555555")
                            Log.e(TAG, "dispatchTouchEvent: disX:" + disX)
                            Log.e(TAG, "dispatchTouchEvent: startX:" + startX!!)
                            Log.e(TAG, "dispatchTouchEvent: endX:" + endX)
                    }

                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_CANCEL -> {
            }
            MotionEvent.ACTION_POINTER_UP -> {
            }
        }

        // The requests above only govern parent interception; the pager still handles every event
        // itself.
        return super.dispatchTouchEvent(ev)
    }


}
