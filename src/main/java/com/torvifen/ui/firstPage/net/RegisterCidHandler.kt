package com.torvifen.ui.firstPage.net

/**
 * Function object that publishes a RegisterCid result, possibly null, to liveDataRegisterCid.
 */
internal class RegisterCidHandler(private val viewModel: FirstPageViewModel):( String?) ->Unit{
    override fun invoke(result: String?) {
        viewModel.liveDataRegisterCid.value = result
    }
}
