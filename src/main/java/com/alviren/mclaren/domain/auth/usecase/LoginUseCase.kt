/*
 * Koin singleton that exposes the login action as a parameterless SuspendingUseCase backed by
 * AuthService.
 */
package com.alviren.mclaren.domain.auth.usecase

import com.alviren.mclaren.domain.auth.session.AuthService
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.annotation.Single

/** Triggers the login flow. */
@Single
class LoginUseCase(private val authService: AuthService) : SuspendingUseCase<Unit, Result<Unit>> {
    /**
     * The Unit params are ignored; the Result comes straight from AuthService.
     */
    override suspend fun execute(params: Unit): Result<Unit> = authService.performLogin()
}
