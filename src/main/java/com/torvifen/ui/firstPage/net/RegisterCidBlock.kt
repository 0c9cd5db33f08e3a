/*
 * Wraps a RegisterCid call as a suspend function object that returns the raw response, reading the
 * view model's shared model on each invoke.
 */
package com.torvifen.ui.firstPage.net

import com.torvifen.common.base.IBaseResponse
import com.torvifen.ui.firstPage.entity.RegisterCidRequest

internal class RegisterCidBlock(private val viewModel: FirstPageViewModel,
                                private val request: RegisterCidRequest
                                ): suspend () -> IBaseResponse<String> {
    override suspend fun invoke(): IBaseResponse<String> {
        return viewModel.model.RegisterCid(request)
    }
}
