/*
 * Links the activity to ImModel. Each method hands launchOnlyresult the model call and a callback
 * that stores the returned data in a LiveData for observers.
 */
package com.torvifen.ui.im.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.im.entity.NotificationResult
import com.torvifen.ui.im.model.ImModel

class ImViewModel : BaseViewModel() {
    private val imModel by lazy {
        ImModel.getInstance()
    }

    /**
     * Each successful load replaces the whole value, so observers get the latest page, not an
     * accumulated list.
     */
    var notificationLiveData: MutableLiveData<List<NotificationResult>> = MutableLiveData()
    var updataMessageLiveData: MutableLiveData<String> = MutableLiveData()

    fun getMessageList(index: Int, size: Int) {
        launchOnlyresult(
            {
                imModel.getMessageList(index, size)
            },
            {  notificationLiveData.value = it }
        )
    }

    /**
     * The result of marking a message goes to updataMessageLiveData, separate from the list data.
     */
    fun updateMessage(message_id: String) {
        launchOnlyresult(
            {
                imModel.updateMessage(message_id)
            },
            {
                updataMessageLiveData.value = it
            }
        )
    }
}
