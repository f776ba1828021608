/*
 * Declares the provideBrightcoveProvider function as the definition producing
 * VideoProvider.Brightcove, which BrightcoveCatalogLoader depends on.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Both dependencies are kotlin.String and differ only by the qualifier after _Q_: accountId needs
 * BrightcoveAccountId and policyKey needs BrightcovePolicyKey.
 */
@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.toolkit.video.model.VideoProvider.Brightcove"],
	dependencies = ["accountId:kotlin.String_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcoveAccountId",
		"policyKey:kotlin.String_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcovePolicyKey"],
	moduleTagId = "teltpn:ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule",
	value = "com.alviren.mclaren.data.toolkit.video.di.provideBrightcoveProvider",
)
class _KSP_ComAlvirenMclarenDataToolkitVideoDiProvideBrightcoveProvider
