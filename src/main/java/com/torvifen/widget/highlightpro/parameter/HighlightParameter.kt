/*
 * Builds immutable highlight settings: a Builder collects a target view id, a tips layout id,
 * placement constraints, margins and highlight padding, and build() passes its current values to a
 * HighlightParameter, whose private constructor leaves the Builder as the only way to create one.
 */
package com.torvifen.widget.highlightpro.parameter

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** One highlighted view (by id), the tips layout shown beside it and how it is placed. */
class HighlightParameter private constructor(
    @IdRes val highlightViewId: Int,
    @LayoutRes val tipsViewId: Int,
    val constraints: List<Constraints>,
    val marginOffset: MarginOffset,
    val highlightHorizontalPadding: Float,
    val highlightVerticalPadding: Float,
) {
    /**
     * Every setter returns the same Builder through apply, so calls chain; a field never set keeps
     * its default: ids 0, an empty constraint list, a zero MarginOffset and 0f padding.
     */
    class Builder {
        private var highlightViewId = 0
        private var tipsViewId = 0
        private var constraints: List<Constraints> = emptyList()
        private var marginOffset = MarginOffset()
        private var horizontalPadding = 0f
        private var verticalPadding = 0f

        fun setHighlightViewId(@IdRes id: Int) = apply { highlightViewId = id }
        fun setTipsViewId(@LayoutRes id: Int) = apply { tipsViewId = id }
        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }
        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }
        fun setHighlightHorizontalPadding(padding: Float) = apply { horizontalPadding = padding }
        fun setHighlightVerticalPadding(padding: Float) = apply { verticalPadding = padding }
        fun build() = HighlightParameter(highlightViewId, tipsViewId, constraints, marginOffset, horizontalPadding, verticalPadding)
    }
}
