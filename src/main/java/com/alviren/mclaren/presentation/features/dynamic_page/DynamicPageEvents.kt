package com.alviren.mclaren.presentation.features.dynamic_page

import com.alviren.mclaren.mvi.event.Event
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents

/**
 * Events emitted by the dynamic page.
 */
sealed interface DynamicPageEvents : Event {
    /** Navigate back */
    data object NavigateBack : DynamicPageEvents

    /** Navigation event to dispatch */
    data class Navigation(val event: NavigationEvents) : DynamicPageEvents
}
