/*
 * Pairs a tab title with its selected flag and can be passed as Serializable.
 */
package com.torvifen.ui.edu_admin.net.entity

import java.io.Serializable

data class TabBean(
    var title: String,
    var choose: Boolean
): Serializable
