package com.alviren.mclaren.domain.auth.usecase

import com.alviren.mclaren.domain.auth.session.AuthService
import org.koin.core.annotation.Factory

@Factory
class RefreshSessionUseCase(
    private val authService: AuthService,
) {
    /** Triggers a session refresh via the authentication service. */
    suspend operator fun invoke() = authService.refreshSession()
}
