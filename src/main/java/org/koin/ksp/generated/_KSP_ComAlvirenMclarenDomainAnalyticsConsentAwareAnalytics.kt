/*
 * Declares ConsentAwareAnalytics in DefaultModule, bound as AnalyticsDispatcher and built from
 * three qualified dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each entry takes the form name:type_Q_qualifier. For example, consentFlow is a kotlinx Flow
 * qualified by AnalyticsConsentFlow, and scope is the ApplicationScope CoroutineScope from
 * provideApplicationScope.
 */
@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.analytics.AnalyticsDispatcher"],
	dependencies = ["baseAnalytics:com.alviren.mclaren.domain.analytics.Analytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics",
		"consentFlow:kotlinx.coroutines.flow.Flow_Q_ComAlvirenMclarenDomainAnalyticsDiAnalyticsConsentFlow",
		"scope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics",
)
class _KSP_ComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics
