/*
 * Declares InMemoryPlayerStateStore in the Brightcove module, bound as PlayerStateStore so
 * BrightcovePlayerManagerImpl's stateStore dependency is met by it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.toolkit.video.PlayerStateStore"],
	moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
	value = "com.alviren.mclaren.data.toolkit.video.InMemoryPlayerStateStore",
)
class _KSP_ComAlvirenMclarenDataToolkitVideoInMemoryPlayerStateStore
