package com.torvifen.widget.highlightpro.parameter

/** Extra distance (px) between a tips view and the edges it is constrained to. */
data class MarginOffset(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
