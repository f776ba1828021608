/*
 * Declares provideMainImmediateDispatcher as a CoroutineDispatcher under the
 * MainImmediateDispatcher qualifier, one of four dispatchers in DataFlowModule that are told apart
 * by qualifier alone.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["kotlinx.coroutines.CoroutineDispatcher"],
	moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
	qualifier = "com.alviren.mclaren.di.MainImmediateDispatcher",
	value = "com.alviren.mclaren.di.provideMainImmediateDispatcher",
)
class _KSP_ComAlvirenMclarenDiProvideMainImmediateDispatcher_Q_ComAlvirenMclarenDiMainImmediateDispatcher
