/*
 * A GetChapter subclass adding mark1, whose toString gives Gson JSON that keeps null fields.
 */
package com.torvifen.ui.home.cwsList

import com.edu.hxdd_player.bean.parameters.GetChapter
import com.google.gson.GsonBuilder

data class MyCwsBean(
        var mark1: String?,
        ) : GetChapter() {
    override fun toString(): String {
        return GsonBuilder().serializeNulls().create().toJson(this)
    }

}
