/*
 * Records EvratoEventUpdateListener under the SDK's EventUpdateListener type in module mcqvit,
 * with no dependencies listed; EvratoDataSourceImpl takes it as eventListener.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["co.evrato.sdk.interactkit.models.EventUpdateListener"],
    value = "com.alviren.mclaren.evrato.impl.listener.EvratoEventUpdateListener",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule"
)
class _KSP_ComAlvirenMclarenEvratoImplListenerEvratoEventUpdateListener
