/*
 * Defines the one-off events the access blocker view model emits about back navigation.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import com.alviren.mclaren.mvi.event.Event

sealed interface AccessBlockerEvents : Event {
    data object NavigateBackCancelled : AccessBlockerEvents
    data object NavigateBackWithSuccess : AccessBlockerEvents
}
