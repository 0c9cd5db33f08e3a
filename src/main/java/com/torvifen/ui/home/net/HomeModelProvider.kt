/*
 * Zero-argument function that returns HomeModel.getInstance() each time it is invoked.
 */
package com.torvifen.ui.home.net

private object HomeModelProvider : () -> HomeModel {
    override fun invoke(): HomeModel = HomeModel.getInstance()
}
