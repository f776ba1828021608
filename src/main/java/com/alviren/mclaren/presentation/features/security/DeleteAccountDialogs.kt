/*
 * Shows the account deletion confirmation as an AppAlertDialog whose title, message and button
 * labels all come from string resources. The dialog keeps no state of its own, so the caller
 * decides when it is shown and what each callback does.
 */
package com.alviren.mclaren.presentation.features.security

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.alert.AppAlertDialog

/**
 * 계정 삭제 확인 다이얼로그.
 *
 * 확인 버튼은 [onConfirm]을, 닫기 요청과 취소 버튼은 [onDismiss]를 호출한다.
 */
@Composable
fun DeleteAccountConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The cancel label reuses the shared common_cancel string, and the modifier is passed straight
    // through to AppAlertDialog.
    AppAlertDialog(
        modifier = modifier,
        title = stringResource(R.string.delete_account_confirm_title),
        description = stringResource(R.string.delete_account_confirm_message),
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete_account_confirm_button)) }
        },
        onDismiss = onDismiss,
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) }
        },
    )
}
