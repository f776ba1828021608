/*
 * Records EvratoIdentityProviderImpl in EvratoModule, bound to EvratoIdentityProvider. That is the
 * type EvratoSdkWrapper names for its identityProvider dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency entry reads name:type. In applicationScope, the part after _Q_ carries the
 * ApplicationScope qualifier of the CoroutineScope it needs.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.presentation.evrato.api.EvratoIdentityProvider"], dependencies = ["authService:com.alviren.mclaren.domain.auth.session.AuthService",
    "getSessionExchangeTokenUseCase:com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase",
    "logger:com.alviren.mclaren.domain.logger.Logger",
    "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope",
    "identifyKit:co.evrato.identifykit.IdentifyKit"], moduleTagId = "q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value = "com.alviren.mclaren.presentation.evrato.impl.EvratoIdentityProviderImpl")
class _KSP_ComAlvirenMclarenPresentationEvratoImplEvratoIdentityProviderImpl
