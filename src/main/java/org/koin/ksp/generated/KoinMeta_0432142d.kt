/*
 * Describes two analytics bindings in the default module tag. Each Unit-valued property exists
 * only to carry its @MetaDefinition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency is written name:type, and a _Q_ suffix joins a type to its qualifier. For
 * example, scope needs the CoroutineScope qualified by ApplicationScope, not any CoroutineScope.
 */
@MetaDefinition(value = "com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics", binds = ["com.alviren.mclaren.domain.analytics.AnalyticsDispatcher"], moduleTagId = "g9ryox:DefaultModule", dependencies = ["baseAnalytics:com.alviren.mclaren.domain.analytics.Analytics_Q_ComAlvirenMclarenDomainAnalyticsDiBaseAnalytics","consentFlow:kotlinx.coroutines.flow.Flow_Q_ComAlvirenMclarenDomainAnalyticsDiAnalyticsConsentFlow","scope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"])
val _KSP_ComAlvirenMclarenDomainAnalyticsAnalyticsDispatcher: Unit
    get() = Unit

/**
 * It has a single unqualified dependency, a Logger.
 */
@MetaDefinition(value = "com.alviren.mclaren.domain.analytics.EventDispatcherImpl", binds = ["com.alviren.mclaren.domain.analytics.EventDispatcher"], moduleTagId = "g9ryox:DefaultModule", dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"])
val _KSP_ComAlvirenMclarenDomainAnalyticsEventDispatcher: Unit
    get() = Unit
