/*
 * Declares provideIODispatcher as the CoroutineDispatcher qualified by IODispatcher. A dependency
 * must name that qualifier to pick it over the other three dispatchers.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["kotlinx.coroutines.CoroutineDispatcher"],
	moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
	qualifier = "com.alviren.mclaren.di.IODispatcher",
	value = "com.alviren.mclaren.di.provideIODispatcher",
)
class _KSP_ComAlvirenMclarenDiProvideIODispatcher_Q_ComAlvirenMclarenDiIODispatcher
