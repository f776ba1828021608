/*
 * Koin qualifier for the OkHttp client that both feed Ktor clients share.
 */
package com.alviren.mclaren.data.apis.feed.di

import kotlin.annotation.AnnotationRetention
import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class FeedOkHttpClient
