/*
 * Serializable wrapper around a single non-null courseware HTML URL.
 */
package com.torvifen.ui.home.entity

import java.io.Serializable

data class ShikekParam(
    var coursewareHtmlUrl: String
) : Serializable
