/*
 * Declares ChuckerInterceptorProvider bound as okhttp3.Interceptor and built from an Android
 * Context, while provideInterceptors also asks for it by its own class.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["okhttp3.Interceptor"],
	dependencies = ["context:android.content.Context"],
	moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule",
	value = "com.alviren.mclaren.di.ChuckerInterceptorProvider",
)
@StabilityInferred(parameters = 1)
class _KSP_ComAlvirenMclarenDiChuckerInterceptorProvider
