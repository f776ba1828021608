/*
 * Exposes the auth service's user profile flow as a singleton use case. Null emissions are
 * dropped, so collectors receive only non-null profiles.
 */
package com.alviren.mclaren.data.apis.auth.usecase

import com.alviren.mclaren.domain.auth.session.AuthService
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.annotation.Single

@Single(binds = [UserProfileFlowUseCase::class])
class UserProfileFlowUseCaseImpl(private val repository: AuthService) : UserProfileFlowUseCase {
    override fun execute(params: Unit): Flow<UserProfile> = repository.userProfileFlow().filterNotNull()
}
