/*
 * Screen state: isLoading marks a signup in progress, and error holds a displayable auth failure
 * or null.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.mvi.state.State

data class GuestUserConfirmationState(
    val isLoading: Boolean = false,
    val error: AuthError.Displayable? = null,
) : State
