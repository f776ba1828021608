package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Bound to the Evrato SDK's ConnectKitListener interface; needs a MessageBodyParser definition.
 */
@MetaDefinition(binds = ["co.evrato.sdk.common.interfaces.ConnectKitListener"], dependencies = ["bodyParser:com.alviren.mclaren.evrato.impl.MessageBodyParser"], moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule", value = "com.alviren.mclaren.evrato.impl.listener.EvratoConnectListener")
class _KSP_ComAlvirenMclarenEvratoImplListenerEvratoConnectListener
