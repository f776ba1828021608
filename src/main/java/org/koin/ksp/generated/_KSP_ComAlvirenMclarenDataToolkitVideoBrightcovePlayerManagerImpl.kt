/*
 * Describes the Koin definition of BrightcovePlayerManagerImpl, bound as VideoPlayerManager, with
 * its three constructor dependencies listed as name:type pairs.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The registry and stateStore types match the binds of BrightcovePlayerRegistry and
 * InMemoryPlayerStateStore, both tagged with this same teltpn module.
 */
@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.toolkit.video.VideoPlayerManager"],
	dependencies = ["catalogLoader:com.alviren.mclaren.data.toolkit.video.utils.BrightcoveCatalogLoader",
		"registry:com.alviren.mclaren.domain.toolkit.video.PlayerRegistry",
		"stateStore:com.alviren.mclaren.domain.toolkit.video.PlayerStateStore"],
	moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
	value = "com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl",
)
class _KSP_ComAlvirenMclarenDataToolkitVideoBrightcovePlayerManagerImpl
