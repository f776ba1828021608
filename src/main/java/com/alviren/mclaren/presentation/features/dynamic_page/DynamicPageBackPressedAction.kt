package com.alviren.mclaren.presentation.features.dynamic_page

import kotlinx.coroutines.CoroutineScope

/**
 * Emits a back navigation event through the view model.
 */
class DynamicPageBackPressedAction(
    private val model: DynamicPageViewModel
) {
    /**
     * Emits NavigateBack through the view model within the caller's scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        with(model) { scope.emitEvent(DynamicPageEvents.NavigateBack) }
    }
}
