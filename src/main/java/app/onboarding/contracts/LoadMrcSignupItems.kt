package app.onboarding.contracts

import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupViewModel

/** Fetch the items for MRC Signup and store them in the view model's state */
suspend fun loadMrcSignupItems(
    viewModel: MrcSignupViewModel
) {
    // Set before the suspending fetch, so state reads as loading while it runs.
    viewModel.updateState { copy(isLoading = true) }

    val items = viewModel.getMrcSignupItemsUseCase()

    viewModel.updateState { copy(items = items, isLoading = false) }
}
