package com.torvifen.widget.highlightpro.parameter

/** Where a tips view sits against its highlighted view; two join with + (one per axis). */
sealed class Constraints {
    object StartToStartOfHighlight : Constraints()
    object EndToEndOfHighlight : Constraints()
    object TopToBottomOfHighlight : Constraints()

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
