/*
 * Empty marker class whose MetaDefinition records SignupUseCase in the auth module tag. It depends
 * on an AuthService, injected as authService, and is additionally bound as SuspendingUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"],
	dependencies = ["authService:com.alviren.mclaren.domain.auth.session.AuthService"],
	moduleTagId = "bj73y1:ComAlvirenMclarenDomainAuthDiAuthModule",
	value = "com.alviren.mclaren.domain.auth.usecase.SignupUseCase",
)
public class _KSP_ComAlvirenMclarenDomainAuthUsecaseSignupUseCase
