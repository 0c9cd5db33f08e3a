/*
 * Holds one lazily built Retrofit whose OkHttp client runs RetrofitUrlManager's interceptor, with
 * 20-second connect and read timeouts; create returns api implementations from it.
 */
package com.torvifen.common.network

import com.torvifen.common.network.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit instance; its hosts come from RetrofitUrlManager, the paths from each api.
 */
class RetrofitClient private constructor() {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(RetrofitUrlManager.PLACEHOLDER_URL)
        .client(
            RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        // Renames the property getter so it does not clash on the JVM with getInstance() below;
        // lazy builds the client once, on first access.
        @get:JvmName("instanceValue")
        val instance: RetrofitClient by lazy { RetrofitClient() }

        @JvmStatic
        fun getInstance(): RetrofitClient = instance
    }
}
