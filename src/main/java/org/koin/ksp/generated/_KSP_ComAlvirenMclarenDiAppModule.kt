/*
 * Names AppModule with the id 6tpfcc, which tags the ChuckerInterceptorProvider definition.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@MetaModule(id = "6tpfcc", value = "com.alviren.mclaren.di.AppModule")
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenDiAppModule
