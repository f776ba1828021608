package com.alviren.mclaren.data.apis.auth.datasource

import com.alviren.mclaren.domain.user.model.UserProfile

/**
 * Data source for authentication operations.
 */
interface AuthDataSource {
  /**
   * Launches the login flow.
   *
   * @return Result indicating success or failure of the login flow
   */
  suspend fun login(): Result<Unit>

  /**
   * Launches the signup flow.
   *
   * @return Result indicating success or failure of the signup flow
   */
  suspend fun signup(): Result<Unit>

  /**
   * Retrieves the current user's profile information.
   *
   * @return Result containing the user profile on success, or error on failure
   */
  suspend fun getUserProfile(): Result<UserProfile>

  /**
   * Retrieves a session transfer token.
   *
   * @return Result containing the session transfer token on success, or error on failure
   */
  suspend fun getSessionTransferToken(): Result<String>

  /**
   * Signs out the current user.
   *
   * @return Result indicating success or failure of the logout operation
   */
  suspend fun signOut(): Result<Unit>
}
