/*
 * Empty marker class whose MetaDefinition records GetSessionExchangeTokenUseCase in the auth
 * module tag. Its single dependency is an AuthRepository, injected as authRepository, and it
 * declares no extra bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["authRepository:com.alviren.mclaren.domain.auth.repository.AuthRepository"],
	moduleTagId = "bj73y1:ComAlvirenMclarenDomainAuthDiAuthModule",
	value = "com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase",
)
public class _KSP_ComAlvirenMclarenDomainAuthUsecaseGetSessionExchangeTokenUseCase
