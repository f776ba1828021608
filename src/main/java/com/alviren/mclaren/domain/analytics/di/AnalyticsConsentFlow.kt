package com.alviren.mclaren.domain.analytics.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.core.annotation.Qualifier

/**
 * Qualifies the [kotlinx.coroutines.flow.Flow]<Boolean> of analytics-consent values that
 * [com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics] subscribes to.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AnalyticsConsentFlow
