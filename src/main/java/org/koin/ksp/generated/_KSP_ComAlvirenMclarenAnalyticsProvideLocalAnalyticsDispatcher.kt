/*
 * Records for Koin that provideLocalAnalyticsDispatcher builds a LocalAnalyticsDispatcher from a
 * Logger and an InMemoryAnalyticsLog.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Resolution runs along a chain: first InMemoryAnalyticsLog, then this dispatcher, then
 * provideBaseAnalytics, which lists it as localAnalytics.
 */
@MetaDefinition(value = "com.alviren.mclaren.analytics.provideLocalAnalyticsDispatcher", moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", dependencies = arrayOf("logger:com.alviren.mclaren.domain.logger.Logger", "logStore:com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog"), binds = arrayOf("com.alviren.mclaren.data.localanalytics.LocalAnalyticsDispatcher"))
class _KSP_ComAlvirenMclarenAnalyticsProvideLocalAnalyticsDispatcher {
}
