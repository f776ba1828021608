/*
 * Implements the domain auth repository by handing each call to the auth data source and logging
 * any failure. Every method returns the data source's Result unchanged. The onFailure block only
 * logs the throwable's message and neither recovers nor rethrows.
 */
package com.alviren.mclaren.data.apis.auth.repository

import com.alviren.mclaren.data.apis.auth.datasource.AuthDataSource
import com.alviren.mclaren.domain.auth.repository.AuthRepository
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

/**
 * Koin singleton bound to AuthRepository, so every caller shares one instance.
 */
@Single(binds = [AuthRepository::class])
class AuthRepositoryImpl(
    private val authDataSource: AuthDataSource,
    private val logger: Logger,
) : AuthRepository {

    override suspend fun signup(): Result<Unit> =
        authDataSource.signup().onFailure {
            // A throwable with a null message is logged with the literal text null.
            logger.e("Signup failed: ${it.message}")
        }

    override suspend fun getUserProfile(): Result<UserProfile> =
        authDataSource.getUserProfile().onFailure {
            logger.e("Get user profile failed: ${it.message}")
        }

    override suspend fun login(): Result<Unit> =
        authDataSource.login().onFailure {
            logger.e("Login failed: ${it.message}")
        }

    override suspend fun signOut(): Result<Unit> =
        authDataSource.signOut().onFailure {
            logger.e("SignOut failed: ${it.message}")
        }

    override suspend fun getSessionTransferToken(): Result<String> =
        authDataSource.getSessionTransferToken().onFailure {
            logger.e("Get session transfer token failed: ${it.message}")
        }
}
