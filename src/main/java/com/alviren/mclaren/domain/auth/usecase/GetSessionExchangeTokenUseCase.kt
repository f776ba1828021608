package com.alviren.mclaren.domain.auth.usecase

import com.alviren.mclaren.domain.auth.repository.AuthRepository
import org.koin.core.annotation.Single

@Single
class GetSessionExchangeTokenUseCase(
    private val authRepository: AuthRepository,
) {
    /**
     * Returns the session transfer token provided by the repository.
     */
    suspend operator fun invoke(): Result<String> = authRepository.getSessionTransferToken()
}
