/*
 * One-off event the view model emits to send the user on to notification permission.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import com.alviren.mclaren.mvi.event.Event

sealed interface GuestUserConfirmationEvents : Event {

    data object NavigateToNotificationPermission : GuestUserConfirmationEvents
}
