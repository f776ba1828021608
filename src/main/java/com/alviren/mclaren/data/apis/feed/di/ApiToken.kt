/*
 * Koin qualifier selecting the string sent as the X-Api-Key header.
 */
package com.alviren.mclaren.data.apis.feed.di

import kotlin.annotation.AnnotationRetention
import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApiToken
