/*
 * Koin qualifier for the feed HTTP client built without token loaders.
 */
package com.alviren.mclaren.data.apis.feed.di

import kotlin.annotation.AnnotationRetention
import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class FeedHttpClient
