/*
 * Declares provideApplicationScope as the CoroutineScope qualified by ApplicationScope.
 * TwitterShortUrlResolver and ConsentAwareAnalytics request a scope with exactly this qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["kotlinx.coroutines.CoroutineScope"],
	moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
	qualifier = "com.alviren.mclaren.di.ApplicationScope",
	value = "com.alviren.mclaren.di.provideApplicationScope",
)
class _KSP_ComAlvirenMclarenDiProvideApplicationScope_Q_ComAlvirenMclarenDiApplicationScope
