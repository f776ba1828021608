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
    suspend operator fun invoke(dispatcher: CoroutineScope) {
        with(model) { dispatcher.emitEvent(DynamicPageEvents.NavigateBack) }
    }
}
