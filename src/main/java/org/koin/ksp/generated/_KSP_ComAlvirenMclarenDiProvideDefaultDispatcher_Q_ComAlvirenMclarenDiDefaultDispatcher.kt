/*
 * Declares provideDefaultDispatcher as a CoroutineDispatcher. The DefaultDispatcher qualifier is
 * what sets it apart from the other three dispatcher definitions bound to the same type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["kotlinx.coroutines.CoroutineDispatcher"],
	moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
	qualifier = "com.alviren.mclaren.di.DefaultDispatcher",
	value = "com.alviren.mclaren.di.provideDefaultDispatcher",
)
class _KSP_ComAlvirenMclarenDiProvideDefaultDispatcher_Q_ComAlvirenMclarenDiDefaultDispatcher
