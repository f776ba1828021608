/*
 * Runs the settings signup use case and writes its result into view model state: both outcomes
 * clear the loading flag, and a failure also stores the error from asDisplayableAuthError.
 */
package app.auth.settings

import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.presentation.features.settings.SettingsViewModel

private suspend fun SignUpLambda(viewModel: SettingsViewModel) {
    viewModel.signupUseCase.execute(Unit).also {
        it.onSuccess {
            viewModel.updateState { copy(isLoading = false) }
        }
        it.onFailure { e ->
            viewModel.updateState {
                copy(
                    isLoading = false,
                    isError = e.asDisplayableAuthError()
                )
            }
        }
    }
}
