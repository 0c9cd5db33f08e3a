/*
 * Built with with(fragment) and the chained setters, and then show() adds one full-window
 * GuideView to the activity's decor view. The highlight parameters and the back-interception flag
 * are read when GuideView is built, so they must be set before show(). On each layout pass,
 * GuideView finds every target view, converts its window position into overlay coordinates, pads
 * it into a hole rectangle and places that parameter's tip beside it. Drawing paints the dim
 * colour on an offscreen layer, clears the holes in it and then draws the tips on top.
 */
package com.torvifen.widget.highlightpro

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.torvifen.widget.highlightpro.parameter.Constraints
import com.torvifen.widget.highlightpro.parameter.HighlightParameter

/**
 * Guide overlay: dims the whole window in the background colour, leaves the highlighted views
 * clear and shows each one's tips layout beside it; a tap (or back, when intercepted) closes it.
 */
class HighlightPro private constructor(private val activity: Activity, private val root: View?) {
    private var parameters: List<HighlightParameter> = emptyList()
    /**
     * Semi-transparent black until setBackgroundColor replaces it.
     */
    private var backgroundColor = Color.parseColor("#80000000")
    private var onShow: () -> Unit = {}
    private var onDismiss: () -> Unit = {}
    private var interceptBack = false

    companion object {
        /**
         * requireActivity throws if the fragment is not attached; fragment.view is null before the
         * fragment's view exists, and then targets are looked up in the activity only.
         */
        @JvmStatic
        fun with(fragment: Fragment) = HighlightPro(fragment.requireActivity(), fragment.view)
    }

    fun setHighlightParameters(list: List<HighlightParameter>) = apply { parameters = list }
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setOnShowCallback(callback: () -> Unit) = apply { onShow = callback }
    fun setOnDismissCallback(callback: () -> Unit) = apply { onDismiss = callback }
    fun interceptBackPressed(intercept: Boolean) = apply { interceptBack = intercept }

    fun show() {
        val decor = activity.window.decorView as ViewGroup
        // Each call adds another overlay; -1 is MATCH_PARENT for both width and height, so the
        // overlay covers the whole decor view.
        decor.addView(GuideView(), ViewGroup.LayoutParams(-1, -1))
        onShow()
    }

    @SuppressLint("ViewConstructor")
    private inner class GuideView : FrameLayout(activity) {
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        /**
         * One hole rectangle and one inflated tip per parameter, matched by index and fixed when
         * this view is built.
         */
        private val rects = parameters.map { RectF() }
        /**
         * Inflated against this view without attaching, so each tip gets FrameLayout layout params
         * and is then added in init.
         */
        private val tips = parameters.map { LayoutInflater.from(activity).inflate(it.tipsViewId, this, false) }

        init {
            setWillNotDraw(false)
            tips.forEach { addView(it) }
            // The overlay is clickable, so it takes every touch away from the screen beneath; a
            // tap on it, or on a tip that does not handle clicks itself, closes it.
            setOnClickListener { dismiss() }
            if (interceptBack) {
                // Key events go to the focused view, so the overlay must take focus for onKeyDown
                // to see the back key.
                isFocusableInTouchMode = true
                requestFocus()
            }
        }

        /**
         * Removes the overlay from the decor view first and then runs the dismiss callback.
         */
        private fun dismiss() {
            (parent as? ViewGroup)?.removeView(this)
            onDismiss()
        }

        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            // When interception is off, back is passed on, and the activity handles it as usual.
            if (interceptBack && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // The overlay's own window position is subtracted from each target's, so the
            // rectangles are in overlay coordinates.
            val origin = IntArray(2).also { getLocationInWindow(it) }
            // A target is looked up in the fragment's view first and then in the whole activity;
            // when neither has it, the entry is skipped, its rect stays empty, so no hole is cut,
            // and its tip keeps the position FrameLayout gave it.
            parameters.forEachIndexed { i, p ->
                val target = root?.findViewById<View>(p.highlightViewId) ?: activity.findViewById(p.highlightViewId) ?: return@forEachIndexed
                val at = IntArray(2).also { target.getLocationInWindow(it) }
                val rect = rects[i]
                // Example: a 200×80 target at (100, 300) gives (100, 300, 300, 380); the negative
                // inset then grows it by the padding, so 8 and 4 make (92, 296, 308, 384).
                rect.set((at[0] - origin[0]).toFloat(), (at[1] - origin[1]).toFloat(), 0f, 0f)
                rect.right = rect.left + target.width
                rect.bottom = rect.top + target.height
                rect.inset(-p.highlightHorizontalPadding, -p.highlightVerticalPadding)
                val tip = tips[i]
                val m = p.marginOffset
                // By default the tip sits under the hole, aligned with its left edge; the
                // constraints are applied in list order, so a later one overrides an earlier one
                // on the same axis.
                var x = rect.left.toInt() + m.start
                var y = rect.bottom.toInt() + m.top
                p.constraints.forEach {
                    when (it) {
                        Constraints.StartToStartOfHighlight -> x = rect.left.toInt() + m.start
                        // Aligns the tip's right edge with the hole's: a 150 px tip with an end
                        // margin of 10 against right 308 gives x = 148.
                        Constraints.EndToEndOfHighlight -> x = rect.right.toInt() - tip.measuredWidth - m.end
                        Constraints.TopToBottomOfHighlight -> y = rect.bottom.toInt() + m.top
                    }
                }
                // Uses the size FrameLayout measured for the tip, overriding the position that
                // super.onLayout just gave it.
                tip.layout(x, y, x + tip.measuredWidth, y + tip.measuredHeight)
            }
        }

        override fun dispatchDraw(canvas: Canvas) {
            // The layer keeps the CLEAR holes inside the dim colour alone, instead of erasing the
            // activity content already drawn beneath; restoring composites the layer, and the tips
            // are drawn after it, on top.
            val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(backgroundColor)
            rects.forEach { canvas.drawRect(it, clearPaint) }
            canvas.restoreToCount(save)
            super.dispatchDraw(canvas)
        }
    }
}
