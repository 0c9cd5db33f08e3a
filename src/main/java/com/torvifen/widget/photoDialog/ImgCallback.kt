/*
 * Declares a one-method listener interface whose implementers supply the no-argument lonclick
 * hook.
 */
package com.torvifen.widget.photoDialog

interface ImgCallback {
    fun lonclick()
}
