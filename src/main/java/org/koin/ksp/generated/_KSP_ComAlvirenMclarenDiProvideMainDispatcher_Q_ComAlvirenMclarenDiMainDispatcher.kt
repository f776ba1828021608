/*
 * Declares provideMainDispatcher as the CoroutineDispatcher qualified by MainDispatcher, kept
 * apart from the MainImmediateDispatcher definition only by its qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["kotlinx.coroutines.CoroutineDispatcher"],
	moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
	qualifier = "com.alviren.mclaren.di.MainDispatcher",
	value = "com.alviren.mclaren.di.provideMainDispatcher",
)
class _KSP_ComAlvirenMclarenDiProvideMainDispatcher_Q_ComAlvirenMclarenDiMainDispatcher
