/*
 * Koin singleton OkHttp interceptor that forwards each call to one Chucker interceptor, which
 * records requests and responses for in-app inspection and shows a notification.
 */
package com.alviren.mclaren.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.annotation.Single

@Single
class ChuckerInterceptorProvider(
    context: Context,
) : Interceptor {
    /**
     * Built once per instance: bodies are captured up to 250,000 bytes, records are kept for one
     * day, and response bodies are read even when the app does not consume them.
     */
    private val interceptor =
        ChuckerInterceptor
            .Builder(context)
            .collector(ChuckerCollector(context, showNotification = true, retentionPeriod = RetentionManager.Period.ONE_DAY))
            .maxContentLength(250_000L)
            .alwaysReadResponseBody(true)
            .build()

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}
