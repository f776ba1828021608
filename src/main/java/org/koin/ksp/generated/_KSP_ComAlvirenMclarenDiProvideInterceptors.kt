/*
 * Declares provideInterceptors in InterceptorsModule as a kotlin.collections.List definition built
 * from ChuckerInterceptorProvider, so this list draws on a definition declared in AppModule.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["kotlin.collections.List"],
	dependencies = ["chuckerInterceptor:com.alviren.mclaren.di.ChuckerInterceptorProvider"],
	moduleTagId = "6tbljv:ComAlvirenMclarenDiInterceptorsModule",
	value = "com.alviren.mclaren.di.provideInterceptors",
)
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenDiProvideInterceptors
