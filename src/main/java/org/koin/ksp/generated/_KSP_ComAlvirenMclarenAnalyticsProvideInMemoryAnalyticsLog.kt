/*
 * Records for Koin that provideInMemoryAnalyticsLog builds an InMemoryAnalyticsLog from a
 * TimeProvider.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The log bound here is the logStore dependency of provideLocalAnalyticsDispatcher, so that
 * dispatcher cannot be built unless this one resolves.
 */
@MetaDefinition(value = "com.alviren.mclaren.analytics.provideInMemoryAnalyticsLog", moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", dependencies = arrayOf("timeProvider:com.alviren.maclaren.domain.datetime.TimeProvider"), binds = arrayOf("com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog"))
class _KSP_ComAlvirenMclarenAnalyticsProvideInMemoryAnalyticsLog {
}
