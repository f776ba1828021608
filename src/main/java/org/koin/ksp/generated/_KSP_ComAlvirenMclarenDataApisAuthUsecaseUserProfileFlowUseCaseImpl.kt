/*
 * Records UserProfileFlowUseCaseImpl as the UserProfileFlowUseCase definition, with a single
 * dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The label is repository, but the type is AuthService, so it resolves to AuthServiceImpl, the
 * only definition here that binds it.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"],
    dependencies = [
        "repository:com.alviren.mclaren.domain.auth.session.AuthService",
    ],
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    value = "com.alviren.mclaren.data.apis.auth.usecase.UserProfileFlowUseCaseImpl",
)
class _KSP_ComAlvirenMclarenDataApisAuthUsecaseUserProfileFlowUseCaseImpl
