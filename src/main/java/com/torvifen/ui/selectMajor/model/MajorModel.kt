/*
 * Gives out one shared MajorModel, created on the first getInstance call.
 */
package com.torvifen.ui.selectMajor.model

import com.torvifen.common.base.BaseModel

class MajorModel : BaseModel() {
    companion object {
        @Volatile
        private var majorModel: MajorModel? = null

        fun getInstance(): MajorModel {
            // Checking again under the lock stops two racing threads from each building an
            // instance, and @Volatile lets other threads see the stored reference.
            return majorModel ?: synchronized(this) {
                majorModel ?: MajorModel().also { majorModel = it }
            }
        }
    }
}
