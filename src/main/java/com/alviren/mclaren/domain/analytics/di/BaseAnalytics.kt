/*
 * Qualifier marking the unfiltered Analytics fan-out that ConsentAwareAnalytics wraps.
 */
package com.alviren.mclaren.domain.analytics.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.core.annotation.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class BaseAnalytics
