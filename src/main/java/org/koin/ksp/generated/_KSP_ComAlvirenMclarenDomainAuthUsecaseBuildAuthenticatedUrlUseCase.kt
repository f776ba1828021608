/*
 * Empty marker class whose MetaDefinition records BuildAuthenticatedUrlUseCase in the auth module
 * tag, listing no dependencies and no bound types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	moduleTagId = "bj73y1:ComAlvirenMclarenDomainAuthDiAuthModule",
	value = "com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase",
)
public class _KSP_ComAlvirenMclarenDomainAuthUsecaseBuildAuthenticatedUrlUseCase
