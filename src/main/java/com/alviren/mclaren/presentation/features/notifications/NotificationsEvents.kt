/*
 * One-off effects from the view model, which NotificationsRoute turns into navigating up or
 * opening system settings.
 */
package com.alviren.mclaren.presentation.features.notifications

import com.alviren.mclaren.mvi.event.Event

sealed interface NotificationsEvents : Event {
    data object NavigateBack : NotificationsEvents
    data object NavigateToSettings : NotificationsEvents
}
