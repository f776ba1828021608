/*
 * Contract for deleting the account and fetching the user profile, with each result wrapped in
 * ApiResponse.
 */
package com.alviren.mclaren.data.apis.auth.repository

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.user.model.UserProfile

interface UserProfileRepository {
    suspend fun deleteAccount(): ApiResponse<Unit>
    suspend fun fetchUserProfile(): ApiResponse<UserProfile>
}
