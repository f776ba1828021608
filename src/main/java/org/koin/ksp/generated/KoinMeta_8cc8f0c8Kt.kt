/*
 * Provides four coroutine dispatchers and one application CoroutineScope, all from provider
 * functions in one module. The four dispatchers share the CoroutineDispatcher type, so each entry
 * carries a qualifier, and that qualifier is what tells them apart when one is requested. The
 * qualifier is also folded into each property name after _Q_, which keeps the names distinct even
 * though the bound type repeats.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * For example, type kotlinx.coroutines.CoroutineDispatcher with qualifier DefaultDispatcher yields
 * the name below: the type part, then _Q_, then the qualifier, each with dots removed and segments
 * capitalised.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.di.provideDefaultDispatcher",
    moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
    binds = ["kotlinx.coroutines.CoroutineDispatcher"],
    qualifier = "com.alviren.mclaren.di.DefaultDispatcher"
)
public val _KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComAlvirenMclarenDiDefaultDispatcher: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.di.provideIODispatcher",
    moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
    binds = ["kotlinx.coroutines.CoroutineDispatcher"],
    qualifier = "com.alviren.mclaren.di.IODispatcher"
)
public val _KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComAlvirenMclarenDiIODispatcher: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.di.provideMainDispatcher",
    moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
    binds = ["kotlinx.coroutines.CoroutineDispatcher"],
    qualifier = "com.alviren.mclaren.di.MainDispatcher"
)
public val _KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComAlvirenMclarenDiMainDispatcher: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.di.provideMainImmediateDispatcher",
    moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
    binds = ["kotlinx.coroutines.CoroutineDispatcher"],
    qualifier = "com.alviren.mclaren.di.MainImmediateDispatcher"
)
public val _KSP_KotlinxCoroutinesCoroutineDispatcher_Q_ComAlvirenMclarenDiMainImmediateDispatcher: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.di.provideApplicationScope",
    moduleTagId = "5ffm5h:ComAlvirenMclarenDiDataFlowModule",
    binds = ["kotlinx.coroutines.CoroutineScope"],
    qualifier = "com.alviren.mclaren.di.ApplicationScope"
)
public val _KSP_KotlinxCoroutinesCoroutineScope_Q_ComAlvirenMclarenDiApplicationScope: Unit get() = Unit
