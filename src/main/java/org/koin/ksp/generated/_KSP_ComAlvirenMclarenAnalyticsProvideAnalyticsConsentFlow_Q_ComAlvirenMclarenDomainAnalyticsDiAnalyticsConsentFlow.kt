/*
 * Records for Koin that provideAnalyticsConsentFlow, in AnalyticsModule, turns a ConsentDataSource
 * into a Flow.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The binding pairs the raw Flow type with the AnalyticsConsentFlow qualifier. Consumers must ask
 * for that qualifier, because an unqualified Flow lookup does not match this entry.
 */
@MetaDefinition(value = "com.alviren.mclaren.analytics.provideAnalyticsConsentFlow", moduleTagId = "vdrzge:ComAlvirenMclarenAnalyticsAnalyticsModule", dependencies = arrayOf("consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource"), binds = arrayOf("kotlinx.coroutines.flow.Flow"), qualifier = "com.alviren.mclaren.domain.analytics.di.AnalyticsConsentFlow")
class _KSP_ComAlvirenMclarenAnalyticsProvideAnalyticsConsentFlow_Q_ComAlvirenMclarenDomainAnalyticsDiAnalyticsConsentFlow {
}
