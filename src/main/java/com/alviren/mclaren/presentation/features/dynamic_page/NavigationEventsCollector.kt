/*
 * Turns dynamic-page events into navigation calls: generic navigation events go to
 * handleNavigationEvent, and a back event becomes NavigateUp. The caller owns the MutableState
 * this class writes to.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.runtime.MutableState
import com.alviren.mclaren.presentation.feed.navigation.handleNavigationEvent
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import kotlinx.coroutines.CoroutineScope

/**
 * Handles navigation events from the Dynamic Page ViewModel.
 */
class NavigationEventsCollector(
    private val navigate: (NavigationAction) -> Unit,
    private val state: MutableState<Any?>
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        event: DynamicPageEvents
    ) {
        when (event) {
            is DynamicPageEvents.Navigation -> {
                handleNavigationEvent(
                    event.event,
                    navigate,
                    { state.value = true }
                )
            }

            // This is the event that DynamicPageBackPressedAction emits.
            DynamicPageEvents.NavigateBack -> {
                navigate(NavigationAction.NavigateUp)
            }
        }
    }
}
