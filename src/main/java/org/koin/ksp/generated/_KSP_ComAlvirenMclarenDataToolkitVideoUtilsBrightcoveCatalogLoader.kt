/*
 * Declares BrightcoveCatalogLoader with no binds, so it is found under its own class, and it needs
 * the VideoProvider.Brightcove that provideBrightcoveProvider supplies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["provider:com.alviren.mclaren.domain.toolkit.video.model.VideoProvider.Brightcove"],
	moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
	value = "com.alviren.mclaren.data.toolkit.video.utils.BrightcoveCatalogLoader",
)
class _KSP_ComAlvirenMclarenDataToolkitVideoUtilsBrightcoveCatalogLoader
