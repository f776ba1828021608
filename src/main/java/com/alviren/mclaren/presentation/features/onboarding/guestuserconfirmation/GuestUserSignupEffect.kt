/*
 * Runs the signup use case for the guest confirmation view model. Success clears loading and emits
 * the notification-permission event on the given scope. Failure clears loading and stores a
 * displayable auth error.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import kotlinx.coroutines.CoroutineScope

internal suspend fun GuestUserSignupEffect(scope: CoroutineScope, viewModel: GuestUserConfirmationViewModel) {
    viewModel.signupUseCase.execute(Unit).fold(onSuccess = {
        viewModel.updateState { copy(isLoading = false) }
        NotificationPermissionEventEmitter(scope, viewModel)
    }, onFailure = { throwable ->
        val displayable = throwable.asDisplayableAuthError()
        viewModel.updateState { copy(isLoading = false, error = displayable) }
    })
}
