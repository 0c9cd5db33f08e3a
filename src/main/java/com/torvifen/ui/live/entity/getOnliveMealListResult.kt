/*
 * Holds one page of list results: rowCount plus the TOnliveMealApp items, matched by their field
 * names.
 */
package com.torvifen.ui.live.entity

data class getOnliveMealListResult(
    val rowCount: Int,
    val t_OnliveMealList_app: List<TOnliveMealApp>
)
