/*
 * Generic event pairing a mutable string tag with a payload of any type.
 */
package com.torvifen.common.base

data class BaseEvent<T>(var TAG: String, var data: T)
