/*
 * Runs the settings sign-out use case; only a failure changes view model state, clearing the
 * loading flag and storing a displayable auth error.
 */
package app.auth.settings

import com.alviren.mclaren.domain.common.error.asDisplayableAuthError
import com.alviren.mclaren.presentation.features.settings.SettingsViewModel

private suspend fun SignOutLambda(viewModel: SettingsViewModel) {
    viewModel.signOutUseCase.execute(Unit).also {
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
