/*
 * Records EvratoProjectUpdateListener under the SDK's ProjectUpdateListener type in module mcqvit,
 * with no dependencies listed; EvratoDataSourceImpl takes it as projectListener.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["co.evrato.sdk.interactkit.data.ProjectUpdateListener"],
    value = "com.alviren.mclaren.evrato.impl.listener.EvratoProjectUpdateListener",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule"
)
class _KSP_ComAlvirenMclarenEvratoImplListenerEvratoProjectUpdateListener
