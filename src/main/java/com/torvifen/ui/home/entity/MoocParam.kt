/*
 * Serializable pair of a courseware HTML URL and a message, both nullable.
 */
package com.torvifen.ui.home.entity

import java.io.Serializable

data class MoocParam(
    var coursewareHtmlUrl: String?,
    var message: String?
) :Serializable
