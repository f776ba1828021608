/*
 * Empty marker class whose MetaDefinition records RefreshSessionUseCase in the auth module tag. It
 * needs an AuthService, injected as authService, and has no binds entry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["authService:com.alviren.mclaren.domain.auth.session.AuthService"],
	moduleTagId = "bj73y1:ComAlvirenMclarenDomainAuthDiAuthModule",
	value = "com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase",
)
public class _KSP_ComAlvirenMclarenDomainAuthUsecaseRefreshSessionUseCase
