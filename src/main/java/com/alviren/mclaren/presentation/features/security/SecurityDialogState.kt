/*
 * Models which dialog the security screen overlays: a delete confirmation, or a delete or
 * reset-password error that carries a displayable auth error.
 */
package com.alviren.mclaren.presentation.features.security

import com.alviren.mclaren.domain.common.error.AuthError

sealed interface SecurityDialogState {
    data object ConfirmDelete : SecurityDialogState
    data class DeleteError(val error: AuthError.Displayable) : SecurityDialogState
    data class ResetPasswordError(val error: AuthError.Displayable) : SecurityDialogState
}
