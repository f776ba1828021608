/*
 * Koin module binding a list of OkHttp interceptors that holds only the Chucker singleton.
 */
package com.alviren.mclaren.di

import okhttp3.Interceptor
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
class InterceptorsModule {
    @Single
    fun provideInterceptors(chuckerInterceptor: ChuckerInterceptorProvider): List<@JvmSuppressWildcards Interceptor> =
        listOf(
            chuckerInterceptor,
        )
}
