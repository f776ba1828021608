/*
 * Empty marker class whose MetaDefinition records DeleteAccountUseCase in the auth module tag. It
 * needs an AuthService for the constructor parameter authService, and the definition is also bound
 * as SuspendingUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"],
	dependencies = ["authService:com.alviren.mclaren.domain.auth.session.AuthService"],
	moduleTagId = "bj73y1:ComAlvirenMclarenDomainAuthDiAuthModule",
	value = "com.alviren.mclaren.domain.auth.usecase.DeleteAccountUseCase",
)
public class _KSP_ComAlvirenMclarenDomainAuthUsecaseDeleteAccountUseCase
