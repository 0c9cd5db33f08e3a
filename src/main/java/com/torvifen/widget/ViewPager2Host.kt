package com.torvifen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Hosts one scrollable child inside a ViewPager2 and decides per gesture whether the nearest
 * ancestor ViewPager2 may intercept.
 */
class ViewPager2Host @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain and returns null when no ancestor is a ViewPager2.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun getChild(): View? = if (childCount > 0) {
        getChildAt(0)
    } else {
        null
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta means the finger moved right or down, which scrolls the content toward
        // its start, so the direction is -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2 horizontal and vertical; without a child the answer is false.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Only sets the disallow flag on ancestors, and never intercepts beyond the FrameLayout
        // default.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = getParentViewPager()
        if (parentViewPager != null) {
            val orientation = parentViewPager.orientation
            // Check if we can really scroll. If the child cannot scroll in the
            // same orientation as the parent, do nothing.
            if (!(canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f))) {
                return
            }

            if (e.action == MotionEvent.ACTION_DOWN) {
                // Record the position on down
                initialX = e.x
                initialY = e.y
                // Disallow parents to intercept touch events.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                // Compare the swipe direction with the pager orientation
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // assuming ViewPager2 touch-slop is 2x touch-slop of child
                val scaledDx = dx.absoluteValue * (if (isVpHorizontal) .5f else 1f)
                val scaledDy = dy.absoluteValue * (if (isVpHorizontal) 1f else .5f)

                // Below the slop nothing changes, so the disallow set on down stays in effect.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }
}
