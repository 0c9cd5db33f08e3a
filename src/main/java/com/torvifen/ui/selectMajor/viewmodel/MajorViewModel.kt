/*
 * getVersionAndMajor fetches the version-and-major list through HomeModel inside launchOnlyresult
 * and publishes the success result on versionAndMajorLiveList for observers.
 */
package com.torvifen.ui.selectMajor.viewmodel

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.home.net.HomeModel
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.ui.selectMajor.model.MajorModel

class MajorViewModel : BaseViewModel() {
    val TAG = "EduAdminViewModel"

    private val model by lazy { MajorModel.getInstance() }

    var versionAndMajorLiveList : MutableLiveData<List<VersionAndMajor>> = MutableLiveData()

    fun getVersionAndMajor(){
        launchOnlyresult(block = {
            HomeModel().getVersionAndMajorList()
        }, success = {
            versionAndMajorLiveList.value = it
        })
    }


}
