package com.alviren.mclaren.di

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.annotation.Single

/**
 * Stand-in for the Chucker HTTP inspector, whose library isn't available to this build: it keeps
 * the class and its place in the interceptor list, and passes every request on unchanged.
 */
@Single
class ChuckerInterceptorProvider(
    context: Context,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
