/*
 * Each branch ends by setting isLoading to false through viewModel.updateState; only kind 0 first
 * sets it to true, while login and signup leave the flag as it was before their call.
 */
package ui

import com.alviren.mclaren.presentation.features.onboarding.landing.LandingViewModel

/**
 * Landing screen coroutines, selected by [kind]: loading the landing items,
 * logging in and signing up.
 */
class LandingSuspendLambda(
    private val viewModel: LandingViewModel,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        // kind 0 loads items, 1 logs in, and any other value, negatives included, signs up.
        when (kind) {
            0 -> {
                viewModel.updateState {
                    it.copy(isLoading = true)
                }
                // If itemsUseCase throws, the second update is skipped and isLoading keeps the
                // true set just above.
                val items = viewModel.itemsUseCase()
                viewModel.updateState {
                    it.copy(isLoading = false, landingItems = items)
                }
            }
            1 -> {
                // Success and failure both only clear isLoading; neither the returned value nor
                // the error is used here.
                viewModel.loginUseCase.execute(Unit)
                    .onSuccess { viewModel.updateState { it.copy(isLoading = false) } }
                    .onFailure { viewModel.updateState { it.copy(isLoading = false) } }
            }
            else -> {
                viewModel.signupUseCase.execute(Unit)
                    .onSuccess { viewModel.updateState { it.copy(isLoading = false) } }
                    .onFailure { viewModel.updateState { it.copy(isLoading = false) } }
            }
        }
    }
}
