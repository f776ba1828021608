/*
 * ConfigDecoder is registered in the 6tpfcc module under its own type, since no binds entry is
 * given, and it needs a Logger, a Json and a String whose _Q_ suffix names the required qualifier.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `6tpfcc:ComAlvirenMclarenDiAppModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.ConfigDecoder",
    dependencies = [
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "json:kotlinx.serialization.json.Json",
        "encodedConfig:kotlin.String_Q_ComAlvirenMclarenBuildBuildConfigEnvironment"
    ],
    moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule"
)
class _KSP_ComAlvirenMclarenConfigConfigDecoder
