/*
 * The module id s00cdq is the prefix that the config providers' moduleTagId values point to.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.alviren.mclaren.config.ConfigModule",
    id = "s00cdq"
)
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenConfigConfigModule
