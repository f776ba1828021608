/*
 * Declares BrightcovePlayerRegistry in the Brightcove module, exposed as PlayerRegistry, the type
 * BrightcovePlayerManagerImpl's registry dependency asks for.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.toolkit.video.PlayerRegistry"],
	moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
	value = "com.alviren.mclaren.data.toolkit.video.BrightcovePlayerRegistry",
)
class _KSP_ComAlvirenMclarenDataToolkitVideoBrightcovePlayerRegistry
