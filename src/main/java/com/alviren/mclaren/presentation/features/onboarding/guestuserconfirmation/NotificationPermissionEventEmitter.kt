/*
 * Emits the notification-permission navigation event through the view model's emitEvent, invoked
 * on the passed coroutine scope.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import kotlinx.coroutines.CoroutineScope

internal fun NotificationPermissionEventEmitter(scope: CoroutineScope, viewModel: GuestUserConfirmationViewModel) {
    with(viewModel) { scope.emitEvent(GuestUserConfirmationEvents.NavigateToNotificationPermission) }
}
