/*
 * Records DeleteAccountUseCase bound as SuspendingUseCase in the auth module tag, with an
 * AuthService as its one dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.domain.auth.usecase.DeleteAccountUseCase", binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"], moduleTagId = "bj73y1:ComAlvirenMclarenDomainAuthDiAuthModule", dependencies = ["authService:com.alviren.mclaren.domain.auth.session.AuthService"])
val _KSP_ComAlvirenMclarenUsecaseSuspendingUseCase: Unit
    get() = Unit
