/*
 * ConfigRepositoryImpl is bound to the ConfigRepository interface in the 6tpfcc module, and it is
 * built from an EnvironmentFetcher, the ConfigDecoder and a Logger; each entry reads name:type.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `6tpfcc:ComAlvirenMclarenDiAppModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.ConfigRepositoryImpl",
    binds = ["com.alviren.mclaren.config.ConfigRepository"],
    dependencies = [
        "environmentFetcher:com.alviren.mclaren.config.EnvironmentFetcher",
        "configDecoder:com.alviren.mclaren.config.ConfigDecoder",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ],
    moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule"
)
/**
 * This is the only ConfigRepository binding in these files, so every s00cdq provider that lists a
 * repository dependency relies on a definition tagged for the other module.
 */
class _KSP_ComAlvirenMclarenConfigConfigRepositoryImpl
