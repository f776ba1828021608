/*
 * Declares EventDispatcherImpl bound as EventDispatcher in DefaultModule, needing only an
 * unqualified Logger named logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.analytics.EventDispatcher"],
	dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.analytics.EventDispatcherImpl",
)
class _KSP_ComAlvirenMclarenDomainAnalyticsEventDispatcherImpl
