/*
 * Draws a vertical timeline in a left gutter beside each visible RecyclerView row: a short
 * connector in the previous entry's color, a filled circle, and a line down to the row's bottom in
 * the entry's own color. Each row's entry in data is found by its adapter position and colored by
 * the color lambda. getItemOffsets reserves the gutter width.
 */
package com.torvifen.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class RVTimeline<T> : RecyclerView.ItemDecoration() {

    var paddingLeft = 0f
    var paddingRight = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var radius = 8f
    var offset: Int = 15
    var data : List<T> = ArrayList()
    var color: (t: T)->Int = {
        Color.GRAY
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val cx = paddingLeft + radius
            val index = parent.getChildAdapterPosition(view)
            val pIndex = index - 1
            val onView: T
            try {
                // the first item has no previous entry, so check the item itself there
                data[if (index == 0) index else pIndex]
            } catch (e: Exception) {
                // This return ends drawing for the current row and all later rows, not just the
                // current one.
                return
            }
            onView = data[index]
            if (index != 0) {
                paint.color = color(data[pIndex])
                c.drawLine(cx, view.top.toFloat(), cx, view.top.toFloat() + offset, paint)
            }
            paint.color = color(onView)
            if (index != data.size - 1) c.drawLine(
                cx,
                view.top + 2 * radius + offset,
                cx,
                view.bottom.toFloat(),
                paint
            )
            // With offset 15 and radius 8 on a row whose top is 100, the connector spans 100 to
            // 115, the circle is centered at 123 and the lower line starts at 131.
            c.drawCircle(cx, view.top.toFloat() + offset + radius, radius, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = (paddingLeft + paddingRight + 2 * radius).toInt()
    }

}
