/*
 * Records for Koin that provideAnalyticsDispatcher, in AnalyticsModule, builds the
 * AnalyticsDispatcher from a ConsentAwareAnalytics, so dispatching depends on the consent-aware
 * type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.analytics.provideAnalyticsDispatcher", moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", dependencies = arrayOf("consentAwareAnalytics:com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics"), binds = arrayOf("com.alviren.mclaren.domain.analytics.AnalyticsDispatcher"))
class _KSP_ComAlvirenMclarenAnalyticsProvideAnalyticsDispatcher {
}
