/*
 * Immutable UI state for the security screen: a loading flag, whether reset password is enabled,
 * and an optional dialog. isContent is simply not isLoading, and the companion keeps ready-made
 * loading and content values.
 */
package com.alviren.mclaren.presentation.features.security

import com.alviren.mclaren.mvi.state.State

data class SecurityScreenState(
    val isLoading: Boolean = false,
    val isResetPasswordEnabled: Boolean = true,
    val dialogState: SecurityDialogState? = null
) : State {
    val isContent: Boolean get() = !isLoading

    companion object {
        val loading: SecurityScreenState = SecurityScreenState(
            isLoading = true
        )

        val content: SecurityScreenState = SecurityScreenState()
    }
}
