package com.alviren.mclaren.data.toolkit.preload

import org.koin.core.annotation.Qualifier

/**
 * Qualifier for the HTTP client used for URL preloading.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PreloadHttpClient
