/*
 * Records EvratoElementUpdateListener under the SDK's ElementUpdateListener type in module mcqvit,
 * needing only a Logger; EvratoDataSourceImpl takes it as its elementListener dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["co.evrato.sdk.interactkit.models.elements.ElementUpdateListener"],
    value = "com.alviren.mclaren.evrato.impl.listener.EvratoElementUpdateListener",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"]
)
class _KSP_ComAlvirenMclarenEvratoImplListenerEvratoElementUpdateListener
