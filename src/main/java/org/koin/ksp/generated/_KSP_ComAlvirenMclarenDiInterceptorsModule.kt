/*
 * Names InterceptorsModule with the id 6tbljv. Its definition, provideInterceptors, depends on
 * ChuckerInterceptorProvider from AppModule.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@MetaModule(id = "6tbljv", value = "com.alviren.mclaren.di.InterceptorsModule")
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenDiInterceptorsModule
