/*
 * Emits NavigateBackCancelled through the view model in the caller's scope, which the navigation
 * lambda turns into going back with a Cancelled result.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import kotlinx.coroutines.CoroutineScope

class CancelNavigationLambda(
    private val viewModel: AccessBlockerViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.emitEvent(
            scope = scope,
            event = AccessBlockerEvents.NavigateBackCancelled
        )
    }
}
