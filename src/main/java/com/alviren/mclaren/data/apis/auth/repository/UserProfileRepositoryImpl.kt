/*
 * Wraps the remote user profile source and logs failures. deleteAccount passes the remote response
 * through unchanged. fetchUserProfile unwraps a successful DTO and maps it to a domain
 * UserProfile. A missing payload or a failed mapping becomes an exception response. Both methods
 * log failures the same way before returning the response.
 */
package com.alviren.mclaren.data.apis.auth.repository

import com.alviren.mclaren.data.apis.auth.datasource.UserProfileDataSource
import com.alviren.mclaren.data.apis.auth.mapper.UserProfileMapper
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single(binds = [UserProfileRepository::class])
class UserProfileRepositoryImpl(
    private val remote: UserProfileDataSource,
    private val mapper: UserProfileMapper,
    private val logger: Logger,
) : UserProfileRepository {

    override suspend fun deleteAccount(): ApiResponse<Unit> {
        val response = remote.deleteAccount()

        // An Error is also a Failure, so it is logged twice: first its payload, then the whole
        // response.
        if (response is ApiResponse.Failure.Error) {
            logger.e("Delete account errored, payload: ${response.payload}")
        }
        if (response is ApiResponse.Failure) {
            logger.e("Delete account failed, payload: ${response}")
        }

        return response
    }

    override suspend fun fetchUserProfile(): ApiResponse<UserProfile> {
        @Suppress("UNCHECKED_CAST")
        val response: ApiResponse<UserProfile> = when (val result = remote.fetchUserProfile()) {
            is ApiResponse.Success -> try {
                val profileDto = result.data
                // A null inner data or a null mapper result throws here, and the catch below turns
                // either into ApiResponse.exception(e).
                val profileNonNull = profileDto.data ?: throw IllegalStateException("data was null")
                val profile = mapper.map(profileNonNull) ?: throw IllegalStateException("metadata was null")
                // The mapped success keeps the remote response's tag.
                ApiResponse.Success(profile, result.tag)
            } catch (e: Exception) {
                ApiResponse.exception(e)
            }
            // Non-success responses carry no data and pass through unchanged.
            else -> result as ApiResponse<UserProfile>
        }

        if (response is ApiResponse.Failure.Error) {
            logger.e("Fetch User Profile errored, payload: ${response.payload}")
        }
        if (response is ApiResponse.Failure) {
            logger.e("Fetch User Profile failed, payload: ${response}")
        }

        return response
    }
}
