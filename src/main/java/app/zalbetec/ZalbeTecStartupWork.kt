/*
 * Runs one startup task on the view model, chosen by mode, and writes its outcome into the screen
 * state.
 */
package app.zalbetec

import com.alviren.mclaren.domain.featureflags.FEATURE_RACE_CENTRE_LIVE_DATA_ENABLED
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

// mode 0 reads the live data flag, 1 runs login, anything else runs signup
class ZalbeTecStartupWork(
    private val mode: Int,
    private val viewModel: ZalbeTecViewModel,
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // The flag's value is stored as it is, so a disabled flag sets isLiveDataEnabled
                // to false.
                val enabled = viewModel.isFeatureEnabledUseCase(FEATURE_RACE_CENTRE_LIVE_DATA_ENABLED)
                viewModel.updateState { copy(isLiveDataEnabled = enabled) }
            }

            1 -> {
                val result = viewModel.loginUseCase.execute(Unit)
                // Success and failure are checked separately, so isLoggedIn becomes true after a
                // successful login and false after a failed one.
                if (result.isSuccess) viewModel.updateState { copy(isLoggedIn = true) }
                if (result.isFailure) viewModel.updateState { copy(isLoggedIn = false) }
            }

            else -> {
                // Signup records its outcome in isLoggedIn the same way as login does.
                val result = viewModel.signupUseCase.execute(Unit)
                if (result.isSuccess) viewModel.updateState { copy(isLoggedIn = true) }
                if (result.isFailure) viewModel.updateState { copy(isLoggedIn = false) }
            }
        }
    }
}
