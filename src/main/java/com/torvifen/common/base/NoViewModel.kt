/*
 * An empty BaseViewModel subclass that adds no state or behaviour of its own.
 */
package com.torvifen.common.base

class NoViewModel : BaseViewModel() {

}
