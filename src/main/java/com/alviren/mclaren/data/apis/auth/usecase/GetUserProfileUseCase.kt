/*
 * Returns the user profile. It reads first from the profile repository and falls back to the auth
 * repository only when that read gives ApiResponse.Failure. The auth repository's Result becomes
 * ApiResponse.Success or ApiResponse.exception.
 */
package com.alviren.mclaren.data.apis.auth.usecase

import com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.auth.repository.AuthRepository
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.annotation.Factory

@Factory
class GetUserProfileUseCase(
    private val userProfileRepository: UserProfileRepository,
    private val authRepository: AuthRepository
) : SuspendingUseCase<Unit, ApiResponse<UserProfile>> {
    /**
     * Any response that is not Failure is returned unchanged, and the auth repository is not
     * called.
     */
    override suspend fun execute(params: Unit): ApiResponse<UserProfile> =
        when (val localRead = userProfileRepository.fetchUserProfile()) {
            is ApiResponse.Failure -> loadUserProfile()

            else -> localRead
        }

    private suspend fun loadUserProfile(): ApiResponse<UserProfile> = authRepository.getUserProfile().fold(
        onSuccess = { ApiResponse.Success(it) },
        onFailure = { ApiResponse.exception(it) }
    )
}
