/*
 * Runs the login use case and, on success, records the login request in state and then emits
 * NavigateBackWithSuccess, so the blocker closes with a Success result; on failure it records the
 * error in state and emits no event, so the screen stays open.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import kotlinx.coroutines.CoroutineScope

class LoginAccessBlockerLambda(
    private val viewModel: AccessBlockerViewModel,
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.loginUseCase.execute(Unit)
            .onSuccess {
                viewModel.updateState(
                    state = AccessBlockerState::startLoginRequest
                )

                viewModel.emitEvent(
                    scope = scope,
                    event = AccessBlockerEvents.NavigateBackWithSuccess
                )
            }
            .onFailure {
                viewModel.updateState(
                    state = AccessBlockerState::startLoginRequestError
                )
            }
    }
}
