/*
 * Taps from the guest confirmation screen, sent to the view model's onAction, which handles each
 * one.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import com.alviren.mclaren.mvi.action.Action

sealed interface GuestUserConfirmationActions : Action {

    data object OnUnlockFullAccessClicked : GuestUserConfirmationActions

    data object OnContinueAsGuestClicked : GuestUserConfirmationActions
}
