/*
 * Binds ReleaseEnvironmentFetcher to EnvironmentFetcher in the app module, with no dependencies
 * declared.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.config.EnvironmentFetcher"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.environment.ReleaseEnvironmentFetcher")
class _KSP_ComAlvirenMclarenEnvironmentReleaseEnvironmentFetcher
