/*
 * Defines the user actions the access blocker screen passes to its view model.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import com.alviren.mclaren.mvi.action.Action

sealed interface AccessBlockerActions : Action {
    data object OnSignInClicked : AccessBlockerActions
    data object OnSignUpClicked : AccessBlockerActions
    data object OnBackClicked : AccessBlockerActions
}
