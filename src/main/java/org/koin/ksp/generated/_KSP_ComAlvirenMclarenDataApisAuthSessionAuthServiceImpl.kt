/*
 * Records AuthServiceImpl as the AuthService definition, with six inputs: two repositories, the
 * profile use case, an analytics dispatcher, a time provider and a logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * authRepository is filled by whatever binds AuthRepository, which among these definitions is only
 * AuthRepositoryImpl.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.auth.session.AuthService"],
    dependencies = [
        "authRepository:com.alviren.mclaren.domain.auth.repository.AuthRepository", "userProfileRepository:com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository", "userProfileUseCase:com.alviren.mclaren.data.apis.auth.usecase.GetUserProfileUseCase",
        "consentAwareAnalytics:com.alviren.mclaren.domain.analytics.AnalyticsDispatcher", "timeProvider:com.alviren.maclaren.domain.datetime.TimeProvider", "logger:com.alviren.mclaren.domain.logger.Logger",
    ],
    moduleTagId = "53mgb4:ComAlvirenMclarenDataApisAuthDiAuthModule",
    value = "com.alviren.mclaren.data.apis.auth.session.AuthServiceImpl",
)
class _KSP_ComAlvirenMclarenDataApisAuthSessionAuthServiceImpl
