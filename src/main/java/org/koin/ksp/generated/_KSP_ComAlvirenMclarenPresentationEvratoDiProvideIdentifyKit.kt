/*
 * Records provideIdentifyKit as a definition in the q4la65 EvratoModule. It is bound to
 * IdentifyKit, which is the type EvratoIdentityProviderImpl asks for, and it lists no
 * dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["co.evrato.identifykit.IdentifyKit"], moduleTagId = "q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value = "com.alviren.mclaren.presentation.evrato.di.provideIdentifyKit")
class _KSP_ComAlvirenMclarenPresentationEvratoDiProvideIdentifyKit
