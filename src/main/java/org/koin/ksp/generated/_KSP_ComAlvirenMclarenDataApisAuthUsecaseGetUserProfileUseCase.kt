/*
 * Records GetUserProfileUseCase as a SuspendingUseCase built from the user profile repository and
 * the auth repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * AuthServiceImpl asks for this class by its own name, not by the SuspendingUseCase type it binds.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"],
    dependencies = [
        "userProfileRepository:com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository", "authRepository:com.alviren.mclaren.domain.auth.repository.AuthRepository",
    ],
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    value = "com.alviren.mclaren.data.apis.auth.usecase.GetUserProfileUseCase",
)
class _KSP_ComAlvirenMclarenDataApisAuthUsecaseGetUserProfileUseCase
