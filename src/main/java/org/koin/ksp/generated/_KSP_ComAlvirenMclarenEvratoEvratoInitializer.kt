package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/**
 * Tagged to the app module rather than the Evrato module. It still depends on
 * EvratoSdkInitializer and binds SelfInitializing.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.startup.SelfInitializing"],
    value = "com.alviren.mclaren.evrato.EvratoInitializer",
    moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule",
    dependencies = ["sdkInitializer:com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer"]
)
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenEvratoEvratoInitializer
