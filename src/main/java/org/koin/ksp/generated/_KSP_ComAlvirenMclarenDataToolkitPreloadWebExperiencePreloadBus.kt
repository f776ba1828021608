/*
 * Registers WebExperiencePreloadBus as one Koin definition bound to both
 * WebExperiencePreloadRequestSender and WebExperiencePreloadRequestFlow, so the sending side and
 * the flow side both resolve to this one definition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender",
		"com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow"],
	moduleTagId = "lo20h0:ComAlvirenMclarenDataToolkitPreloadPreloadModule",
	value = "com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadBus",
)
class _KSP_ComAlvirenMclarenDataToolkitPreloadWebExperiencePreloadBus
