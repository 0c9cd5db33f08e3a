/*
 * Builds ViewModels by reflection through their no-argument constructor, and shares one factory
 * that getInstance creates on its first call.
 */
package com.torvifen.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * Only works for ViewModel classes that have an accessible no-argument constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.newInstance()

    companion object {

        private var sInstance: ViewModelFactory? = null

        fun getInstance(): ViewModelFactory {
            if (sInstance == null) {
                sInstance = ViewModelFactory()
            }
            return sInstance!!
        }
    }
}
