/*
 * Koin qualifier for the feed HTTP client that handles bearer tokens.
 */
package com.alviren.mclaren.data.apis.feed.di

import kotlin.annotation.AnnotationRetention
import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class FeedAuthorizedHttpClient
