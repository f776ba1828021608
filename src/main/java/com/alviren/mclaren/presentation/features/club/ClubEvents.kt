/*
 * Defines the club feature's events: opening settings, or carrying a shared feed NavigationEvents
 * value unchanged.
 */
package com.alviren.mclaren.presentation.features.club

import com.alviren.mclaren.mvi.event.Event
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents

sealed interface ClubEvents : Event {
    data object NavigateToSettings : ClubEvents
    data class Navigation(val event: NavigationEvents) : ClubEvents
}
