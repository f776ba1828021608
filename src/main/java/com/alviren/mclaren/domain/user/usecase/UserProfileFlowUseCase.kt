/*
 * Declares a use case contract typed by Unit and a Flow of UserProfile, adding no members.
 */
package com.alviren.mclaren.domain.user.usecase

import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.usecase.UseCase
import kotlinx.coroutines.flow.Flow

interface UserProfileFlowUseCase : UseCase<Unit, Flow<UserProfile>>
