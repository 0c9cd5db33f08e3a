/*
 * Caps a RecyclerView's height: the first attribute of its styleable, or 200dp converted by
 * DpUtils.dp2px, becomes an AT_MOST limit.
 */
package com.torvifen.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.R
import com.torvifen.utils.DpUtils

class MaxHeightRecycler(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var maxHeight = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycler)

        maxHeight = ta.getDimension(0, DpUtils.dp2px(200f))
        ta.recycle()

    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's heightSpec is dropped, so even an exact height from the layout is replaced
        // by this cap.
        super.onMeasure(
            widthSpec,
            MeasureSpec.makeMeasureSpec(
                maxHeight.toInt(), MeasureSpec.AT_MOST
            )
        )
    }

}
