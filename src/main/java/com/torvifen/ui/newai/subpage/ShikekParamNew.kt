/*
 * Serializable holder for a single, mutable courseware HTML URL.
 */
package com.torvifen.ui.newai.subpage

import java.io.Serializable

class ShikekParamNew(var courseWareHtmlUrl: String):
    Serializable {
}
